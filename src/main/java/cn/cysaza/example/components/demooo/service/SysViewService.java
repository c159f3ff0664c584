/*
 * Declares paged search, insert, update, lookup by integer id and delete by integer id for
 * SysViewEntity; every operation may raise ServiceException.
 */
package cn.cysaza.example.components.demooo.service;

import cn.cysaza.common.exception.ServiceException;
import cn.cysaza.example.components.demooo.entity.SysViewEntity;

import com.baomidou.mybatisplus.core.metadata.IPage;

/**
 * 视图设置
 */
public interface SysViewService {

	/**
	 * The paging values and the filters both travel inside the entity itself.
	 */
	IPage<SysViewEntity> findByPage(SysViewEntity sysViewEntity) throws ServiceException;

	void insert(SysViewEntity sysViewEntity) throws ServiceException;

	void update(SysViewEntity sysViewEntity) throws ServiceException;

	SysViewEntity findById(Integer viewId) throws ServiceException;

	void deleteById(Integer viewId) throws ServiceException;


}

package cn.cysaza.example.components.hxdemo.service;

import cn.cysaza.common.exception.ServiceException;
import cn.cysaza.example.components.hxdemo.entity.HxDataEntity;

import com.baomidou.mybatisplus.core.metadata.IPage;

/**
 * 描述：hx_data service
 */
public interface HxDataService{

	//分页查询
	IPage<HxDataEntity> findByPage(HxDataEntity hxDataEntity) throws ServiceException;
	
	//添加
	void insert(HxDataEntity hxDataEntity) throws ServiceException;

	//修改
	void update(HxDataEntity hxDataEntity) throws ServiceException;

	//按id查询
	HxDataEntity findById(String id) throws ServiceException;

	//按id删除
	void deleteById(String id) throws ServiceException;
}

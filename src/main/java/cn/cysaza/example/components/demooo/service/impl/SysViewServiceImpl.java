/*
 * Implements SysViewService over SysViewMapper, with Spring running each public call in a
 * transaction. Each method catches any exception and rethrows it as ServiceException, carrying a
 * code string, the record id and the cause. Callers therefore see one exception type, and the
 * transaction rolls back.
 */
package cn.cysaza.example.components.demooo.service.impl;

import cn.cysaza.common.exception.ServiceException;
import cn.cysaza.common.utils.MapperUtil;
import cn.cysaza.example.components.demooo.entity.SysViewEntity;
import cn.cysaza.example.components.demooo.mapper.SysViewMapper;
import cn.cysaza.example.components.demooo.service.SysViewService;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysViewService")
@Transactional(rollbackFor = {ServiceException.class })
public class SysViewServiceImpl implements SysViewService {
	@Autowired
	private SysViewMapper sysViewMapper;
	@Autowired
	private MapperUtil mapperUtil;

	/**
	 * 分页查询
	 */
	@Override
	public IPage<SysViewEntity> findByPage(SysViewEntity sysViewEntity) throws ServiceException {
		try {
			IPage<SysViewEntity> page = new Page<>();// 分页+查询
			page.setCurrent(sysViewEntity.getPageNo());
			page.setSize(sysViewEntity.getPageSize());
			QueryWrapper<SysViewEntity> queryWrapper =new QueryWrapper<>();
			// mapperUtil adds conditions derived from sysViewEntity to queryWrapper, so it must
			// run before selectPage uses the wrapper.
			mapperUtil.tableQuery(queryWrapper, sysViewEntity);
			// Because the application registers the pagination interceptor, selectPage limits rows
			// to the current page and size and fills in the total count.
			return sysViewMapper.selectPage(page,queryWrapper);
		} catch (Exception e) {
			throw new ServiceException("PLT_504", sysViewEntity.getViewId(), e);
		}
	}

	/**
	 * 添加
	 */
	@Override
	public void insert(SysViewEntity sysViewEntity) throws ServiceException {
		try {
			sysViewMapper.insert(sysViewEntity);
		} catch (Exception e) {
			throw new ServiceException("PLT_501", sysViewEntity.getViewId(), e);
		}

	}

	/**
	 * 修改
	 */
	@Override
	public void update(SysViewEntity sysViewEntity) throws ServiceException {
		try {
			// updateById matches on the primary key; if no row matches, nothing changes and no
			// error is raised.
			sysViewMapper.updateById(sysViewEntity);
		} catch (Exception e) {
			throw new ServiceException("PLT_503", sysViewEntity.getViewId(), e);
		}
	}

	/**
	 * 查询by id
	 */
	@Override
	public SysViewEntity findById(Integer viewId) throws ServiceException {
		try {
			// selectById yields null for an unknown id rather than throwing.
			return sysViewMapper.selectById(viewId);
		} catch (Exception e) {
			throw new ServiceException("PLT_504", viewId, e);
		}
	}

	/**
	 * 删除by id
	 */
	@Override
	public void deleteById(Integer viewId) throws ServiceException {
		try {
			sysViewMapper.deleteById(viewId);
		} catch (Exception e) {
			throw new ServiceException("PLT_502", viewId, e);
		}
	}

}

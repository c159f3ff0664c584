/*
 * Implements the hx_data operations as thin wrappers over HxDataMapper, the MyBatis-Plus mapper
 * for the table. Each method catches any exception and rethrows a ServiceException carrying an
 * operation code (PLT_501 to PLT_504) and the record id. Because the class rolls back on
 * ServiceException, these rethrows roll back the transaction. findByPage turns the entity's paging
 * fields and the MapperUtil-built conditions into a page query. insert assigns the id, pending
 * status and application time before saving.
 */
package cn.cysaza.example.components.hxdemo.service.impl;

import cn.cysaza.common.exception.ServiceException;
import cn.cysaza.common.utils.MapperUtil;
import cn.cysaza.example.components.hxdemo.entity.HxDataEntity;
import cn.cysaza.example.components.hxdemo.mapper.HxDataMapper;
import cn.cysaza.example.components.hxdemo.service.HxDataService;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：hx_data service实现
 */
@Service("hxDataService")
@Transactional(rollbackFor = ServiceException.class)
public class HxDataServiceImpl implements HxDataService {
	@Autowired
	private HxDataMapper hxDataMapper;
	@Autowired
	private MapperUtil mapperUtil;
	
	@Override
	public IPage<HxDataEntity> findByPage(HxDataEntity hxDataEntity) throws ServiceException {
		//封装查询条件
		try {
			//定义分页对象
			IPage<HxDataEntity> page = new Page<>();
			//设置当前页
			page.setCurrent(hxDataEntity.getPageNo());
			//设置每页条数
			page.setSize(hxDataEntity.getPageSize());
			//创建查询条件
			QueryWrapper<HxDataEntity> queryWrapper = new QueryWrapper<>();
			//根据hxDataEntity设置查询条件
			mapperUtil.tableQuery(queryWrapper, hxDataEntity);
			//返回查询值
			return hxDataMapper.selectPage(page, queryWrapper);
		}catch(Exception e) {
			// Query failures here share the code PLT_504 with findById.
			throw new ServiceException("PLT_504", hxDataEntity.getId(), e);
		}
	}

	@Override
	public void insert(HxDataEntity hxDataEntity) throws ServiceException {
		try {
			//设置id：日期加雪花算法序号（19位数字），同一天内不重复
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Any id supplied by the caller is replaced: eight date digits are prefixed to the
			// IdWorker string, so ids begin with the creation day.
			hxDataEntity.setId(dateFormat.format(new Date())+IdWorker.getIdStr());
			// Both clsj and jkzt start as the pending text 待提交, whatever the input held.
			hxDataEntity.setClsj("待提交");
			hxDataEntity.setJkzt("待提交");
			hxDataEntity.setSqsj(timeFormat.format(new Date()));
			//数据添加
			hxDataMapper.insert(hxDataEntity);
		}catch(Exception e) {
			throw new ServiceException("PLT_501", hxDataEntity.getId(), e);
		}
	}

	@Override
	public void update(HxDataEntity hxDataEntity) throws ServiceException {
		try {
			hxDataMapper.updateById(hxDataEntity);
		}catch(Exception e) {
			throw new ServiceException("PLT_503", hxDataEntity.getId(), e);
		}
	}

	@Override
	public HxDataEntity findById(String id) throws ServiceException {
		try {
			// Returns null rather than throwing when no row has this id.
			return hxDataMapper.selectById(id);
		}catch(Exception e) {
			throw new ServiceException("PLT_504", id, e);
		}
	}

	@Override
	public void deleteById(String id) throws ServiceException {
		try {
			hxDataMapper.deleteById(id);
		}catch(Exception e) {
			throw new ServiceException("PLT_502", id, e);
		}
	}
}

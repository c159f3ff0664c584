package cn.cysaza.example.components.hxdemo.mapper;

import cn.cysaza.example.components.hxdemo.entity.HxDataEntity;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 描述：hx_data mapper
 */
@Mapper
public interface HxDataMapper extends BaseMapper<HxDataEntity> {
}

/*
 * Gives SysViewEntity the stock MyBatis-Plus CRUD and paging methods through BaseMapper, with no
 * custom SQL.
 */
package cn.cysaza.example.components.demooo.mapper;

import cn.cysaza.example.components.demooo.entity.SysViewEntity;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysViewMapper extends BaseMapper<SysViewEntity> {

}

/*
 * Row of sys_view with a database-generated integer key and a name; equality ignores the inherited
 * paging fields, so equal id and name means equal objects whatever the page.
 */
package cn.cysaza.example.components.demooo.entity;

import cn.cysaza.common.CysazaEntity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述：sys_view数据对象
 */
@Data
@TableName("sys_view")
@EqualsAndHashCode(callSuper = false)
public class SysViewEntity extends CysazaEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	// 视图id
	@TableId(type = IdType.AUTO)
	private Integer viewId;
	// 视图名称
	private String viewName;
}

package cn.cysaza.example.components.hxdemo.entity;

import cn.cysaza.common.CysazaEntity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述：hx_data数据对象
 * Every column is a String, so amounts and times are stored and compared as text, not numbers
 * or dates.
 */
@Data
@TableName("hx_data")
@EqualsAndHashCode(callSuper = false)
public class HxDataEntity extends CysazaEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	// id
	@TableId
	private String id;
	// 借款类型
	private String jklx;
	// 借款金额
	private String jkje;
	// 申请时间
	private String sqsj;
	private String yx;
	// 部门
	private String bm;
	// 借款状态
	private String jkzt;
	// 处理时间
	private String clsj;
}

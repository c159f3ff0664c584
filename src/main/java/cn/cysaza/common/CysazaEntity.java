package cn.cysaza.common;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;

/**
 * 实体基类：分页参数，不是表字段
 */
@Data
public class CysazaEntity {
	// 当前页
	@TableField(exist = false)
	private Integer pageNo = 1;
	// 每页条数
	@TableField(exist = false)
	private Integer pageSize = 10;
}

/*
 * Adds equality conditions to a MyBatis-Plus query wrapper from an entity's filled table fields,
 * using the table metadata of the entity's class, putting the key column first and skipping null
 * or empty-string values.
 */
package cn.cysaza.common.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 按实体组装查询条件
 */
@Component
public class MapperUtil {

	/**
	 * 实体中每个非空（null 或空串）的表字段，加一个相等条件
	 */
	public <T> void tableQuery(QueryWrapper<T> queryWrapper, T entity) {
		TableInfo tableInfo = TableInfoHelper.getTableInfo(entity.getClass());
		//属性名 -> 列名，主键在前
		Map<String, String> columns = new LinkedHashMap<>();
		if (tableInfo.havePK()) {
			columns.put(tableInfo.getKeyProperty(), tableInfo.getKeyColumn());
		}
		tableInfo.getFieldList().forEach(field -> columns.put(field.getProperty(), field.getColumn()));
		columns.forEach((property, column) -> {
			Object value = tableInfo.getPropertyValue(entity, property);
			// Only the exact empty string is skipped, so zero, false or a blank of spaces still
			// becomes a condition.
			if (value != null && !"".equals(value)) {
				queryWrapper.eq(column, value);
			}
		});
	}
}

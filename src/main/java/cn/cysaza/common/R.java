package cn.cysaza.common;

import java.util.HashMap;

/**
 * 接口返回数据：code 为 0 表示成功，msg 为提示信息
 */
public class R extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public static R ok() {
		return ok("success");
	}

	public static R ok(String msg) {
		R r = new R();
		r.put("code", 0);
		r.put("msg", msg);
		return r;
	}

	@Override
	public R put(String key, Object value) {
		super.put(key, value);
		return this;
	}
}

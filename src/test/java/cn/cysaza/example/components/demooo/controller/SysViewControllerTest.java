/*
 * Drives the view-setting endpoints over HTTP on the configured port: inserts a uniquely named
 * view, finds its id by name through paging, renames it, reads it back, deletes it and checks that
 * the lookup then gives no data.
 */
package cn.cysaza.example.components.demooo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 视图设置：通过接口测试，需要 stubs/start.sh 启动的 MariaDB 和事务管理器
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SysViewControllerTest {

	@Autowired
	private TestRestTemplate restTemplate;

	private JSONObject post(String path, Object body) {
		return JSON.parseObject(restTemplate.postForObject("/demooo/sysView" + path, body, String.class));
	}

	@Test
	void viewSettingCycle() {
		// The nanosecond suffix keeps the name unique across runs, so the name-filtered page holds
		// only this test's row and record 0 is it.
		String viewName = "view" + System.nanoTime();
		post("/insert", new JSONObject().fluentPut("viewName", viewName));
		Integer viewId = post("/findByPage", new JSONObject().fluentPut("viewName", viewName)).getJSONObject("list")
				.getJSONArray("records").getJSONObject(0).getInteger("viewId");

		post("/update", new JSONObject().fluentPut("viewId", viewId).fluentPut("viewName", viewName + "2"));
		assertEquals(viewName + "2", post("/findById/" + viewId, null).getJSONObject("data").getString("viewName"));
		post("/deleteById/" + viewId, null);
		// After deletion findById still answers, but its data value is null.
		assertNull(post("/findById/" + viewId, null).get("data"));
	}
}

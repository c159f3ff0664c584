/*
 * Exercises the loan-record endpoints over HTTP against the running service: insert, filtered
 * paging, update, delete, the id format, and the approval flow where starting a process sets the
 * record awaiting approval and a commit ends it rejected or, through the workflow service calling
 * back the service node, paid. Helpers hide the post-and-parse step and the start-then-commit
 * sequence; tests that write rows use clock-based department names so rows from other runs don't
 * match.
 */
package cn.cysaza.example.components.hxdemo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 借款记录：通过接口测试，需要 stubs/start.sh 启动的 MariaDB、事务管理器和工作流服务替身；
 * 服务节点由替身回调，所以服务运行在配置的 8080 端口
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HxDataControllerTest {

	@Autowired
	private TestRestTemplate restTemplate;

	private JSONObject post(String path, Object body) {
		return JSON.parseObject(restTemplate.postForObject("/hxdemo/hxData" + path, body, String.class));
	}

	private JSONObject findById(String id) {
		return post("/findById/" + id, null).getJSONObject("data");
	}

	//按部门添加一条记录，返回它的id
	private String insert(String bm) {
		post("/insert", new JSONObject().fluentPut("bm", bm).fluentPut("yx", "a@b.c"));
		// The first record is taken because the department name passed in is unique, so the
		// filtered page holds only the new row.
		return post("/findByPage", new JSONObject().fluentPut("bm", bm)).getJSONObject("list")
				.getJSONArray("records").getJSONObject(0).getString("id");
	}

	private JSONObject startProcess(String id, String processMark) {
		return post("/startProcess", new JSONObject().fluentPut("opNo", "admin").fluentPut("id", id)
				.fluentPut("processMark", processMark));
	}

	//发起流程，再以 agree 提交
	private void approve(String id, boolean agree) {
		String answer = startProcess(id, "hxdk").getString("data");
		// The start answer's params value is itself a JSON string; agree is added to it and the
		// whole is sent back as a string, as doCommit expects.
		JSONObject params = JSON.parseObject(JSON.parseObject(answer).getString("params")).fluentPut("agree", agree);
		post("/doCommit", new JSONObject().fluentPut("opNo", "admin").fluentPut("params", params.toJSONString()));
	}

	@Test
	void loanRecordCycle() throws Exception {
		String id = insert("cycle" + System.nanoTime());
		JSONObject row = findById(id);
		// Ids must be today's date as yyyyMMdd plus exactly 19 digits; a run crossing midnight
		// between insert and check would fail.
		assertTrue(id.matches(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{19}"), id);
		assertEquals("待提交", row.getString("jkzt"));
		assertEquals("待提交", row.getString("clsj"));
		Date sqsj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.getString("sqsj"));
		// The application time must lie within a minute of the test clock, in either direction.
		assertTrue(Math.abs(System.currentTimeMillis() - sqsj.getTime()) < 60000);

		assertEquals(0, post("/update", new JSONObject().fluentPut("id", id).fluentPut("jkje", "2000")).getIntValue("code"));
		assertEquals("2000", findById(id).getString("jkje"));
		post("/deleteById/" + id, null);
		JSONObject answer = post("/findById/" + id, null);
		assertEquals(0, answer.getIntValue("code"));
		assertNull(answer.get("data"));
	}

	//同一天添加几百条记录，id 不应重复
	@Test
	void manyInsertsOnOneDayAllLand() {
		String bm = "many" + System.nanoTime();
		for (int i = 0; i < 500; i++) {
			// Each insert must reply with msg PLT_201; 500 inserts on one day check that the
			// generated ids never collide.
			assertEquals("PLT_201", post("/insert", new JSONObject().fluentPut("bm", bm)).getString("msg"));
		}
		// pageSize 1000 exceeds the 500 rows, so one page returns all of them.
		JSONArray records = post("/findByPage", new JSONObject().fluentPut("bm", bm).fluentPut("pageSize", 1000))
				.getJSONObject("list").getJSONArray("records");
		assertEquals(500, records.size());
		records.forEach(row -> post("/deleteById/" + ((JSONObject) row).getString("id"), null));
	}

	@Test
	void findByPagePagesAndFiltersByFilledFields() {
		String bm = "page" + System.nanoTime();
		for (int i = 0; i < 3; i++) {
			insert(bm);
		}
		insert(bm + "other");
		// jklx is an empty string and so adds no condition; only bm filters, leaving 3 of the 4
		// rows: total 3, a page of 2.
		JSONObject list = post("/findByPage", new JSONObject().fluentPut("bm", bm).fluentPut("jklx", "")
				.fluentPut("pageSize", 2)).getJSONObject("list");
		assertEquals(3, list.getIntValue("total"));
		assertEquals(2, list.getIntValue("size"));
		assertEquals(2, list.getJSONArray("records").size());
	}

	@Test
	void startProcessAwaitsApprovalUnlessProcessMarkIsEmpty() {
		String id = insert("start" + System.nanoTime());
		// An empty process mark leaves the record at 待提交; only a real mark moves it to 待审批.
		startProcess(id, "");
		assertEquals("待提交", findById(id).getString("jkzt"));
		startProcess(id, "hxdk");
		assertEquals("待审批", findById(id).getString("jkzt"));
	}

	@Test
	void doCommitWithoutAgreeRejects() {
		String id = insert("reject" + System.nanoTime());
		approve(id, false);
		JSONObject row = findById(id);
		assertEquals("拒绝", row.getString("jkzt"));
		// clsj starts as 待提交 and must change once the process ends.
		assertNotEquals("待提交", row.getString("clsj"));
	}

	@Test
	void agreedCommitPaysThroughServiceNode() {
		String id = insert("pay" + System.nanoTime());
		approve(id, true);
		JSONObject row = findById(id);
		assertEquals("已打款", row.getString("jkzt"));
		assertNotEquals("待提交", row.getString("clsj"));
	}

	@Test
	void ruleJsonDataAnswersDepartmentAndMail() {
		JSONObject rule = post("/ruleJsonData", null);
		assertEquals("研发部", rule.getString("bm"));
		assertEquals("user@mail.example", rule.getString("yx"));
	}
}

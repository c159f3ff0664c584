package cn.cysaza.flowable.server;

import cn.cysaza.flowable.feign.api.FlowableInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * 替身：平台的工作流服务 cysaza-flowable-server 本机拿不到，这里只在内存中运行流程：
 * 发起后等待一次提交，同意则调用服务节点结束，不同意则以拒绝结束。
 */
@SpringBootApplication
@RestController
public class FlowableServerApplication implements FlowableInterface {

	// 运行中的流程：流程实例id -> 业务主键
	private final Map<String, String> processes = new ConcurrentHashMap<>();
	private final RestTemplate restTemplate = new RestTemplate();
	@Value("${flowable.service-node-url}")
	private String serviceNodeUrl;

	public static void main(String[] args) {
		SpringApplication.run(FlowableServerApplication.class, args);
	}

	@Override
	public String startProcess(String processMark, String businessType, String businessKey, Map<String, Object> variables,
			String opNo, String assignee, String title) {
		if (processMark == null || processMark.isEmpty()) {
			return answer("流程标识为空", null);
		}
		String processInstanceId = UUID.randomUUID().toString();
		processes.put(processInstanceId, businessKey);
		//待办交给提交的参数
		JSONObject params = new JSONObject();
		params.put("processInstanceId", processInstanceId);
		params.put("methodParam", Collections.singletonMap("id", businessKey));
		return answer("success", params.toJSONString());
	}

	@Override
	public String doCommit(String params, Map<String, Object> variables, String formData, String opNo) {
		JSONObject task = JSON.parseObject(params);
		String businessKey = processes.remove(task.getString("processInstanceId"));
		if (businessKey == null) {
			return answer("流程不在运行", null);
		}
		if (!task.getBooleanValue("agree")) {
			return answer("success", null);
		}
		//服务节点
		restTemplate.postForObject(serviceNodeUrl, Collections.singletonMap("id", businessKey), String.class);
		return answer("success", params);
	}

	private static String answer(String msg, String params) {
		JSONObject answer = new JSONObject();
		answer.put("msg", msg);
		answer.put("params", params);
		return answer.toJSONString();
	}
}

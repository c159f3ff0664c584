package cn.cysaza.flowable.feign.api;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 替身：工作流服务 cysaza-flowable-server 的接口，只含本服务调用的两个方法
 */
public interface FlowableInterface {

	//发起流程
	@PostMapping("/flowable/startProcess")
	String startProcess(@RequestParam("processMark") String processMark, @RequestParam("businessType") String businessType,
			@RequestParam("businessKey") String businessKey, @RequestBody Map<String, Object> variables,
			@RequestParam("opNo") String opNo, @RequestParam("assignee") String assignee, @RequestParam("title") String title);

	//提交任务
	@PostMapping("/flowable/doCommit")
	String doCommit(@RequestParam("params") String params, @RequestBody Map<String, Object> variables,
			@RequestParam("formData") String formData, @RequestParam("opNo") String opNo);
}

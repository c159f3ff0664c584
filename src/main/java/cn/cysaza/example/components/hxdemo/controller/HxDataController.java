/*
 * Serves CRUD endpoints for HxDataEntity under hxdemo/hxData and ties those records to a remote
 * workflow service reached through FlowableFeignClient. startProcess needs an existing record: it
 * sends the record's id, bm and yx as process variables and, when the reply's msg is success, sets
 * jkzt to 待审批. doCommit forwards an approval step and, when the reply has no params, sets jkzt to
 * 拒绝 and stamps clsj. flowServiceNode sets jkzt to 已打款 and stamps clsj. Lookups that find nothing
 * raise ServiceException with PLT_504 and the id.
 */
package cn.cysaza.example.components.hxdemo.controller;

import cn.cysaza.common.R;
import cn.cysaza.common.exception.ServiceException;
import cn.cysaza.example.components.hxdemo.entity.HxDataEntity;
import cn.cysaza.example.components.hxdemo.service.HxDataService;
import cn.cysaza.example.feign.client.FlowableFeignClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("hxdemo/hxData")
public class HxDataController {

	@Autowired
	private HxDataService hxDataService;
	@Autowired
	private FlowableFeignClient flowableFeignClient;
	@RequestMapping("/findByPage")
	public R findByPage(@RequestBody HxDataEntity hxDataEntity){
		IPage<HxDataEntity> list = hxDataService.findByPage(hxDataEntity);
		return R.ok("PLT_204").put("list",list);
	}
	
	@RequestMapping("/insert")
	public R insert(@RequestBody HxDataEntity hxDataEntity){
		hxDataService.insert(hxDataEntity);
		return R.ok("PLT_201");
	}
	
	@RequestMapping("/update")
	public R update(@RequestBody HxDataEntity hxDataEntity){
		hxDataService.update(hxDataEntity);
		
		return R.ok("PLT_203");
	}
	
	@RequestMapping("/findById/{id}")
	public R findById(@PathVariable("id") String id){
		HxDataEntity hxDataEntity = hxDataService.findById(id);
		return R.ok("PLT_204").put("data",hxDataEntity);

	}
	
	@RequestMapping("/deleteById/{id}")
	public R deleteById(@PathVariable("id") String id){
		hxDataService.deleteById(id);

		return R.ok("PLT_202");

	}

	/**
	 * Returns a fixed JSON object with bm and yx keys, built by string concatenation, whatever the
	 * request contains.
	 */
	@RequestMapping("/ruleJsonData")
	public String ruleJsonData(){
		return "{"+
				"\"bm\":\"" + "研发部" + "\","+
				"\"yx\":\"" + "user@mail.example" + "\""+
				"}";
	}
	@RequestMapping("/flowServiceNode")
	public void flowServiceNode(@RequestBody String body){
		// Timestamps use the pattern yyyy-MM-dd HH:mm:ss in the server's default time zone, and a
		// new formatter is built for each request.
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The body must be a JSON object with an id field, e.g. {"id":"42"} looks up record 42.
		String id = JSON.parseObject(body).getString("id");
		HxDataEntity hxDataEntity = hxDataService.findById(id);
		if (hxDataEntity == null) {
			throw new ServiceException("PLT_504", id, null);
		}
		hxDataEntity.setJkzt("已打款");
		hxDataEntity.setClsj(timeFormat.format(new Date()));
		hxDataService.update(hxDataEntity);
	}

	@RequestMapping("/startProcess")
	public R startProcess(@RequestBody JSONObject jsonObject){
		String opNo = jsonObject.getString("opNo");
		String id = jsonObject.getString("id");
		String processMark = jsonObject.getString("processMark");

		HxDataEntity hxDataEntity = hxDataService.findById(id);
		if (hxDataEntity == null) {
			throw new ServiceException("PLT_504", id, null);
		}
		String bm = hxDataEntity.getBm();
		String yx = hxDataEntity.getYx();
		Map<String, Object> map = new HashMap<>();
		map.put("id",id);
		map.put("yx",yx);
		map.put("bm",bm);
		String s = flowableFeignClient.startProcess(processMark, "hxdkyw", id, map, opNo, "","贷款申请发起");
		// The reply is a JSON string, and only its msg field decides whether the record status
		// changes; the raw reply is returned to the caller either way.
		String msg = JSONObject.parseObject(s).getString("msg");
		if (msg.equals("success")) {
			hxDataEntity.setJkzt("待审批");
			hxDataService.update(hxDataEntity);
		}
		return R.ok().put("data",s);
	}

    @RequestMapping("/doCommit")
    public R doCommit(@RequestBody JSONObject jsonObject) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String params = jsonObject.getString("params");
		String opNo = jsonObject.getString("opNo");
		// The id sits two JSON texts deep: params is itself JSON text whose methodParam field is
		// more JSON text, so params holding {"methodParam":"{\"id\":\"9\"}"} gives id 9.
		String methodParam = JSON.parseObject(params).getString("methodParam");
		String id = JSON.parseObject(methodParam).getString("id");
		Map<String, Object> map = new HashMap<>();
		map.put("id",id);
		JSONObject json = new JSONObject();
		json.put("asd", 123);
		String formData = json.toJSONString();
		// The same params text is forwarded unchanged, together with the id as a variable map and
		// a small fixed JSON object as form data.
		String s = flowableFeignClient.doCommit(params, map, formData, opNo);
		String value = JSON.parseObject(s).getString("params");
		// 未返回params时标记为拒绝
		if (value==null) {
			HxDataEntity hxDataEntity = hxDataService.findById(id);
			if (hxDataEntity == null) {
				throw new ServiceException("PLT_504", id, null);
			}
			hxDataEntity.setJkzt("拒绝");
			hxDataEntity.setClsj(timeFormat.format(new Date()));
			hxDataService.update(hxDataEntity);
		}
		return R.ok().put("data",s);
    }
}

/*
 * Exposes CRUD endpoints for SysViewEntity under demooo/sysView. Each one delegates to
 * SysViewService and wraps the outcome in an R response with a status code string. Paging takes
 * its page number, size and filters from the posted entity body.
 */
package cn.cysaza.example.components.demooo.controller;

import cn.cysaza.common.R;
import cn.cysaza.example.components.demooo.entity.SysViewEntity;
import cn.cysaza.example.components.demooo.service.SysViewService;

import com.baomidou.mybatisplus.core.metadata.IPage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("demooo/sysView")
public class SysViewController {

	@Autowired
	private SysViewService sysViewService;

	/**
	 * Returns the MyBatis-Plus page object, holding the records and the totals, under the key
	 * list.
	 */
	@RequestMapping("/findByPage")
	public R findByPage(@RequestBody SysViewEntity sysViewEntity) {
		IPage<SysViewEntity> list = sysViewService.findByPage(sysViewEntity);
		return R.ok("PLT_204").put("list", list);
	}

	@RequestMapping("/insert")
	public R insert(@RequestBody SysViewEntity sysViewEntity) {
		sysViewService.insert(sysViewEntity);
		return R.ok("PLT_201");
	}

	@RequestMapping("/update")
	public R update(@RequestBody SysViewEntity sysViewEntity) {
		sysViewService.update(sysViewEntity);

		return R.ok("PLT_203");
	}

	/**
	 * When no row matches, data holds null, and the status code is still the same one findByPage
	 * returns.
	 */
	@RequestMapping("/findById/{viewId}")
	public R findById(@PathVariable("viewId") Integer viewId) {
		SysViewEntity sysViewEntity = sysViewService.findById(viewId);
		return R.ok("PLT_204").put("data", sysViewEntity);

	}

	@RequestMapping("/deleteById/{viewId}")
	public R deleteById(@PathVariable("viewId") Integer viewId) {

		sysViewService.deleteById(viewId);

		return R.ok("PLT_202");

	}
}

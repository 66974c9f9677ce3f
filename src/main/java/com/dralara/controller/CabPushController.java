/*
 * Spring MVC handlers for push-message administration under the "cabPush" prefix, all working
 * through CabPushServiceImpl. getList and toUpdate render admin pages. Add and update bind a
 * CabPush from the form and show the shared success or error view, which links back to
 * cabPush/getList.do. Delete and changeStatus take an id and write a RESTResponse with code 0 on a
 * positive row count and code 1 otherwise. The session attribute "user" is read as a SysUser for
 * the list page and for the creator of new messages.
 */
package com.dralara.controller;

import com.dralara.model.CabPush;
import com.dralara.service.CabPushServiceImpl;
import com.zalravan.core.PageBeanResult;
import com.zalravan.core.RESTResponse;
import com.zalravan.util.PageBean;
import com.zalravan.util.ServletUtils;
import com.sys.model.SysUser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("cabPush")
public class CabPushController {
	
	/**
	 * Used only by the JSON handlers, to log the exceptions they catch.
	 */
	private static final Logger logger = Logger.getLogger(CabPushController.class);
	
	@Autowired
	public CabPushServiceImpl cabPushService;
	
	@InitBinder  
    public void initBinder(ServletRequestDataBinder bin) {  
        // Date fields bound from forms here use the pattern yyyy-MM-dd HH:mm:ss, and an empty
        // value is allowed to bind as null.
        bin.registerCustomEditor(Date.class, new CustomDateEditor( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));  
    }
	
	 /**
	  * 推送消息管理列表
	  * @param response
	  * @param request
	  * @param modelMap
	  * @return
	  * @throws IOException
	  */
	@RequestMapping("/getList")	
	public ModelAndView getList(HttpServletResponse response,HttpServletRequest request,ModelMap modelMap) throws IOException {
		String content = ServletUtils.getParameter(request, "content", null);
		// Paging comes from ServletUtils.getParameterBean and is passed to getList together with
		// the optional content filter, which is null when absent.
		PageBean pb = ServletUtils.getParameterBean(request);
		PageBeanResult<CabPush> pageList = cabPushService.getList(content,pb);
		modelMap.addAttribute("pageList", pageList);
		// The logged-in admin from the session is passed to the page as "user".
		SysUser user = (SysUser)request.getSession().getAttribute("user");
		modelMap.addAttribute("user", user);
		ModelAndView mv = new ModelAndView("admin/cabPush/cabPushList",modelMap);
		return mv;
	}
	
	/**
	 * 推送消息修改页
	 * @param response
	 * @param request
	 * @param modelMap
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/toUpdate")	
	public ModelAndView toUpdate(HttpServletResponse response,HttpServletRequest request,ModelMap modelMap) throws IOException {
		// type defaults to "add". Only "edit" loads an existing message by id; any other value
		// puts a null cabPush in the model.
		String type = ServletUtils.getParameter(request, "type", "add");//是添加还是修改
		if("edit".equals(type)){
			long id = ServletUtils.getParameterLong(request, "id", null);
			CabPush cp = cabPushService.getModelById(id);
			modelMap.addAttribute("cabPush", cp);
		}else{
			modelMap.addAttribute("cabPush", null);
		}
		ModelAndView mv = new ModelAndView("admin/cabPush/updateCabPush",modelMap);
		
		return mv;
	}
	
	/**
	 * 添加推送消息
	 * @param response
	 * @param request
	 * @param cabPush
	 * @param modelMap
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/addCabPush")	
	public ModelAndView addCabPush(HttpServletResponse response,HttpServletRequest request,CabPush cabPush,ModelMap modelMap) throws IOException {
		// 添加推送
		cabPush.setCreateUser(((SysUser)request.getSession().getAttribute("user")).getUserId());
		// New messages start with status 0 and isPush 0, with the creation time set here and the
		// creator taken from the session user's id.
		cabPush.setCreateDate(new Date());
		cabPush.setStatus(0);
		cabPush.setIsPush(0);
		// A row count above zero selects the success view and message; otherwise the error view
		// and message are used.
		int i = cabPushService.addCabPush(cabPush);
		String result =  i > 0?"success":"error";
		modelMap.addAttribute("toPage", "cabPush/getList.do");
		modelMap.addAttribute("message", (i > 0?"添加推送消息成功!":"添加推送消息失败!"));
		ModelAndView mv = new ModelAndView(result,modelMap);
		
		return mv;
	}
	
	/**
	 * 修改推送信息
	 * @param response
	 * @param request
	 * @param cabPush
	 * @param modelMap
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/updateCabPush")	
	public ModelAndView updateCabPush(HttpServletResponse response,HttpServletRequest request,CabPush cabPush,ModelMap modelMap) throws IOException {
		// Every field comes from the request binding; unlike addCabPush, nothing is stamped on the
		// server.
		int i = cabPushService.updateCabPush(cabPush);
		String result = i > 0?"success":"error";
		modelMap.addAttribute("toPage", "cabPush/getList.do");
		modelMap.addAttribute("message", (i > 0?"修改推送消息成功!":"修改推送消息失败!"));
		ModelAndView mv = new ModelAndView(result,modelMap);
		return mv;
	}
	
	/**
	 * 删除推送消息
	 * @param response
	 * @param request
	 * @param modelMap
	 * @throws IOException
	 */
	@RequestMapping("/deleteCabPush")	
	@ResponseBody
	public void deleteCabPush(HttpServletResponse response,HttpServletRequest request,ModelMap modelMap) throws IOException {
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			long id = ServletUtils.getParameterLong(request, "id", null);
			int i = cabPushService.deleteCabPush(id);
			if(i > 0){
				// Code 0 with a message reports a deleted row, and code 1 reports that none was
				// deleted; exceptions become an error RESTResponse and are logged.
				result = new RESTResponse(0, "删除推送消息成功！");
				
			}else{
				result = new RESTResponse(1, "删除推送消息失败！");
			}
			
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
			logger.error(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
	
	/**
	 * 审核推送消息
	 * @param response
	 * @param request
	 * @param modelMap
	 * @throws IOException
	 */
	@RequestMapping("/changeStatus")	
	@ResponseBody
	public void changeStatus(HttpServletResponse response,HttpServletRequest request,ModelMap modelMap) throws IOException {
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			long id = ServletUtils.getParameterLong(request, "id", null);
			// The status change itself is done in the service; this handler only maps its row
			// count to code 0 or 1, in the same way as deleteCabPush.
			int i = cabPushService.changeStatus(id);
			if(i > 0){
				result = new RESTResponse(0, "审核推送消息成功！");
				
			}else{
				result = new RESTResponse(1, "审核推送消息失败！");
			}
			
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
			logger.error(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
}

/*
 * Spring MVC endpoints under "message" for managing recommendation messages: a paged list with
 * type and title filters, an edit form, status change, delete, add, update, and a bulk SMS send.
 * Reads and writes are delegated to MessageServiceImpl, which returns an affected-row count that
 * decides success. The AJAX-style endpoints write a RESTResponse directly: code 0 on success, code
 * 1 when no row changed, and an exception-built response on error. The add and update form posts
 * render the "success" or "error" view, with toPage pointing back to getList.do.
 */
package com.sys.controller;

import com.dralara.model.CabMymessage;
import com.zalravan.core.PageBeanResult;
import com.zalravan.core.RESTResponse;
import com.zalravan.sms.ZtSmsUtil;
import com.zalravan.util.PageBean;
import com.zalravan.util.ServletUtils;
import com.sys.model.SysUser;
import com.sys.service.MessageServiceImpl;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 推荐消息
 * com.sys.controller.MessageController
 */
@Controller
@RequestMapping("message")
public class MessageController {
	
	private static final Logger logger = Logger.getLogger(MessageController.class);
	
	@Autowired
	private MessageServiceImpl messageService;
	
	
	/**
	 *  推荐群信息列表
	 */
	@RequestMapping("/getList")
	public ModelAndView getList(HttpServletRequest request,HttpServletResponse response,
			ModelMap modelMap){
		Integer type = ServletUtils.getParameterInt(request, "type", null);
		// A type of -1 is turned into null, the same as leaving the parameter out, so the service
		// gets no type value.
		if(type!=null&&type==-1){
			type=null;
		}
		String title = ServletUtils.getParameter(request, "title", null);
		// Paging settings are read from the request parameters into a PageBean and passed to the
		// service with the filters.
		PageBean pb = ServletUtils.getParameterBean(request);
		PageBeanResult<CabMymessage> pageList = messageService.getList(type,title,pb);
		modelMap.addAttribute("pageList", pageList);
		
		// The session's SysUser is put into the model for the list view. It is null when the
		// session has no "user".
		SysUser user = (SysUser)request.getSession().getAttribute("user") ;
		modelMap.addAttribute("user", user);
		ModelAndView mv = new ModelAndView("sys/message/messageList", modelMap);
		return mv;
	}
	
	/**
	 * 跳转到修改页面
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value="/toUpdate")
	public ModelAndView toUpdate(HttpServletRequest request, HttpServletResponse response) {
		String type=ServletUtils.getParameter(request, "type", null);
		Integer id = ServletUtils.getParameterInt(request, "id", null);
		CabMymessage message=null;
		// The type parameter "add" builds an empty message stamped with the current time. Any
		// other value, including a missing one, loads the message by id, and that id may itself be
		// null.
		if ("add".equals(type)) {
			message=new CabMymessage();
			message.setCreateTime(new Date());
		} else {
			message = messageService.getMessageById(id);
		}
		ModelAndView result = new ModelAndView("sys/message/updateMessage");
		result.addObject("item", message);
		return result;
	}
	
	@RequestMapping("/changeStatus")
	@ResponseBody
	public void changeStatus(HttpServletRequest request, HttpServletResponse response) throws IOException {
		RESTResponse result = null;
		try {
			Integer id = ServletUtils.getParameterInt(request, "id", null);
			// i is the count the service reports. Zero is reported as a review failure (code 1),
			// not as an error.
			int i=messageService.changeStatus(id);
			if(i > 0){
				result= new RESTResponse(0, "审核成功！");
			}else{
				result= new RESTResponse(1, "审核失败！");
			}
		}catch (Exception e) {
			// An exception still produces a written response built from it, so the caller always
			// gets a body.
			result = new RESTResponse(e);
			logger.error(e);
		}
		ServletUtils.writeResponse(response, result);
	}
	
	/**  
	 * @Title:删除推荐消息
	 */  
	@RequestMapping(value = "deleteMessage")
	@ResponseBody
	public void deleteMessage(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws IOException {
			RESTResponse result = null;
			try {
				Integer id = ServletUtils.getParameterInt(request, "id", null);
				// As in changeStatus, a count of 0 gives code 1 and a positive count gives code 0.
				int i=messageService.deleteMessage(id);
				if(i > 0){
					result= new RESTResponse(0, "删除推荐消息成功！");
				}else{
					result= new RESTResponse(1, "删除推荐消息失败！");
				}
			}catch (Exception e) {
				result = new RESTResponse(e);
				logger.error(e);
			}
			ServletUtils.writeResponse(response, result);
		}
	
	
	/**
	 * 添加推荐消息
	 * @param message
	 * @param response
	 * request
	 */
	@RequestMapping(value = "addMessage")
	public ModelAndView addMessage(HttpServletRequest request,HttpServletResponse response,CabMymessage message,ModelMap modelMap) {
		SysUser sysUser = (SysUser)request.getSession().getAttribute("user") ;
		// The acting user's id is taken from the session SysUser and passed with the form-bound
		// message. This needs a "user" in the session.
		int i=messageService.addMessage(sysUser.getUserId(),message);
		String result = i > 0 ? "success" : "error";
		// The result view uses toPage as the link back to the list and message as the text to
		// show.
		modelMap.addAttribute("toPage", "message/getList.do");
		modelMap.addAttribute("message", i > 0 ? "添加推荐消息成功!" : "添加推荐消息失败!");
		ModelAndView mv = new ModelAndView(result, modelMap);
		return mv;
	}
	
	/**
	 * 修改推荐信息
	 * @param message
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "updateMessage")
	public ModelAndView updateMessage(HttpServletRequest request,HttpServletResponse response,CabMymessage message,ModelMap modelMap) {
		SysUser sysUser = (SysUser)request.getSession().getAttribute("user") ;
		// Follows the same pattern as addMessage: a positive count selects the "success" view,
		// otherwise "error".
		int i=messageService.updateMessage(sysUser.getUserId(),message);
		String result = i > 0 ? "success" : "error";
		modelMap.addAttribute("toPage", "message/getList.do");
		modelMap.addAttribute("message", i > 0 ? "修改推荐消息成功!" : "修改推荐消息失败!");
		ModelAndView mv = new ModelAndView(result, modelMap);
		return mv;
	}
	
	/**
	 * 群发短信
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping("/sendMessage")
	@ResponseBody
	public void sendMessage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		RESTResponse result = null;
		try {
			String content = ServletUtils.getParameter(request, "content", null);
			// The recipient set holds one fixed number, so this request sends exactly one SMS,
			// carrying the posted content.
			Set<String> set = new HashSet<String>();
			set.add("13800000000");
			for (String phone : set) {
				ZtSmsUtil.sendNote(content, phone);
			}
			// Success is reported only after the loop finishes. An exception from any send skips
			// this line and returns the error response.
			result= new RESTResponse(0, "群发短信成功！");
		}catch (Exception e) {
			result = new RESTResponse(e);
			logger.error(e);
		}
		ServletUtils.writeResponse(response, result);
	}
	
}

package com.dralara.controller;

import com.dralara.model.CabThirdParty;
import com.dralara.model.User;
import com.dralara.service.CabMyBoundServiceImpl;
import com.dralara.service.UserService;
import com.zalravan.core.RESTResponse;
import com.zalravan.util.ServletUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("myBound")
public class CabMyBoundController {
	
	@Autowired
	public CabMyBoundServiceImpl cabMyBoundService; 
	
	/** 获取我的绑定  
	* @Title: getMyBoundMessage  (方法名)  
	* @param @param response  
	* @param @param request  
	* @param @throws IOException    参数   
	*/
	@RequestMapping("/getMyBoundMessage")
	public void getMyBoundMessage(HttpServletResponse response,HttpServletRequest request) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		// Any exception, including one from verifyUserId, becomes an error RESTResponse, so the
		// client always gets a JSON body.
		try {
			Long userId = UserService.verifyUserId(request);
			// The service takes the user id as int, so the Long is narrowed. This keeps the value
			// only while it is at most 2147483647.
			CabThirdParty obj = cabMyBoundService.getMyBoundMessage(userId.intValue());
			result = new RESTResponse("item", obj);
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
	
	/** 绑定第三方 
	* @Title: bindAccount  (方法名)  
	* @param @param response
	* @param @param request
	* @param @param flag
	* @param @param value 
	* @param @throws IOException    参数   
	*/
	@RequestMapping("/bindAccount")
	public void bindAccount(
			HttpServletResponse response,HttpServletRequest request,
			@RequestParam(value="flag", required = false) String flag,
			@RequestParam(value="value", required = false) String value
			) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			Long userId = UserService.verifyUserId(request);
			CabThirdParty cabThirdParty = new CabThirdParty();  
			// Only the user id is set here. flag and value are optional and reach the service as
			// null when absent.
			cabThirdParty.setCabUserId(userId.intValue());
			
			cabMyBoundService.bindAccount(cabThirdParty, flag, value);
			
			result = new RESTResponse();
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
	
	/** 解除第三方绑定 
	* @Title: unbindAccount  (方法名)  
	* @param @param response  
	* @param @param request  
	* @param @param flag
	* @param @throws IOException    参数   
	*/
	@RequestMapping("/unbindAccount")
	public void unbindAccount(
			HttpServletResponse response,HttpServletRequest request,
			@RequestParam(value="flag", required = false) String flag
			) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			Long userId = UserService.verifyUserId(request);
			
			CabThirdParty cabThirdParty = new CabThirdParty();  
			cabThirdParty.setCabUserId(userId.intValue());
			
			cabMyBoundService.unbindAccount(cabThirdParty, flag);
			
			result = new RESTResponse();
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
	
	/** 绑定手机号及姓名 
	* @Title: bindPhone  (方法名)  
	* @param @param response  
	* @param @param request  
	* @param @throws IOException    参数   
	*/
	@RequestMapping("/bindPhone")
	public void bindPhone(HttpServletResponse response,HttpServletRequest request) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			Long userId = UserService.verifyUserId(request);
			// realName is optional and defaults to null, while phone and validation_code use the
			// getter without a default.
			String realName = ServletUtils.getParameter(request, "realName", null);
			String phone = ServletUtils.getParameter(request, "phone");
			String validation_code = ServletUtils.getParameter(request, "validation_code");
			
			User user = new User();
			user.setId(userId);
			user.setPhone(phone);
			user.setRealName(realName);
			
			cabMyBoundService.bindPhone(user, validation_code);
			
			result = new RESTResponse();
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
		
	}
	
	/** 解绑手机号及姓名 
	* @Title: unbindPhone  (方法名)  
	* @param @param response  
	* @param @param request  
	*/
	@RequestMapping("/unbindPhone")
	public void unbindPhone(HttpServletResponse response,HttpServletRequest request) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			Long userId = UserService.verifyUserId(request);
			User user = new User();
			user.setId(userId);
			// Empty strings are used rather than null because a selective update skips null
			// fields, so null would leave the old phone and name in place.
			user.setPhone("");
			user.setRealName("");
			// The mapper is called directly, so nothing done inside bindPhone applies to
			// unbinding.
			cabMyBoundService.userMapper.updateByPrimaryKeySelective(user);
			result = new RESTResponse();
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
	
	/** 第三方登录
	* @Title: thirdLogin  (方法名)  
	* @param @param response  
	* @param @param request  
	* @param @throws IOException    参数   
	*/
	@RequestMapping("/thirdLogin")
	public void thirdLogin(HttpServletResponse response,HttpServletRequest request) throws IOException{		
		//REST通用返回值对象
		RESTResponse result=null;
		try {
			// Unlike the other handlers here, this one does not call verifyUserId before working.
			String type = ServletUtils.getParameter(request, "type");
			String openId = ServletUtils.getParameter(request, "openId");
			String name = ServletUtils.getParameter(request, "name");
			String avatar = ServletUtils.getParameter(request, "avatar");
			// getRemoteAddr gives the address of the direct peer, so behind a proxy this is the
			// proxy's address.
			String ip = request.getRemoteAddr();
			User user = cabMyBoundService.thirdLogin(type, ip, openId, name, avatar);
			result = new RESTResponse("items", user);
		} catch (Exception e) {
			//异常时返回服务异常
			result = new RESTResponse(e);
		}
		//把result对象转换成JSON，写入到response中
		ServletUtils.writeResponse(response, result);
	}
}

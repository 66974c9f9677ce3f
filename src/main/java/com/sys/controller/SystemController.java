/*
 * Handles the admin pages for system users under the "sys" path: adding, listing and soft-deleting
 * users, plus login and logout. Login stores the matched SysUser in the session attribute "user",
 * and the admin handlers read it back and go on only when its role equals 1, so login must come
 * first. Passwords are stored as an MD5 of the plain password followed by a per-user random salt,
 * and login repeats the same concatenation to compare.
 */
package com.sys.controller;

import com.zalravan.core.PageBeanResult;
import com.zalravan.core.RESTResponse;
import com.zalravan.util.Debugger;
import com.zalravan.util.MD5Generator;
import com.zalravan.util.PageBean;
import com.zalravan.util.ServletUtils;
import com.sys.model.SysUser;
import com.sys.service.SysUserServiceImpl;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * @ClassName: SystemController
 * @Description:系统接口
 */
@Controller
@RequestMapping("sys")
public class SystemController{
    
	@Autowired
	private SysUserServiceImpl sysUserService;

	/**
	 * Form binding fills sysUser from request parameters; a user name that already exists is
	 * rejected before any salt or insert, so an existing row is never overwritten.
	 */
	@RequestMapping(value = "/addUser")
	public ModelAndView addUser(HttpServletRequest request, HttpServletResponse response,SysUser sysUser,ModelMap modelMap) {
		ModelAndView mv = null;
			SysUser sys = (SysUser) request.getSession().getAttribute("user");
			// Integer.valueOf(1).equals also rejects a null role without unboxing it.
			if (sys == null || !Integer.valueOf(1).equals(sys.getRole())) {
				modelMap.addAttribute("message", "无访问权限!");
				return new ModelAndView("error", modelMap);
			}
			List<SysUser> list = sysUserService.selectByUserName(sysUser.getUserName());
			if(list!=null&&list.size()>0){
				modelMap.addAttribute("message", "添加用户失败!");
				return new ModelAndView("error", modelMap);
			}
			// The salt is a random long in hex, up to 16 characters with no leading zeros; for
			// salt "9a3f" and password "abc", the stored hash is generated from "abc9a3f".
			SecureRandom random = new SecureRandom();
			String salt = Long.toHexString(random.nextLong());
			sysUser.setUserSalt(salt);
			sysUser.setCreateDate(new Date());
			// New users start with zero logins and isdel 0, the value delUser checks before
			// marking a user deleted.
			sysUser.setLoginCount(0);
			sysUser.setIsdel(0);
			String md5Password= MD5Generator.generate(sysUser.getPassword()+salt);
			sysUser.setPassword(md5Password);
	    	sysUserService.insertSelective(sysUser);
			modelMap.addAttribute("toPage", "sys/listUser.do");
			modelMap.addAttribute("message", "添加用户成功!");
			//返回结果视图
			mv = new ModelAndView("success", modelMap);
			
				
		return mv;
	}	
	@RequestMapping(value = "/preAddUser")
	public ModelAndView preAddUser() {
		ModelAndView modelAndView = new ModelAndView("sys/user/addUser");
		SysUser sysUser = new SysUser();
        modelAndView.addObject("sysUser", sysUser);
		return modelAndView;
	}	
	
	

	@RequestMapping("/listUser")
    public ModelAndView listUser(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap){
		HttpSession session=request.getSession();
		SysUser sys = (SysUser)session.getAttribute("user");
		ModelAndView mv=new ModelAndView();
		// Only a session user with role 1 reaches the paged list; anyone else gets the error view.
		if(sys!=null&&sys.getRole()==1){
			// userName is an optional filter, null when absent; the PageBean supplies the start
			// and limit for the page.
			String userName = ServletUtils.getParameter(request, "userName", null);
			PageBean pb = ServletUtils.getParameterBean(request);
			PageBeanResult<SysUser> pageList = sysUserService.selectAll(userName, pb);
	        modelMap.addAttribute("pageList", pageList);
			mv = new ModelAndView("sys/user/listUser",modelMap);	        
		}else{
	        modelMap.addAttribute("message", "无访问权限!");
			mv = new ModelAndView("error",modelMap);
		}
		return mv;
	} 
	
	/**
	 * Soft delete: the row stays and isdel goes from 0 to 1, and the outcome is written straight
	 * to the servlet response as a RESTResponse instead of going through a view.
	 */
	@RequestMapping(value = "/delUser")
	@ResponseBody
    public void delUser(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws IOException{
		RESTResponse result = null;
		// Any exception raised in this block is wrapped into the response instead of propagating.
		try{
			SysUser sys = (SysUser) request.getSession().getAttribute("user");
			Debugger.doAssert(sys != null && Integer.valueOf(1).equals(sys.getRole()), -1, "无访问权限!");
			Long id = ServletUtils.getParameterLong(request, "id", 0L);
			SysUser sysUser = sysUserService.selectByPrimaryKey(id);
			// Only a user that exists and is not yet deleted is updated, so a second delete of the
			// same id writes nothing.
			if(sysUser!=null&&sysUser.getIsdel()==0){
				sysUser.setIsdel(1);
				sysUserService.updateByPrimaryKeySelective(sysUser);
				result = new RESTResponse("items", "success");
			}
			
		} catch( Exception e ) 
		{
			result = new RESTResponse(e);
		}
        ServletUtils.writeResponse( response, result );
	}	
	
	
	/**
	 * Only the first user returned for the name is checked against the password.
	 */
	@RequestMapping("/login")
	public ModelAndView login(HttpServletRequest request,HttpServletResponse response, @RequestParam Map<String, Object> params,ModelMap modelMap){
			ModelAndView result = null;
			String userName = (String) params.get("userName");
		   	List<SysUser> list = sysUserService.selectByUserName(userName);
		   	if(list==null || list.size()==0){
		   		modelMap.addAttribute("message", "用户不存在！!");
		   		result = new ModelAndView("error", modelMap);
			}else{
			    String password = (String) params.get("password");
				// Rehashes the supplied password with the stored salt; it matches only when the
				// result equals what addUser stored, as with "abc" plus "9a3f".
				String md5Password= MD5Generator.generate(password+list.get(0).getUserSalt());
				if(md5Password.equals(list.get(0).getPassword())){
						SysUser sysUser = list.get(0);
					    modelMap.addAttribute("toPage", "index.jsp");
					    modelMap.addAttribute("message", "登陆成功!");
				        result = new ModelAndView("success", modelMap);
				        sysUser.setLastLoginDate(new Date());
				        sysUser.setLoginCount(sysUser.getLoginCount()+1);
				        sysUserService.updateByPrimaryKeySelective(sysUser);
				        // The "user" attribute is what the admin handlers test.
				        request.getSession().setAttribute("user", list.get(0));  
				        request.getSession().setAttribute("userId", sysUser.getUserId());  
		     }else{
			    modelMap.addAttribute("message", "用户名或密码不正确!");
			    result = new ModelAndView("error", modelMap);
		      }
	       }
       return result;	
	}
	
	
	/**
	 * Removing "user" makes every role check above reject later requests from this session.
	 */
	@RequestMapping("/logout")
	public ModelAndView logout(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap){
			ModelAndView result = null;
	       	modelMap.addAttribute("toPage", "index.jsp");
	        modelMap.addAttribute("message", "退出登录成功!");
	        result = new ModelAndView("success", modelMap);
	        request.getSession().removeAttribute("user");       
	        return result;	
	}
	
	
}

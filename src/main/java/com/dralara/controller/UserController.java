/*
 * Serves the user-account HTTP endpoints under "user": login, registration, password change and
 * reset, avatar upload, profile edits, identity check by SMS code, and setting, changing and
 * checking a pay password. Each handler reads request parameters through ServletUtils and passes
 * them to the injected UserServiceImpl. It wraps the result, or a caught exception, in a
 * RESTResponse and writes that to the response itself, so every method returns void. Handlers that
 * act on the signed-in user get the id from the request with the static UserService.verifyUserId.
 * validateIdentities returns a uuid. The javadocs of setPayPassWord and updatePayPassWord describe
 * their uuid parameter as the one issued after the SMS-code check.
 */
package com.dralara.controller;

import com.dralara.model.User;
import com.dralara.service.UserService;
import com.dralara.service.UserServiceImpl;
import com.zalravan.core.RESTResponse;
import com.zalravan.upyun.ImageFtp;
import com.zalravan.util.ServletUtils;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户相关
 *
 */
@Controller
@RequestMapping("user")
public class UserController {

	/**
	 * Spring injects this by type, and every handler except the static verifyUserId lookups calls
	 * the service through it.
	 */
	@Autowired
	public UserServiceImpl userService;

	/**
	 * 用户登录
	 *
	 * @param response
	 * @param request   username:用户名  password:用户密码  dynamic:校验方式
	 * @throws IOException
	 */
	@RequestMapping("/login")
	public void api_login(HttpServletResponse response, HttpServletRequest request) throws IOException {
		// result is set in both the try and the catch, so writeResponse always gets a value, and
		// failures in reading parameters or logging in become an error response instead of leaving
		// the method.
		RESTResponse result = null;
		try {
			//获取参数
			String username = ServletUtils.getParameter(request, "username");
			String password = ServletUtils.getParameter(request, "password");
			// Passed unchanged as the third argument to login; how it picks the check is decided
			// inside the service.
			String dynamic = ServletUtils.getParameter(request, "dynamic");
			//调用登录接口
			User um = userService.login(username, password, dynamic);
			// 封装返回
			result = new RESTResponse("user", um);
		} catch (Exception e) {
			// 封装返回
			result = new RESTResponse(e);
		}
		// Sits outside the try so success and error responses share one write path; an IOException
		// from the write itself propagates to the container.
		ServletUtils.writeResponse(response, result);
	}



	/**
	 * 新增 用户注册
	 *
	 * @param response
	 * @param request username:用户名  password:用户密码  validation_code:短信验证码  phone:电话号码  name:昵称  real_name:真实姓名
	 * @throws IOException
	 */
	@RequestMapping("/register")
	public void api_register(HttpServletResponse response, HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
			String username = ServletUtils.getParameter(request, "username");
			String password = ServletUtils.getParameter(request, "password");
			String validation_code = ServletUtils.getParameter(request, "validation_code");
			String phone = ServletUtils.getParameter(request, "phone");
			String name = ServletUtils.getParameter(request, "name");
			// Read with an explicit null default, so the real name is treated as optional, unlike
			// the two-argument reads above.
			String realname = ServletUtils.getParameter(request, "real_name",null);
			// The servlet container's view of the peer address, which is the last proxy when the
			// request is proxied, is what the service receives as the ip.
			String ip = request.getRemoteAddr();
			// The argument order differs from the read order, with phone before validation_code,
			// so it must follow the service signature if that changes.
			User um = userService.register(username, password, phone, validation_code, ip, name, realname);
			//封装返回
			result = new RESTResponse("user", um);
		} catch (Exception e) {
			//封装返回
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}

	/**
	 * 修改密码
	 *
	 * @param response
	 * @param request username:用户名  old_password:旧密码  new_password:新密码
	 * @throws IOException
	 */
	@RequestMapping("/modify-password")
	public void api_modify_password(HttpServletResponse response, HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
			String username = ServletUtils.getParameter(request, "username");
			String old_password = ServletUtils.getParameter(request, "old_password");
			String new_password = ServletUtils.getParameter(request, "new_password");
			// The return value is ignored; success is an empty RESTResponse and any failure
			// arrives as an exception.
			userService.modifyPassword(username, old_password, new_password);
			//封装返回
			result = new RESTResponse();
		} catch (Exception e) {
			//封装返回
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}

	/**
	 * 修改头像
	 *
	 * @param response
	 * @param request
	 * @param file   头像文件
	 * @throws Exception
	 */
	@RequestMapping("/update_avatar")
	public void api_update_avatar(HttpServletResponse response, HttpServletRequest request,
	                              @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
		RESTResponse result = null;
		// Runs outside any try block, so an exception it throws leaves the handler instead of
		// being wrapped in a RESTResponse.
		Long userId = UserService.verifyUserId(request);
		// file is bound with required = false, so a missing part gives this -2 response and an
		// early return instead of a binding error.
		if (file == null) {
			ServletUtils.writeResponse(response, new RESTResponse(-2, "缺少参数: file"));
			return;
		}
		//上传图片
		//取文件原名
		String fileName = file.getOriginalFilename();
		//文件名后缀取出即:.png/.txt,无后缀时为空
		int lastIndex = fileName.lastIndexOf(".");
		// "photo.jpg" gives lastIndex 5 and ".jpg"; "a.b.png" keeps only ".png"; "avatar" gives -1
		// and an empty suffix.
		String fileNameEnd = lastIndex >= 0 ? fileName.substring(lastIndex) : "";
		//设置文件新名称 = UUID + 文件名后缀
		String newFileName = UUID.randomUUID()+fileNameEnd;
		String avatarUrl = "";
		try {
			//以byte流形式上传
			avatarUrl = ImageFtp.uploadBytes(ImageFtp.AVATAR_PATH_TEST, newFileName, file.getBytes());
			//更新数据库
			int affected = userService.updateAvatar(userId, avatarUrl);
			// A row count of zero means no user row was updated, so the URL is not reported even
			// though the upload went through.
			if (affected > 0) {
				result = new RESTResponse("items", avatarUrl);
			} else {
				avatarUrl = "";
				result = new RESTResponse(-1, "上传头像失败");
			}

		} catch (IOException e) {
			// Only IOException is caught here; other exceptions from the upload or the database
			// update propagate out of the handler.
			e.printStackTrace();
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}

	/**
	 * 忘记密码,重置密码
	 *
	 * @param response
	 * @param request username:用户名  password:用户新密码  validation_code:短信验证码  phone:电话号码
	 * @throws IOException
	 */
	@RequestMapping("/reset-password")
	public void api_reset_password(HttpServletResponse response, HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
			String username = ServletUtils.getParameter(request, "username");
			String password = ServletUtils.getParameter(request, "password");
			String validation_code = ServletUtils.getParameter(request, "validation_code");
			String phone = ServletUtils.getParameter(request, "phone");
			// Like register, phone goes before validation_code, which is the reverse of the read
			// order.
			userService.resetPassword(username, password, phone, validation_code);
			//封装返回
			result = new RESTResponse();
		} catch (Exception e) {
			//封装返回
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}

	/**
	 * 新增 个人信息修改//补充信息基本信息
	 *
	 * @param request   name:昵称  is_female:是否女性  age:年龄  province_id:省  city_id:市  area_id:区  realName:真实姓名
	 * @throws IOException
	 */
	@RequestMapping("/modify-info")
	public void api_modify_info(HttpServletResponse response, HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
			Long userId = UserService.verifyUserId(request);
			// Every profile field has a null default, so omitted fields reach updateInfo as null;
			// what null means there is decided by the service.
			String name=ServletUtils.getParameter(request, "name",null);
			Integer is_female=ServletUtils.getParameterInt(request, "is_female",null);
			// Unlike the numeric fields, age is read and passed as a String.
			String age=ServletUtils.getParameter(request, "age",null);
			Integer province_id=ServletUtils.getParameterInt(request, "province_id",null);
			Integer city_id=ServletUtils.getParameterInt(request, "city_id",null);
			Integer area_id=ServletUtils.getParameterInt(request, "area_id",null);
			// The key here is "realName", while register reads the same value as "real_name".
			String realName=ServletUtils.getParameter(request, "realName",null);
			userService.updateInfo(userId, name, is_female, age, province_id, city_id, area_id, realName);
			result = new RESTResponse();
		} catch (Exception e) {
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}


	/**
	 * 个人实名信息核验
	 *
	 * @param response
	 * @param request validation_code:短信验证码
	 * @throws IOException
	 */
	@RequestMapping("/validateIdentities")
	public void validateIdentities(HttpServletResponse response,HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
            Long userId = UserService.verifyUserId(request);
            String validation_code=ServletUtils.getParameter(request, "validation_code");
            String uuid=userService.validateIdentities(userId, validation_code);
            // The uuid from the service goes back to the client under the key "uuid".
            result = new RESTResponse("uuid", uuid);
		} catch (Exception e) {
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}
	/**
	 * 设置支付密码
	 *
	 * @param response
	 * @param request cardId:卡号  uuid:短信验证码校验后的uuid  payPsw:支付密码
	 * @throws IOException
	 */
	@RequestMapping("/setPayPassWord")
	public void setPayPassWord(HttpServletResponse response,HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
            Long userId = UserService.verifyUserId(request);
            String cardId=ServletUtils.getParameter(request, "cardId");
            String uuid=ServletUtils.getParameter(request, "uuid");
            String payPsw=ServletUtils.getParameter(request, "payPsw");
            // Arguments go in the order user id, card id, uuid, pay password.
            userService.setPayPassWord(userId, cardId, uuid, payPsw);
            result = new RESTResponse();
		} catch (Exception e) {
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}
	/**
	 * 重置支付密码
	 *
	 * @param response
	 * @param request old_password:旧支付密码  new_password:新支付密码  uuid:短信验证码校验后的uuid
	 * @throws IOException
	 */
	@RequestMapping("/updatePayPassWord")
	public void updatePayPassWord(HttpServletResponse response,HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
            Long userId = UserService.verifyUserId(request);
            String uuid=ServletUtils.getParameter(request, "uuid");
            String old_password=ServletUtils.getParameter(request, "old_password");
            String new_password=ServletUtils.getParameter(request, "new_password");
           // The uuid is read first but passed last, after the old and new passwords.
           userService.updatePayPassWord(userId, old_password, new_password,uuid);
			//封装返回
			result = new RESTResponse();
		} catch (Exception e) {
			//封装返回
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}
	/**
	 * 校验支付密码
	 * @param response
	 * @param request
	 * @throws IOException
	 */
	@RequestMapping("/validatePayPassWord")
	public void validatePayPassWord(HttpServletResponse response, HttpServletRequest request) throws IOException {
		RESTResponse result = null;
		try {
            Long userId = UserService.verifyUserId(request);
            String payPsw=ServletUtils.getParameter(request,"payPsw");
            String dynamic=ServletUtils.getParameter(request,"dynamic");
           // dynamic is read and passed the same way as in login.
           userService.validatePayPassWord(userId, payPsw,dynamic);
           //封装返回
           result = new RESTResponse();
		} catch (Exception e) {
			//封装返回
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}
}

/*
 * Checks a phone number and password against the linked login table and returns the outcome as
 * JSON from ExecResultModel, with rc 1 on failure and 0 on success. The password is hashed with
 * the same 16-character truncated MD5 used for stored values. On success the matched user becomes
 * the only item, and four session attributes are set for later requests.
 */
package com.zalravan.service;

import com.zalravan.core.ExecResultModel;
import com.zalravan.dao.CkuLoginUserMapper;
import com.zalravan.model.CkuLoginUser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关联用户登录服务实现类
 */

@Service("ckuLoginUserService")
public class CkuLoginUserServiceImpl {
	
	@Autowired
	public CkuLoginUserMapper ckuLoginUserMapper;
	
	
	public String login(HttpServletRequest request,String userName,String pwd){
		ExecResultModel<CkuLoginUser> resultModel=new ExecResultModel<CkuLoginUser>();
		if(userName==null||userName.equals("")){
			resultModel.setRc(1);
			resultModel.setMsg("用户手机号码不能为空");
		}else if(pwd==null||pwd.equals("")){
			resultModel.setRc(1);
			resultModel.setMsg("用户密码不能为空");
		}else{
			// The lookup matches on name and this digest together, so the stored password must
			// hold the same truncated form.
			String pwdMd5=madeMD5forPW(pwd).toLowerCase();
			//获取登陆用户模型
			CkuLoginUser ckuLoginUser =ckuLoginUserMapper.searchForNamePwd(userName, pwdMd5);
			if(ckuLoginUser == null){
				resultModel.setRc(1);
				resultModel.setMsg("用户不存在！");
				// Returns early, because the password check below dereferences the found user.
				return resultModel.getToJson();
			}
			if(!ckuLoginUser.getUserpassword().equals(pwdMd5.toLowerCase())){
				resultModel.setRc(1);
				resultModel.setMsg("密码有误");
			}else{
				resultModel.setRc(0);
				List<CkuLoginUser> list=new ArrayList<CkuLoginUser>();
				list.add(ckuLoginUser);
				resultModel.setItems(list);
				request.getSession().setAttribute("userName",ckuLoginUser.getUsername());
				request.getSession().setAttribute("userId", ckuLoginUser.getUserid());
				request.getSession().setAttribute("ckuId", ckuLoginUser.getCkuId());
				// The user must carry a linked CkuUser, since its member number is read without a
				// null check.
				request.getSession().setAttribute("ckuNo", ckuLoginUser.getCkuUser().getMemberNum());
				resultModel.setMsg("登陆成功");
				
			}
			
		}
		return resultModel.getToJson();
	}
	
	
	
	/**
	 * 密码转md码加密
	 * 
	 */
	private static String madeMD5forPW(String plainText) {
		
		String result = null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");// 提供信息摘要算法的核心功能
			md.update(plainText.getBytes());// 传入待加密的字节
			byte b[] = md.digest();// md5算法,返回字节数组

			int i;
			StringBuffer buf = new StringBuffer("");// 申明字符串
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));// 将整形十进制整数转换为十六进制整数
			}
			// Only characters 8 to 23 of the 32-character hex MD5 are kept.
			result = buf.toString().substring(8, 24);// 转16位加密串
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
}

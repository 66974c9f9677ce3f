/*
 * Logs in a member of the linked member table and returns a local User built for the client.
 * ckuMemberLogin recomputes MD5(stored password + dynamic) from the member row and compares it
 * with passWord. With flag equal to "flag" it returns only the member's user id. Otherwise it
 * loads the local user through the third-party link table, or on first login creates the user and
 * the link. It then registers a token and clears internal fields.
 */
package com.zalravan.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.dao.UserMapper;
import com.dralara.model.CabThirdParty;
import com.dralara.model.User;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.util.Debugger;
import com.zalravan.util.MD5Generator;
import com.sys.dao.AreaMapper;
import com.sys.dao.CityMapper;
import com.sys.dao.ProvinceMapper;
import com.sys.service.TokenService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ckuDvUserService")
public class CkuDvUserServiceImpl {

	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public UserMapper userMapper;
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public ProvinceMapper provinceMapper;
	@Autowired
	public CityMapper cityMapper;
	@Autowired
	public AreaMapper areaMapper;
	
	/**
	 * @param userName
	 * @param passWord
	 * @param dynamic
	 * @throws Exception
	 * @return  user
	 */
	public User  ckuMemberLogin(String userName,String passWord,String ip,String flag,String dynamic) throws Exception{
		//获取登陆服务实体
		CkuDvUserModel ckuDvUserModel =  ckuDvUserMapper.ckuMemberLogin(userName);
		//获取登陆密码经过md编码后的字符串
		Debugger.doAssert(ckuDvUserModel!=null,-20,"账户名或密码错误");
	    // The stored password is never compared directly: the caller's passWord must equal the MD5
	    // of the stored password followed by dynamic.
	    String md5 = MD5Generator.generate(ckuDvUserModel.getPassWord()+dynamic);
	    User user = new User(); 
	    // If doAssert returns on a mismatch, the if below is false and the empty User is returned
	    // at the end.
	    Debugger.doAssert(md5.equals(passWord),-20,"账户名或密码错误");
	    if(md5.equals(passWord)){
	    	// The literal "flag" fills only vipNum with the member's user id, registers no token
	    	// and falls through to the final return.
	    	if("flag".equals(flag)){
	    		user.setVipNum(ckuDvUserModel.getUserId());
	    	}else{
	    		//查询cab第三方登录表中信息
	    		CabThirdParty obj= cabThirdPartyMapper.selectByPrimaryKey(ckuDvUserModel.getUserId());
	    		if(obj!=null){  
	    			//如果第三方用户的主键在cab的会员登录表中存在 则将用户资料放到user中
	    			user = userMapper.selectByPrimaryId(obj.getCabUserId());
	    			//获取城市的名称
	    		    String  provinceName = "";
	    		    //判断省的编号是否为空 不为空则根据编号获取名称
	    			if(user.getProvinceId()!=null){provinceName = provinceMapper.getProvince(user.getProvinceId().toString());}
	    			// A name stays "" when its id is null and is null only when the mapper returns
	    			// null, so the chain below stops at the first missing name; province "A", city
	    			// "B" and a null area give "A B".
	    			String  cityName = "";
	    			//判断市编号是否为空
	    			if(user.getCityId()!=null){cityName = cityMapper.getCity(user.getCityId().toString());}
	    			String  areaName = "";
	    			//判断区域编号
	    			if(user.getAreaId()!=null){
	    				//获取区域信息
	    				areaName = areaMapper.getArea(user.getAreaId().toString());
	    				}
	    			//如果省没有值 那么地址为空
	    			if(provinceName==null){user.setAddAess("");}
	    			//如果市没有值那么地址=省
	    			else if(cityName==null){user.setAddAess(provinceName);
	    			}
	    			//如果区域没有值 那么地址=省+空格+市
	    			else if(areaName==null){user.setAddAess(provinceName+" "+cityName);
	    			}else{
	    				//全填 省+市+区域
	    				user.setAddAess(provinceName+" "+cityName+" "+areaName);
	    				}
	    			if(user.getPayPassWord()!=null&&!"".equals(user.getPayPassWord())){
	    				user.setHasPpsw(true);
	    			}
	    			
	    		}else{
	    			user.setUsername("");
					user.setPassword("");
					user.setPhone("");
					user.setRegistIp(ip);
					user.setName(ckuDvUserModel.getUserName());
					userMapper.insertSelective(user);
					CabThirdParty cabThirdParty = new CabThirdParty();
					// The insert must have filled the generated id on user, because it is read
					// here to build the link row.
					cabThirdParty.setCabUserId(user.getId().intValue());
					cabThirdParty.setCkuUserId(ckuDvUserModel.getUserId());
					cabThirdPartyMapper.insertSelective(cabThirdParty);
					// Age is set after the insert, so it is returned but not stored.
					user.setAge("0");
	    		}
	    		//注册token
	    		String token = TokenService.instance().registerToken(user.getId());
	     		user.setToken(token);
	     		user.setPassword("");
	     		user.setUsername("");
	     		user.setThreeLoginType("cku");
	     		user.setId(null);
	     		user.setRegistIp("");
	     		user.setVipNum(ckuDvUserModel.getCkuId());
	     		user.setCodeTime(null);
	     		user.setRandomCode(null);
	     		user.setCardId(null);
	     		
	     		if(user.getPayPassWord()!=null&&!"".equals(user.getPayPassWord())){
		    		user.setHasPpsw(true);
		    	}
				// The payment password is cleared only after hasPpsw was derived from it.
				user.setPayPassWord(null);
		    	return user;
	    	}
	    }
		return user;	   	
	}
	/**
	 * 密码转md码加密
	 * @return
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
				// Bytes are signed, so -1 becomes 255 ("ff"), and values below 16 get a leading
				// zero (10 gives "0a"), keeping two hex digits per byte.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));// 将整形十进制整数转换为十六进制整数
			}
			
			// Of the 32 hex characters, only characters 8 to 23 are kept, giving 16.
			result = buf.toString().substring(8, 24);// 转16位加密串
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
}

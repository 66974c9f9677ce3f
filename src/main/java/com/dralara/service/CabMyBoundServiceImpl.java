/*
 * Links a user to third-party accounts held in a CabThirdParty record, which has one field per
 * provider (cku, wx, qq, sina, tcb), and also handles phone binding and third-party login.
 * selectByOpenId(flag, value) finds whoever already holds an account, and selectByUserId finds a
 * user's own record. thirdLogin either loads the linked user or creates a new user and link
 * record. It then issues a token, builds an address string from province, city and area names, and
 * clears internal fields before returning the user.
 */
package com.dralara.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.dao.UserMapper;
import com.dralara.model.CabThirdParty;
import com.dralara.model.User;
import com.zalravan.core.ZAException;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuUserMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.util.Debugger;
import com.zalravan.util.StringUtils;
import com.sys.dao.AreaMapper;
import com.sys.dao.CityMapper;
import com.sys.dao.ProvinceMapper;
import com.sys.service.TokenService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cabMyBoundService")
public class CabMyBoundServiceImpl {
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public UserMapper userMapper;
	@Autowired
	public ValidationCodeServiceImpl validationCodeService;
	@Autowired
	public CkuUserMapper ckuUserMapper;
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public ProvinceMapper provinceMapper; 
	@Autowired
	public CityMapper cityMapper ;
	@Autowired
	public AreaMapper areaMapper ;
	//获取我的绑定信息
	public CabThirdParty getMyBoundMessage(Integer userId) {
		// Returns the user's link record with its id, owner id and timestamps cleared, or a blank
		// record with empty provider strings when none exists. In both cases the phone is copied
		// from the user row.
		User user = userMapper.selectByPrimaryId(userId);
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId);
		if (cabThirdParty != null) {
			cabThirdParty.setId(null);
			cabThirdParty.setCabUserId(null);
			cabThirdParty.setCreateTime(null);
			cabThirdParty.setUpdateTime(null);
		}else{
			cabThirdParty = new CabThirdParty();
				cabThirdParty.setWx("");
				cabThirdParty.setQq("");
				cabThirdParty.setSina("");
				cabThirdParty.setTcb("");
				cabThirdParty.setCkuUserId(null);
		}
		cabThirdParty.setPhone(user.getPhone());
		return cabThirdParty;
	}
	//绑定账号
	public void bindAccount(CabThirdParty record,String flag, String value) throws ZAException {
		// The holder lookup runs for every flag, but only the five known flags check it. For any
		// other flag the record is written without a provider value being set.
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByOpenId(flag,value);
		// Each provider fails with its own code (-40000, -40002 to -40005) when some record
		// already holds the value.
		if ("cku".equals(flag)) {
			Debugger.doAssert(cabThirdParty == null,-40000,"该CKU账号已被绑定");
			record.setCkuUserId(value);
		}else if ("wx".equals(flag)) {
			Debugger.doAssert(cabThirdParty == null,-40002,"该微信号已被绑定");	
			record.setWx(value);
		}else if ("qq".equals(flag)) {
			Debugger.doAssert(cabThirdParty == null,-40003,"该QQ号已被绑定");
			record.setQq(value);
		}else if ("sina".equals(flag)) {
			Debugger.doAssert(cabThirdParty == null,-40004,"该新浪账号已被绑定");
			record.setSina(value);
		}else if ("tcb".equals(flag)) {
			Debugger.doAssert(cabThirdParty == null,-40005,"该淘宠宝账号已被绑定");
			record.setTcb(value);
		}
		// The whole record is written, including any provider fields the caller left in it.
		cabThirdPartyMapper.insertThirdParty(record);
	}
	//解除绑定账号
	public void  unbindAccount(CabThirdParty record,String flag){
		// Unbinding blanks the chosen field to "" rather than null, which matches the blank
		// defaults that getMyBoundMessage returns.
		if ("cku".equals(flag)) {
			record.setCkuUserId("");
		}else if ("wx".equals(flag)) {
			record.setWx("");
		}else if ("qq".equals(flag)) {
			record.setQq("");
		}else if ("sina".equals(flag)) {
			record.setSina("");
		}else if ("tcb".equals(flag)) {
			record.setTcb("");
		}
		cabThirdPartyMapper.insertThirdParty(record);
	}
	//绑定手机号
	public void bindPhone(User user, String validation_code) throws ZAException {
		// The code is checked and consumed before the format and uniqueness checks run, so a later
		// failing check still uses up the code.
		validationCodeService.verifyCodeAndUse(user.getPhone(),validation_code);
		Debugger.doAssert(StringUtils.isMobile(user.getPhone()), -9, "非法手机号码");
		User u = userMapper.selectByUserPhone(user.getPhone());
		// Any existing user with this phone, including the caller, makes the bind fail with
		// -40000.
		Debugger.doAssert(u == null, -40000, "该手机号已被绑定");
		userMapper.updateByPrimaryKeySelective(user);
	}
	

//第三方登录
	public User thirdLogin(String type, String ip, String openId, String name, String avatar) throws Exception {
		User user = null;
		// type selects the provider field that openId is matched against.
		CabThirdParty ctp = cabThirdPartyMapper.selectByOpenId(type, openId);
		if (ctp != null) { //已绑定
			user = userMapper.selectByPrimaryId(ctp.getCabUserId());
			// When there is no link record, "-1" is passed to the member lookup. ckuUserId stays
			// "" unless a member is found, and it ends up as the user's vipNum.
			String dvUserId = "-1";
			String ckuUserId = "";
			CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(ctp.getCabUserId());
			if (cabThirdParty != null) {
				dvUserId = cabThirdParty.getCkuUserId();
			}
			CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);// 根据用户ID 查找会员信息
			if(ckuDvUserModel!=null){
				ckuUserId=ckuDvUserModel.getCkuId();
			}
			user.setVipNum(ckuUserId);
		}else //未绑定
			{
				user = new User();
				user.setUsername("");
				user.setPassword("");
				user.setPhone("");	
				user.setRegistIp(ip);    
				user.setName(name);
				user.setAvatar(avatar);
				userMapper.insertSelective(user);
				ctp = new CabThirdParty();
				// This relies on insertSelective having filled user.getId() with the generated
				// key.
				ctp.setCabUserId(user.getId().intValue());
				
				// Only wx, qq and sina set a field here; any other type creates a link record with
				// no provider value.
				if("wx".equals(type)) {
					ctp.setWx(openId);
					}else if("qq".equals(type)) {
					ctp.setQq(openId);	
					}else if("sina".equals(type)) {
					ctp.setSina(openId);
					}
				ctp.setCreateTime(new Date());				
				cabThirdPartyMapper.insertSelective(ctp);
			
			}
		
			// The token is registered with the real id before that id is cleared below.
			String token = TokenService.instance().registerToken(user.getId());
			String provinceName=null;
			if(user.getProvinceId()!=null){
				provinceName =provinceMapper.getProvince(user.getProvinceId().toString());
			}
			String cityName = null;
			if(user.getCityId()!=null){
				cityName =cityMapper.getCity(user.getCityId().toString());
			}
			String areaName = null;
			if(user.getAreaId()!=null){
				areaName = areaMapper.getArea(user.getAreaId().toString());
			}
	// The address uses the most specific chain present. For example, province "A", city "B" and no
	// area gives "A B"; a city with no province gives "".
	if(provinceName==null){
		user.setAddAess("");
	}else{
		if (cityName==null) {
			user.setAddAess(provinceName);
		}else {
			if(areaName==null){
				user.setAddAess(provinceName+" "+cityName);
			}else{
				user.setAddAess(provinceName+" "+cityName+" "+areaName);
			}
		}
			
		}
		// Internal and sensitive fields are cleared, so the caller gets profile data, the token
		// and the login type. Age is always set to "0".
		user.setToken(token);
		user.setPassword(null);
		user.setRegistIp(null);
		user.setUsername(null);
		user.setId(null);
		user.setCityId(null);
		user.setAreaId(null);
		user.setProvinceId(null);
		user.setPayPassWord(null);
		user.setCodeTime(null);
		user.setRandomCode(null);
		user.setCardId(null);
		user.setThreeLoginType(type);
		user.setAge("0");
		return user;
	}
	

	
	
}

/*
 * Manages user accounts: login and logout, registration, password reset and change, profile and
 * avatar updates, and a pay password tied to an external member record. Login and pay passwords
 * are stored as Base64 text of AES ciphertext and are decrypted whenever they are checked. Login
 * and pay-password checks compare a client-sent MD5 of the plain password joined with a dynamic
 * value. validateIdentities must run before setPayPassWord and updatePayPassWord, because it
 * stores the random code and time that they check against a 600000 ms window.
 */
package com.dralara.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.dao.UserMapper;
import com.dralara.model.CabThirdParty;
import com.dralara.model.User;
import com.zalravan.core.BaseDAOMapper;
import com.zalravan.core.BaseService;
import com.zalravan.core.ZAException;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuUserMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.model.CkuUser;
import com.zalravan.upyun.ImageFtp;
import com.zalravan.util.AESUtils;
import com.zalravan.util.Debugger;
import com.zalravan.util.MD5Generator;
import com.sys.dao.AreaMapper;
import com.sys.dao.CityMapper;
import com.sys.dao.ProvinceMapper;
import com.sys.service.TokenService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered as "userService"; BaseService gets its generic CRUD access from getDAO,
 * which returns userMapper.
 */
@Service("userService")
public class UserServiceImpl extends BaseService<User> {

    @Autowired
    public UserMapper userMapper;

    /**
     * verifyCodeAndUse is called by register, resetPassword and validateIdentities, each with the
     * phone the code was sent to.
     */
    @Autowired
    public ValidationCodeServiceImpl validationCodeService;
    
    @Autowired
    public CabThirdPartyMapper cabThirdPartyMapper;
    
    @Autowired
    public CkuDvUserMapper ckuDvUserMapper;
    
    @Autowired
    public CkuUserMapper ckuUserMapper;
    
	/**
	 * These three mappers turn the stored province, city and area ids into names, which login uses
	 * to build the address string.
	 */
	@Autowired
	public ProvinceMapper provinceMapper;
	@Autowired
	public CityMapper cityMapper;
	@Autowired
	public AreaMapper areaMapper;
    

    @Override
    protected BaseDAOMapper<User> getDAO() {
        return userMapper;
    }

    /**
     * Both the unknown-user failure (-20) and the wrong-password failure (-21) carry the same
     * message, so the caller sees the same text either way. The client must send MD5(plain
     * password + dynamic) computed with the same dynamic value passed here.
     */
    public User login(String username, String passwordMD5, String dynamic) throws Exception {
        User user = userMapper.selectByUsername(username);
        Debugger.doAssert(user != null, -20, "账户名或密码错误");
        String cryptedPassword = user.getPassword();
    	// The stored value is in the same Base64-of-AES form written by register, resetPassword
    	// and modifyPassword.
    	byte[] content = Base64.getDecoder().decode(cryptedPassword);
        String realPassword = new String(AESUtils.decrypt(content));
        String md5 = MD5Generator.generate(realPassword + dynamic);
        Debugger.doAssert(passwordMD5.equalsIgnoreCase(md5), -21, "账户名或密码错误");

        // The token is issued only after both checks above have passed.
        String token = TokenService.instance().registerToken(user.getId());
        
        String provinceName = null;
        if(user.getProvinceId()!=null){
        	provinceName = provinceMapper.getProvince(user.getProvinceId().toString());
        }
        String cityName = null;
        if(user.getCityId()!=null){
        	cityName = cityMapper.getCity(user.getCityId().toString());
        }
        String areaName = null;
        if(user.getAreaId()!=null){
        	areaName = areaMapper.getArea(user.getAreaId().toString());
        }
        // The address uses the longest run of names found from province downward. For example,
        // province and city found with area missing gives "province city". A missing province
        // gives "" even if city and area names exist.
        if(provinceName==null){
        	user.setAddAess("");
        }else if(cityName==null){
        	user.setAddAess(provinceName);
        }else if(areaName==null){
        	user.setAddAess(provinceName + " " + cityName);
        }else{
        	user.setAddAess(provinceName + " " + cityName + " " + areaName );
        }
        // 将是否有支付密码的字段赋值
        if(user.getPayPassWord()!=null && !"".equals(user.getPayPassWord())){
        	user.setHasPpsw(true);
        }
        // When no CabThirdParty row exists, "-1" is still used as the lookup key, so vipNum stays
        // "" unless a member matches that key.
        String dvUserId="-1";
        String ckuUserId = "";
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(user.getId().intValue());
		if(cabThirdParty!=null){
			dvUserId = cabThirdParty.getCkuUserId();
		}
		CkuDvUserModel ckuDvUserModel =ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		if (ckuDvUserModel!=null){
			ckuUserId =ckuDvUserModel.getCkuId();
		}
		user.setVipNum(ckuUserId);
		user.setToken(token);
		// Credentials, ids, location ids, the pay password, the random code and the card id are
		// cleared before the user object is returned to the caller.
		user.setPassword(null);
		user.setRegistIp(null);
		user.setUsername(null);
		user.setProvinceId(null);
		user.setCityId(null);
		user.setAreaId(null);
		user.setPayPassWord(null);
		user.setCodeTime(null);
		user.setRandomCode(null);
		user.setCardId(null);
		if(user.getAvatar()==null){
			user.setAvatar("");
		}
        return user;
    }


	/**
	 * Logout only invalidates the token in TokenService; no database row is touched.
	 */
	public void logout(String token) throws Exception {
        TokenService.instance().invalidToken(token);
    }

	/**
	 * 注册
	 */
    public User register(String username, String password, String phone, String code, String remoteAddr,String name,String realname) throws Exception {
        // A taken username is rejected with -40006 before any encryption or code check is done.
        User u = userMapper.selectByUsername(username);
        Debugger.doAssert(u == null, -40006, "用户已注册");

        byte[] bytes = AESUtils.encrypt(password.getBytes());
        String encryptPassword = Base64.getEncoder().encodeToString(bytes);

        // The SMS code is checked and consumed here, before the username and password format
        // checks that follow.
        validationCodeService.verifyCodeAndUse(phone, code);
        // The password must be printable ASCII of 6 to 20 characters. The username must be
        // printable ASCII of at most 50 characters.
        Debugger.doAssert(StringUtils.isAsciiPrintable(password) && password.length() >= 6 && password.length() <= 20, -21, "Invalid password value");
        Debugger.doAssert(StringUtils.isAsciiPrintable(username) && username.length() <= 50, -20, "Invalid username value");

        User user = new User();
        user.setUsername(username);
        user.setPassword(encryptPassword);
        user.setPhone(phone);
        user.setRegistIp(remoteAddr);
        user.setName(name);
        user.setRealName(StringUtils.defaultString(realname));
        // The lines below read user.getId(), so the insert must fill in the generated id.
        int affected = userMapper.insertSelective(user);
        Debugger.doAssert(affected > 0, -6, "Failed to insert user model");

        
        // Creates a binding row with only cabUserId set. login and setPayPassWord later look this
        // row up by user id to reach the external member.
        CabThirdParty cabThirdParty = new CabThirdParty();
        cabThirdParty.setCabUserId(user.getId().intValue());
        cabThirdPartyMapper.insertSelective(cabThirdParty);
        
        String token = TokenService.instance().registerToken(user.getId());
        user.setToken(token);
        user.setPassword(null);
        user.setRegistIp(null);
        user.setUsername(null);
  
        // A new account is returned with an empty avatar and age "0" as its defaults.
        user.setAvatar("");
        user.setAge("0");
        
        return user;
    }


    /**
     * No old password is needed here. The request must name the phone already stored for the
     * account (-9), and the code sent to that phone is then consumed.
     */
    public void resetPassword(String username, String password, String phone, String code) throws Exception {
    	User user = userMapper.selectByUsername(username);
    	Debugger.doAssert(user != null, -20, "找不到用户");
    	Debugger.doAssert(phone.equals(user.getPhone()), -9, "手机号与账户不符");
        validationCodeService.verifyCodeAndUse(phone, code);
        
        byte[] bytes = AESUtils.encrypt(password.getBytes());
        String encryptPassword = Base64.getEncoder().encodeToString(bytes);
        
        // The update object carries only the id and the new value, so the selective update changes
        // just the password column.
        User newUser = new User();
        newUser.setId(user.getId());
        newUser.setPassword(encryptPassword);
        int affected = userMapper.updateByPrimaryKeySelective(newUser);
        Debugger.doAssert(affected > 0, -6, "重置密码失败");
    }
    /**
     * Unlike login, the old password arrives in plain text and is compared directly with the
     * decrypted stored value.
     */
    public void modifyPassword(String username, String old_password, String new_password) throws Exception {
    	User user = userMapper.selectByUsername(username);
    	Debugger.doAssert(user != null, -20, "找不到用户");
    	
    	String cryptedPassword = user.getPassword();
    	byte[] content = Base64.getDecoder().decode(cryptedPassword);
        String realPassword = new String(AESUtils.decrypt(content));
        Debugger.doAssert(realPassword.equals(old_password), -21, "原密码错误");
        
        byte[] bytes = AESUtils.encrypt(new_password.getBytes());
        String encryptPassword = Base64.getEncoder().encodeToString(bytes);
        
    	User newUser = new User();
        newUser.setId(user.getId());
        newUser.setPassword(encryptPassword);
        int affected = userMapper.updateByPrimaryKeySelective(newUser);
        Debugger.doAssert(affected > 0, -6, "修改密码失败");
    }


    /**
     * Null arguments are skipped by the selective update, so their columns keep their values. The
     * returned count is 0 when no row has this id.
     */
    public int updateInfo(Long id, String name, Integer isFemale, String age,Integer province_id,Integer city_id,Integer area_id,String realName) throws Exception {
        User user = new User();
        user.setId(id);
        user.setName(name);
        user.setIsFemale(isFemale);
        user.setAge(age);
        user.setRealName(realName);
        user.setAreaId(area_id);
        user.setProvinceId(province_id);
        user.setCityId(city_id);
        int affected = userMapper.updateByPrimaryKeySelective(user);
        return affected;
    }

    /**
     * Runs a standalone round trip: it encrypts "123456", decrypts it again, and prints the MD5 of
     * the plain text joined with a fresh UUID. That printed value is what login expects from the
     * client when that UUID is the dynamic value.
     */
    public static void main(String[] args) throws Exception {
        UUID uuid = UUID.randomUUID();
        System.out.println(uuid);
        byte[] bytes = AESUtils.encrypt("123456".getBytes());
        String encryptPassword = Base64.getEncoder().encodeToString(bytes);
        System.out.println(encryptPassword);
        byte[] content = Base64.getDecoder().decode(encryptPassword);
        String realPassword = new String(AESUtils.decrypt(content));
        System.out.println(realPassword);
        String md5 = MD5Generator.generate(realPassword + uuid);
        System.out.println(md5);
    }
    
    // 16-character MD5 hex (middle part of the 32-character digest)
    private static String madeMD5forPW(String plainText) {     
          String result = null;     
          try {     
              MessageDigest md = MessageDigest.getInstance("MD5");     
              md.update(plainText.getBytes());     
              byte b[] = md.digest();     
              int i;     
              StringBuffer buf = new StringBuffer("");     
              for (int offset = 0; offset < b.length; offset++)     
              {     
                  // Corrects Java's signed bytes: byte -1 becomes 255 and prints "ff", and a value
                  // under 16 gets a leading zero, so 10 prints "0a". Every byte therefore gives
                  // two hex digits.
                  i = b[offset];     
                  if (i < 0)     
                      i += 256;     
                  if (i < 16)     
                      buf.append("0");     
                  buf.append(Integer.toHexString(i));     
              }     
              result = buf.toString().substring(8, 24);
          } catch (NoSuchAlgorithmException e) {     
              e.printStackTrace();     
          }     
          return result;     
    }

	/**
	 * The full row is loaded and written back with the new avatar. The old file is deleted only if
	 * the update changed a row and the old URL starts with ImageFtp.UPYUNWEBURL and is longer than
	 * that prefix. The prefix is stripped to get the storage path, so prefix + "/a/b.jpg" deletes
	 * "/a/b.jpg".
	 */
	public int updateAvatar(Long userId, String avatarUrl) {
		User user = userMapper.selectByPrimaryId(userId.intValue());
		String oldAvatar = user.getAvatar();
		user.setAvatar(avatarUrl);
		int i = userMapper.updateByPrimaryKeySelective(user);
		if(i>0 && oldAvatar!=null && !"".equals(oldAvatar) && oldAvatar.length()>ImageFtp.UPYUNWEBURL.length() 
				&& oldAvatar.startsWith(ImageFtp.UPYUNWEBURL)){
			ImageFtp.deleteFile(oldAvatar.replace(ImageFtp.UPYUNWEBURL, ""));
		}
		return i;
	}
	/**
	 * This is the first step of the pay-password flow. The returned UUID must be sent back to
	 * setPayPassWord, and the stored time starts the 600000 ms window.
	 */
	public String validateIdentities(Long userId,String code) throws ZAException {
		//通过当前登录用户信息中存储的phone确定验证码 
		User user = userMapper.selectByPrimaryId(userId.intValue());
		validationCodeService.verifyCodeAndUse(user.getPhone(), code);
		
		//生成随机码，存到数据库
		UUID uuid = UUID.randomUUID();
		Date date = new Date(); 
		user.setRandomCode(uuid.toString());
		user.setCodeTime(date);//提交到数据库的时间
		userMapper.updateByPrimaryKeySelective(user);
		
		return uuid.toString();
	}
	//实名认证  设置支付密码
	public void setPayPassWord(Long userId, String cardId, String uuid,
			String payPsw) throws Exception {


		User user = userMapper.selectByPrimaryId(userId.intValue());
		Date now = new Date();

		// 验证随机码是否有效
		Debugger.doAssert((now.getTime() - user.getCodeTime().getTime()) < 600000, -41002, "验证超时");
		Debugger.doAssert(uuid.equals(user.getRandomCode()), -41004, "随机码无效");
		// Follows the binding chain from user id to CabThirdParty, then to CkuDvUserModel, then to
		// the CkuUser list. Any missing link fails with -41005. The first CkuUser's idNum must
		// equal cardId.
		CabThirdParty obj = cabThirdPartyMapper.selectByUserId(userId.intValue());
		Debugger.doAssert(obj != null, -41005, "未绑定CKU会员");
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(obj.getCkuUserId());
		Debugger.doAssert(ckuDvUserModel != null, -41005, "未绑定CKU会员");
		List<CkuUser> list = ckuUserMapper.getUserMessage(ckuDvUserModel.getCkuId());
		Debugger.doAssert(!list.isEmpty(), -41005, "未绑定CKU会员");
		Debugger.doAssert(cardId.equals(list.get(0).getIdNum()), -41001, "身份证号不正确");
		byte[] bytes = AESUtils.encrypt(payPsw.getBytes());
		String encryptPassword = Base64.getEncoder().encodeToString(bytes);
		user.setPayPassWord(encryptPassword);
		user.setCardId(cardId);
		// 随机码只能用一次
		user.setRandomCode("");
		// The whole loaded row is written back, storing the encrypted pay password, the card id
		// and the cleared random code together.
		userMapper.updateByPrimaryKeySelective(user);
	}
	
	/**
	 * Fails with -41002 unless validateIdentities ran within the last 600000 ms. The old pay
	 * password is then decrypted and compared in plain text.
	 */
	public void updatePayPassWord(Long userId, String old_password, String new_password,
			String uuid) throws Exception {
		User user = userMapper.selectByPrimaryId(userId.intValue());

		Date now = new Date();
		Debugger.doAssert((now.getTime() - user.getCodeTime().getTime()) < 600000, -41002, "验证超时");

		Debugger.doAssert(user.getPayPassWord() != null, -41006, "未设置支付密码");
		byte[] content = Base64.getDecoder().decode(user.getPayPassWord());
		String realPassword = new String(AESUtils.decrypt(content));
		Debugger.doAssert(realPassword.equals(old_password), -21, "原密码错误");

		byte[] bytes = AESUtils.encrypt(new_password.getBytes());
		String encryptPassword = Base64.getEncoder().encodeToString(bytes);

		User newUser = new User();
		newUser.setId(userId);
		newUser.setPayPassWord(encryptPassword);
		userMapper.updateByPrimaryKeySelective(newUser);
	}

	//验证支付密码
	public void validatePayPassWord(Long userId, String payPsw,String dynamic) throws Exception {
		// Uses the same scheme as login: payPsw must equal MD5(decrypted pay password + dynamic),
		// compared case-insensitively, or it fails with -41003.
		User user = userMapper.selectByPrimaryId(userId.intValue());
		Debugger.doAssert(user.getPayPassWord() != null, -41006, "未设置支付密码");
		byte[] content = Base64.getDecoder().decode(user.getPayPassWord());
		String realPassword = new String(AESUtils.decrypt(content));
		
        String md5 = MD5Generator.generate(realPassword + dynamic);

		Debugger.doAssert(payPsw.equalsIgnoreCase(md5), -41003, "支付密码错误");
	}
}

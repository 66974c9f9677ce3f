/*
 * Holds a user account with login credentials, profile fields, location ids, a token and
 * verification-code fields, and can render a reduced JSON view of itself. Getters and setters are
 * plain and unchecked. The only logic is toOauthString, which picks a fixed subset of fields.
 */
package com.dralara.model;

import java.util.Date;
import net.sf.json.JSONObject;

public class User {
	/**
	 * id is a Long, while provinceId, cityId and areaId are Integers.
	 */
	private Long id;
	private String username;
	private String password;
	private String phone;
	private String name;
	private String realName;
	private String avatar;
	private String registIp;
	private String vipNum;
	private Integer provinceId;
	private Integer cityId;
	private Integer areaId;
	private String addAess;
	private String token;
	private String payPassWord;
	/**
	 * codeTime and randomCode are stored side by side, and no code here compares them or checks
	 * expiry.
	 */
	private Date codeTime;
	private String randomCode;
	private String cardId;
	private String threeLoginType;
	private String age;
	/**
	 * This is a primitive boolean, so it defaults to false and cannot be null, unlike the boxed
	 * flags below. The getter is isHasPpsw, which gives the bean property the name hasPpsw.
	 */
	private boolean hasPpsw;
	/**
	 * fullyRegistered and isFemale are Integer flags and stay null when unset, so unboxing them
	 * unchecked throws.
	 */
	private Integer fullyRegistered;
	private Integer isFemale;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getRegistIp() {
		return registIp;
	}

	public void setRegistIp(String registIp) {
		this.registIp = registIp;
	}

	public String getVipNum() {
		return vipNum;
	}

	public void setVipNum(String vipNum) {
		this.vipNum = vipNum;
	}

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public String getAddAess() {
		return addAess;
	}

	public void setAddAess(String addAess) {
		this.addAess = addAess;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPayPassWord() {
		return payPassWord;
	}

	public void setPayPassWord(String payPassWord) {
		this.payPassWord = payPassWord;
	}

	public Date getCodeTime() {
		return codeTime;
	}

	public void setCodeTime(Date codeTime) {
		this.codeTime = codeTime;
	}

	public String getRandomCode() {
		return randomCode;
	}

	public void setRandomCode(String randomCode) {
		this.randomCode = randomCode;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getThreeLoginType() {
		return threeLoginType;
	}

	public void setThreeLoginType(String threeLoginType) {
		this.threeLoginType = threeLoginType;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public boolean isHasPpsw() {
		return hasPpsw;
	}

	public void setHasPpsw(boolean hasPpsw) {
		this.hasPpsw = hasPpsw;
	}

	public Integer getFullyRegistered() {
		return fullyRegistered;
	}

	public void setFullyRegistered(Integer fullyRegistered) {
		this.fullyRegistered = fullyRegistered;
	}

	public Integer getIsFemale() {
		return isFemale;
	}

	public void setIsFemale(Integer isFemale) {
		this.isFemale = isFemale;
	}

	/**
	 * Builds a json-lib JSONObject from exactly seven fields: id, username, name, realName, phone,
	 * avatar and vipNum. password, payPassWord, token, randomCode, cardId and the remaining fields
	 * are never put, so they cannot appear in the output however they are set. Editing this list
	 * changes what every caller of the method exposes.
	 */
	public String toOauthString() {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		jo.put("username", username);
		jo.put("name", name);
		jo.put("realName", realName);
		jo.put("phone", phone);
		jo.put("avatar", avatar);
		jo.put("vipNum", vipNum);
		return jo.toString();
	}
}

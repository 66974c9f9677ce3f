package com.sys.service;

import com.sys.model.Oauth2Client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * OAuth2 授权码与访问令牌(内存保存)
 */
@Service
public class OAuthServiceImpl {
	public static final long EXPIRES_IN = 3600L;
	private final Map<String, String> authCodes = new ConcurrentHashMap<String, String>();
	private final Map<String, String> accessTokens = new ConcurrentHashMap<String, String>();
	@Autowired
	private Oauth2ClientServiceImpl oauth2ClientService;

	public boolean checkClientId(String clientId) {
		return oauth2ClientService.selectByClientId(clientId) != null;
	}

	public boolean checkClientSecret(String clientId, String clientSecret) {
		Oauth2Client client = oauth2ClientService.selectByClientId(clientId);
		return client != null && client.getClientSecret().equals(clientSecret);
	}

	public void addAuthCode(String authCode, String userInfo) {
		authCodes.put(authCode, userInfo);
	}

	/** 授权码只能用一次: 取出并删除, 无效时返回 null */
	public String consumeAuthCode(String authCode) {
		return authCodes.remove(authCode);
	}

	public void addAccessToken(String accessToken, String userInfo) {
		accessTokens.put(accessToken, userInfo);
	}

	/** 令牌对应的用户信息, 无效时返回 null */
	public String getUserInfoByAccessToken(String accessToken) {
		return accessTokens.get(accessToken);
	}
}

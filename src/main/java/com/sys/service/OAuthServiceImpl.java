/*
 * Keeps OAuth2 authorization codes and access tokens in memory, each tied to user info and to an
 * expiry EXPIRES_IN seconds ahead. Codes are stored under the key clientId + " " + code, so only
 * the client that asked for a code can redeem it, and redeeming removes it. Every add runs expire,
 * which also purges lapsed entries from all three maps. Reads check valid before touching the data
 * maps. The client checks look the client up through Oauth2ClientServiceImpl on each call.
 */
package com.sys.service;

import com.sys.model.Oauth2Client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * OAuth2 授权码与访问令牌(内存保存, EXPIRES_IN 秒后失效)
 */
@Service
public class OAuthServiceImpl {
	public static final long EXPIRES_IN = 3600L;
	private final Map<String, String> authCodes = new ConcurrentHashMap<String, String>();
	private final Map<String, String> accessTokens = new ConcurrentHashMap<String, String>();
	/** 授权码与访问令牌的失效时间(毫秒) */
	private final Map<String, Long> expiries = new ConcurrentHashMap<String, Long>();
	@Autowired
	private Oauth2ClientServiceImpl oauth2ClientService;

	public boolean checkClientId(String clientId) {
		return oauth2ClientService.selectByClientId(clientId) != null;
	}

	public boolean checkClientSecret(String clientId, String clientSecret) {
		Oauth2Client client = oauth2ClientService.selectByClientId(clientId);
		// Exact, case-sensitive comparison with the stored secret.
		return client != null && client.getClientSecret().equals(clientSecret);
	}

	/** 回调地址须在客户端登记的地址之下 */
	public boolean checkRedirectUri(String clientId, String redirectUri) {
		Oauth2Client client = oauth2ClientService.selectByClientId(clientId);
		return client != null && redirectUri != null && redirectUri.startsWith(client.getRedirectUri());
	}

	/** 授权码与申请它的客户端绑定 */
	public void addAuthCode(String clientId, String authCode, String userInfo) {
		String key = clientId + " " + authCode;
		expire(key);
		authCodes.put(key, userInfo);
	}

	/** 授权码只能由申请它的客户端用一次: 取出并删除, 无效时返回 null */
	public String consumeAuthCode(String clientId, String authCode) {
		String key = clientId + " " + authCode;
		// remove makes a second redemption of the same code return null.
		return valid(key) ? authCodes.remove(key) : null;
	}

	public void addAccessToken(String accessToken, String userInfo) {
		expire(accessToken);
		accessTokens.put(accessToken, userInfo);
	}

	/** 令牌对应的用户信息, 无效时返回 null */
	public String getUserInfoByAccessToken(String accessToken) {
		return valid(accessToken) ? accessTokens.get(accessToken) : null;
	}

	/** 记下新授权码或令牌的失效时间, 并清除已失效的 */
	private void expire(String key) {
		long now = System.currentTimeMillis();
		// Removing through the values view deletes the expiry entries themselves; the retainAll
		// calls below then drop codes and tokens whose key has no expiry left.
		expiries.values().removeIf(t -> t <= now);
		// Seconds to milliseconds: a call at now = 1,000,000 ms stores 1,000,000 + 3600 * 1000 =
		// 4,600,000.
		expiries.put(key, now + EXPIRES_IN * 1000);
		authCodes.keySet().retainAll(expiries.keySet());
		accessTokens.keySet().retainAll(expiries.keySet());
	}

	private boolean valid(String key) {
		Long expiry = expiries.get(key);
		// Strictly greater, matching the <= purge: at the exact expiry millisecond the key is
		// already invalid.
		return expiry != null && expiry > System.currentTimeMillis();
	}
}

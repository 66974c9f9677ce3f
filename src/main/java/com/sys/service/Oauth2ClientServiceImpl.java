/*
 * Spring service that forwards a client-id lookup to the mapper unchanged and returns whatever the
 * mapper yields, including for unknown ids.
 */
package com.sys.service;

import com.sys.dao.Oauth2ClientMapper;
import com.sys.model.Oauth2Client;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * OAuth2 已注册客户端
 */
@Service
public class Oauth2ClientServiceImpl {
	@Autowired
	private Oauth2ClientMapper oauth2ClientMapper;

	public Oauth2Client selectByClientId(String clientId) {
		return oauth2ClientMapper.selectByClientId(clientId);
	}
}

/*
 * Declares a lookup of one registered OAuth2 client by its client id.
 */
package com.sys.dao;

import com.sys.model.Oauth2Client;

public interface Oauth2ClientMapper {
	public Oauth2Client selectByClientId(String clientId);
}

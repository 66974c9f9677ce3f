/*
 * Plain bean for one registered OAuth2 client: its id, secret, display name and callback address,
 * each with a getter and a setter.
 */
package com.sys.model;

public class Oauth2Client {
	private String clientId;
	private String clientSecret;
	private String clientName;
	/**
	 * Base callback address; OAuthServiceImpl accepts any redirect URI that starts with this
	 * string.
	 */
	private String redirectUri;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}
}

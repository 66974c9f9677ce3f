/*
 * Client for an external session server whose base URL is read from the session_server_url config
 * key on every call. Registering a user id POSTs and returns a token, verifying a token GETs its
 * user id back, and invalidating DELETEs it. Each call asserts through Debugger.doAssert, with
 * code -30, that the HTTP status is 200 and that the JSON rc is 0, reporting the body or msg
 * otherwise.
 */
package com.sys.service;

import com.zalravan.util.Debugger;
import com.zalravan.util.HttpClientUtil;
import com.zalravan.util.HttpResult;
import com.zalravan.util.SysConfig;

import net.sf.json.JSONObject;

public class TokenService
{
	/**
	 * Shared instance returned by instance(); the public constructor still allows others, though
	 * none holds state.
	 */
	private static TokenService s_service = new TokenService();
	public TokenService()
	{
	}
	public static TokenService instance()
	{
		return s_service;
	}

	public long verifyTokenUser( String token ) throws Exception 
	{
		String sessionSrvUrl = SysConfig.getInstance().getProperty( "session_server_url" );
		HttpResult hr = HttpClientUtil.get(null, sessionSrvUrl + "/session?token=" + token, null );
		Debugger.doAssert( hr.getResultCode() == 200, -30, "%s", hr.getResponseBody() );
		JSONObject jo = JSONObject.fromObject( hr.getResponseBody() );
		long rc = jo.getLong( "rc" );
		Debugger.doAssert( rc == 0, -30, jo.getString( "msg" ) );
		long userId = jo.getLong( "userId" );
		return userId;
	}

	public void invalidToken( String token ) throws Exception 
	{
		String sessionSrvUrl = SysConfig.getInstance().getProperty( "session_server_url" );
		HttpResult hr = HttpClientUtil.delete(null, sessionSrvUrl + "/session?token=" + token, null );
		Debugger.doAssert( hr.getResultCode() == 200, -30, "%s", hr.getResponseBody() );
		JSONObject jo = JSONObject.fromObject( hr.getResponseBody() );
		long rc = jo.getLong( "rc" );
		Debugger.doAssert( rc == 0, -30, jo.getString( "msg" ) );
	}

	public String registerToken( Long userId ) throws Exception 
	{
		//调用session服务
		String sessionSrvUrl = SysConfig.getInstance().getProperty( "session_server_url" );
		
		//插入一行session记录
		HttpResult hr = HttpClientUtil.post(null, sessionSrvUrl + "/session?userId=" + userId, null );
		Debugger.doAssert( hr.getResultCode() == 200, -30, "%s", hr.getResponseBody() );
		JSONObject jo = JSONObject.fromObject( hr.getResponseBody() );
		long rc = jo.getLong( "rc" );
		Debugger.doAssert( rc == 0, -30, jo.getString( "msg" ) );
		String token = jo.getString( "token" );
		return token;
	}
}

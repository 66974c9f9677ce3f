/*
 * The client side of the OAuth2 flow that Oauth2AuthorizeController serves. It calls the server
 * through URLs built from SERVICEURL and configuration loaded once in a static block. sendCode and
 * getCode send the browser to the authorize endpoint. sendCode names getAccessToken as the
 * callback, and getAccessToken exchanges the returned code for a token over HTTP and writes it as
 * JSON. getUserInfo sends a token to the userInfo endpoint and relays the reply. A missing input
 * sends the browser back one step: no code goes to getCode, and no token goes to getAccessToken.
 */
package com.sys.controller;

import com.zalravan.core.RESTResponse;
import com.zalravan.util.ServletUtils;
import com.zalravan.util.SysConfig;
import com.sys.service.OAuthServiceImpl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.URLConnectionClient;
import org.apache.oltu.oauth2.client.request.OAuthBearerClientRequest;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.client.response.OAuthResourceResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * OAuth2 客户端:跳转到redirect_uri并携带code值，需要用户传入access_token进行校验并返回用户信息
 * 
 * @ClassName com.sys.controller.Oauth2ClientController
 */
@Controller
@RequestMapping("oauth2Client")
public class Oauth2ClientController {

	@Autowired
	private OAuthServiceImpl oAuthService;
	/**
	 * These values are read once when the class loads and are shared by every request. A missing
	 * property leaves the value null, and the built URLs then contain "null".
	 */
	private static String LOCALURL = null;
	private static String SERVICEURL = null;
	private static String CLIENTID = null;
	private static String CLIENTSECRET = null;

	static {
		LOCALURL = SysConfig.getInstance().getProperty("localurl");
		SERVICEURL = SysConfig.getInstance().getProperty("serviceurl");
		CLIENTID = SysConfig.getInstance().getProperty("clientid");
		CLIENTSECRET = SysConfig.getInstance().getProperty("clientsecret");
	}

	@ResponseBody
	@RequestMapping("getClientId")
	public void getClientId(HttpServletRequest request,
			HttpServletResponse response) throws OAuthSystemException,
			IOException {
		RESTResponse result = null;
		try {
			// Only the client id is exposed here. The client secret stays on the server side and
			// is used only in the token request.
			result = new RESTResponse("clientId", CLIENTID);
		} catch (Exception e) {
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
	}

	@RequestMapping("sendCode")
	public ModelAndView sendCode(HttpServletRequest request,
			HttpServletResponse response) throws OAuthSystemException,
			IOException {
		// URLs are joined by plain concatenation, so SERVICEURL must end with "/". For example,
		// "X/" gives "X/oauth2/authorize.do".
		OAuthClientRequest.AuthenticationRequestBuilder builder = OAuthClientRequest
				.authorizationLocation(SERVICEURL + "oauth2/authorize.do");
		OAuthClientRequest oAuthRequest = builder
				.setClientId(CLIENTID)
				.setRedirectURI(
						LOCALURL + "oauth2Client/getAccessToken.do")
				.setResponseType("code").buildQueryMessage();
		// buildQueryMessage puts client_id, redirect_uri and response_type into the query of this
		// location.
		response.sendRedirect(oAuthRequest.getLocationUri());
		return null;
	}

	@RequestMapping("getCode")
	public ModelAndView getCode(HttpServletRequest request,
			HttpServletResponse response) throws OAuthSystemException,
			IOException {
		ModelAndView mav = new ModelAndView();
		String authCode = request.getParameter("code");
		// When the server has redirected back with a code, the code is printed and an empty
		// ModelAndView is returned. Without a code, the browser is sent to authorize with getCode
		// as the callback.
		if (!StringUtils.isEmpty(authCode)) {
			System.out.print("authCode===" + authCode);
			return mav;
		}
		OAuthClientRequest.AuthenticationRequestBuilder builder = OAuthClientRequest
				.authorizationLocation(SERVICEURL + "oauth2/authorize.do");
		OAuthClientRequest oAuthRequest = builder
				.setClientId(CLIENTID)
				.setRedirectURI(
						LOCALURL + "oauth2Client/getCode.do")
				.setResponseType("code").buildQueryMessage();
		response.sendRedirect(oAuthRequest.getLocationUri());
		return null;
	}

	@RequestMapping("getAccessToken")
	public Object getAccessToken(HttpServletRequest request,
			HttpServletResponse response) throws OAuthSystemException,
			OAuthProblemException, IOException {
		ModelAndView mav = new ModelAndView();

		String authCode = request.getParameter("code");
		// Without a code, the browser goes through getCode, which starts the authorization step
		// again.
		if(StringUtils.isEmpty(authCode)){
			mav.setViewName("redirect:/oauth2Client/getCode.do");
			return mav;
		}
		OAuthClientRequest oauthRequest = OAuthClientRequest
				.tokenLocation(SERVICEURL + "oauth2/accessToken.do")
				.setGrantType(GrantType.AUTHORIZATION_CODE).setClientId(CLIENTID)
				.setClientSecret(CLIENTSECRET)
				.setRedirectURI(LOCALURL + "oauth2Client/getCode.do")
				.setCode(authCode).buildQueryMessage();

		OAuthClient oAuthClient = new OAuthClient(new URLConnectionClient());

		// Performs the HTTP token exchange against the accessToken endpoint. Oltu throws
		// OAuthProblemException when the server replies with an OAuth error.
		OAuthJSONAccessTokenResponse oAuthResponse = oAuthClient
				.accessToken(oauthRequest);
		String accessToken = oAuthResponse.getAccessToken();
		String expiresIn = oAuthResponse.getExpiresIn().toString();
		// 不输出令牌本身
		System.out.printf("accessToken======" + (accessToken == null ? "null" : "***"));
		System.out.printf("expiresIn======" + expiresIn);
		
		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html");
		// The JSON is built by joining strings, with both values quoted. For example, the token
		// "abc" with expiry 3600 becomes { "accessToken": "abc", "expiresIn": "3600" }.
		response.getWriter().write("{ \"accessToken\": "+"\""+accessToken+"\", \"expiresIn\": "+"\""+expiresIn+"\" }");
		// The body has already been written, so returning null stops Spring from rendering a view.
		return null;
	}

	@RequestMapping("getUserInfo")
	public Object getUserInfo(HttpServletRequest request,
			HttpServletResponse response) throws OAuthSystemException,
			OAuthProblemException, IOException {
		ModelAndView mav = new ModelAndView();

		String accessToken = request.getParameter("access_token");
		if(StringUtils.isEmpty(accessToken)){
			mav.setViewName("redirect:/oauth2Client/getAccessToken.do");
			return mav;
		}
		OAuthClientRequest bearerClientRequest = new OAuthBearerClientRequest(
				SERVICEURL + "oauth2/userInfo.do").setAccessToken(
				accessToken).buildQueryMessage();
		OAuthClient oAuthClient = new OAuthClient(new URLConnectionClient());
		// The token travels as a query parameter on a GET, which matches the QUERY style the
		// userInfo endpoint reads.
		OAuthResourceResponse resourceResponse = oAuthClient.resource(
				bearerClientRequest, "GET",
				OAuthResourceResponse.class);
		
		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html");
		// The server's body, the stored user string, is passed to the caller unchanged.
		response.getWriter().write(resourceResponse.getBody());
		return null;
	}
}

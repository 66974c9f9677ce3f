/*
 * OAuth2 authorization-server endpoints built on Apache Oltu. The calls must come in order:
 * authorize issues a code, accessToken exchanges it, and userInfo reads the result. authorize
 * checks the client id and its registered redirect URI. It shows the "oauth2login" view until a
 * POST carries valid credentials, then stores a new code with the user's OAuth string and
 * redirects to the client. accessToken checks the client secret, consumes the code and stores a
 * new token linked to the same user string. userInfo returns that string for the token.
 * OAuthServiceImpl holds all the state shared between the steps.
 */
package com.sys.controller;

import com.alibaba.druid.util.StringUtils;
import com.dralara.model.User;
import com.dralara.service.UserServiceImpl;
import com.sys.service.OAuthServiceImpl;
import com.sys.service.Oauth2ClientServiceImpl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.oltu.oauth2.as.issuer.MD5Generator;
import org.apache.oltu.oauth2.as.issuer.OAuthIssuerImpl;
import org.apache.oltu.oauth2.as.request.OAuthAuthzRequest;
import org.apache.oltu.oauth2.as.request.OAuthTokenRequest;
import org.apache.oltu.oauth2.as.response.OAuthASResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.OAuthResponse;
import org.apache.oltu.oauth2.common.message.types.ParameterStyle;
import org.apache.oltu.oauth2.common.message.types.ResponseType;
import org.apache.oltu.oauth2.rs.request.OAuthAccessResourceRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * OAuth2 授权服务
 *
 *@ClassName com.sys.controller.Oauth2AuthorizeController
 */
@Controller
@RequestMapping("oauth2")
public class Oauth2AuthorizeController {

	@Autowired
	private OAuthServiceImpl oAuthService;
	@Autowired
	private Oauth2ClientServiceImpl oauth2ClientService;
	@Autowired
	UserServiceImpl userService;

	@RequestMapping("authorize")
	public Object authorize(Model model, HttpServletRequest request)
			throws OAuthSystemException, OAuthProblemException {
		// The ModelAndView is used only on the successful path, where it becomes the redirect back
		// to the client.
		ModelAndView mav = new ModelAndView();
		// 构建OAuth 授权请求
		OAuthAuthzRequest oAuthzRequest = new OAuthAuthzRequest(request);
		// 检查传入的客户端id是否正确
		String clientId = oAuthzRequest.getClientId();
		// An unknown client id is rejected with a 400 "invalid_client" JSON body before the
		// redirect URI is checked or the user is asked to log in.
		if (!oAuthService.checkClientId(clientId)) {
			OAuthResponse oAuthResponse = OAuthASResponse
					.errorResponse(HttpServletResponse.SC_BAD_REQUEST)
					.setError("invalid_client")
					.setErrorDescription("无效的客户端Id").buildJSONMessage();
			return new ResponseEntity(oAuthResponse.getBody(),
					HttpStatus.valueOf(oAuthResponse.getResponseStatus()));
		}
		// 只跳转到客户端登记的回调地址
		if (!oAuthService.checkRedirectUri(clientId, oAuthzRequest.getRedirectURI())) {
			// The redirect URI is checked before the login view is shown, so credentials are never
			// collected for a redirect that is not registered.
			return errorResponse(HttpServletResponse.SC_BAD_REQUEST, "invalid_request", "未登记的回调地址");
		}

		String userInfo = "";
		// 判断用户是否已经登录
		User user = login(request);
		
		//用户未登录导向登录页面
		if(null==user){
			// The client record is passed to the login view, and the same authorize URL, with its
			// parameters, is posted back with the credentials.
			model.addAttribute("client", oauth2ClientService.selectByClientId(oAuthzRequest.getClientId()));
			return "oauth2login";
		}
		// This string is stored with the code and later returned unchanged by the userInfo
		// endpoint.
		userInfo = user.toOauthString();
		
		// 生成授权码
		String authCode = null;
		// 判断 response_type 是否为 code
		String responseType = oAuthzRequest.getParam("response_type");
		// A code is issued and stored only for response_type "code". Any other value leaves
		// authCode null, and the redirect then carries no code.
		if (responseType.equals(ResponseType.CODE.toString())) {
			OAuthIssuerImpl oAuthIssuerImpl = new OAuthIssuerImpl(
					new MD5Generator());
			authCode = oAuthIssuerImpl.authorizationCode();
			oAuthService.addAuthCode(clientId, authCode, userInfo);
		}
		// 进行 OAuth响应构建
		OAuthASResponse.OAuthAuthorizationResponseBuilder builder = OAuthASResponse
				.authorizationResponse(request,
						HttpServletResponse.SC_FOUND);
		// 设置授权码
		builder.setCode(authCode);
		// 构建响应
		String redirectURI = oAuthzRequest.getParam("redirect_uri");
		// The redirect URI used here is the parameter that checkRedirectUri approved above.
		final OAuthResponse response = builder.location(redirectURI)
				.buildBodyMessage();

		final HttpHeaders headers = new HttpHeaders();
		try {
			headers.setLocation(new URI(response.getLocationUri()));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		// Spring's redirect view adds model attributes to the target URL as query parameters, so
		// the client receives the code as "?code=...".
		mav.addObject("code", authCode);
		mav.setViewName("redirect:" + redirectURI);
		return mav;
	}

	/**
	 * 用授权码换取访问令牌
	 */
	@RequestMapping("accessToken")
	public Object accessToken(HttpServletRequest request)
			throws OAuthSystemException, OAuthProblemException {
		// The Oltu token request checks the grant parameters and throws OAuthProblemException when
		// required ones are missing.
		OAuthTokenRequest tokenRequest = new OAuthTokenRequest(request);
		if (!oAuthService.checkClientSecret(tokenRequest.getClientId(), tokenRequest.getClientSecret())) {
			return errorResponse(HttpServletResponse.SC_BAD_REQUEST, "invalid_client", "无效的客户端");
		}
		// The code is looked up for this client. A null result covers unknown codes, codes that
		// have already been used and codes from another client, and it ends the request with
		// "invalid_grant".
		String userInfo = oAuthService.consumeAuthCode(tokenRequest.getClientId(), tokenRequest.getCode());
		if (userInfo == null) {
			return errorResponse(HttpServletResponse.SC_BAD_REQUEST, "invalid_grant", "无效的授权码");
		}
		String accessToken = new OAuthIssuerImpl(new MD5Generator()).accessToken();
		oAuthService.addAccessToken(accessToken, userInfo);
		// expires_in is taken from OAuthServiceImpl.EXPIRES_IN, so the lifetime the client is told
		// matches the service's constant.
		OAuthResponse response = OAuthASResponse.tokenResponse(HttpServletResponse.SC_OK)
				.setAccessToken(accessToken).setExpiresIn(String.valueOf(OAuthServiceImpl.EXPIRES_IN))
				.buildJSONMessage();
		return new ResponseEntity(response.getBody(), HttpStatus.valueOf(response.getResponseStatus()));
	}

	/**
	 * 用访问令牌获取用户信息
	 */
	@RequestMapping("userInfo")
	public Object userInfo(HttpServletRequest request)
			throws OAuthSystemException, OAuthProblemException {
		// ParameterStyle.QUERY reads the token only from the access_token query parameter, which
		// is how Oauth2ClientController sends it.
		OAuthAccessResourceRequest resourceRequest = new OAuthAccessResourceRequest(request, ParameterStyle.QUERY);
		String userInfo = oAuthService.getUserInfoByAccessToken(resourceRequest.getAccessToken());
		if (userInfo == null) {
			return errorResponse(HttpServletResponse.SC_UNAUTHORIZED, "invalid_token", "无效的访问令牌");
		}
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.valueOf("application/json;charset=UTF-8"));
		// The stored user string is returned unchanged as a JSON body, so toOauthString decides
		// the format.
		return new ResponseEntity(userInfo, headers, HttpStatus.OK);
	}

	/**
	 * Builds an Oltu JSON error body and returns it with the same HTTP status and a UTF-8 JSON
	 * content type.
	 */
	private ResponseEntity errorResponse(int status, String error, String description) throws OAuthSystemException {
		OAuthResponse oAuthResponse = OAuthASResponse.errorResponse(status).setError(error)
				.setErrorDescription(description).buildJSONMessage();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.valueOf("application/json;charset=UTF-8"));
		return new ResponseEntity(oAuthResponse.getBody(), headers, HttpStatus.valueOf(status));
	}

	/**
	 * 开发者平台登录
	 * 
	 * @param request
	 * @return
	 */
	private User login(HttpServletRequest request) {
		// A GET always counts as "not logged in", so the first visit to authorize shows the login
		// page. Only a POST with credentials can log in.
		if ("get".equalsIgnoreCase(request.getMethod())) {
			return null;
		}
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
			return null;
		}
		try {
			// The password is hashed together with a fresh random UUID, and the UUID is passed
			// along, so the plain password is not handed to userService.login.
			UUID dynamic = UUID.randomUUID();
			String md5 = com.zalravan.util.MD5Generator.generate(password + dynamic.toString());
			User user = userService.login(username, md5, dynamic.toString());
			if (user == null) {
				// A null user is turned into an exception so that bad credentials and service
				// errors share one error path.
				throw new Exception();
			}
			return user;
		} catch (Exception e) {
			// The view sees the exception class name. For bad credentials this is
			// "登录失败:java.lang.Exception".
			request.setAttribute("error", "登录失败:" + e.getClass().getName());
			return null;
		}
	}

}

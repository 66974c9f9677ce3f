/*
 * Handles the front-end login request at ckuLoginUser/login. Both parameters are optional, so
 * either may arrive as null. The request, user name and password go to the login service, and the
 * string it returns is written straight to the response as UTF-8 text/html. Any exception is
 * logged and turns into a 500 status.
 */
package com.zalravan.controller;

import com.zalravan.service.CkuLoginUserServiceImpl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 前台登录Controller
 */
@Controller
@RequestMapping("ckuLoginUser")
public class CkuLoginUserController {

    private static final Logger logger = Logger.getLogger(CkuLoginUserController.class);

    @Autowired
    public CkuLoginUserServiceImpl ckuLoginUserService;

    /**
     * 前台用户登录
     */
    @RequestMapping("/login")
    @ResponseBody
    public void login(@RequestParam(value = "userName", required = false) String userName, @RequestParam(value = "pwd", required = false) String pwd, HttpServletResponse response, HttpServletRequest request) {
        try {
            // The encoding must be set before getWriter is called, or the writer keeps the
            // container's default charset.
            response.setCharacterEncoding("UTF-8");
            response.setContentType("text/html");
            HttpSession session = request.getSession();
            String result = this.ckuLoginUserService.login(request,userName, pwd);
            response.getWriter().write(result);
        } catch (Exception e) {
            logger.error(e);
            // No body is written on failure, so the client only sees the 500 status.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
}

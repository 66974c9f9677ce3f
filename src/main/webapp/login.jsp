<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>管理员登录</title></head><body>
<h2>管理员登录</h2>
<form method="post" action="${pageContext.request.contextPath}/sys/login.do">
用户名 <input name="userName"/><br/>
密码 <input type="password" name="password"/><br/>
<input type="submit" value="登录"/>
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>添加管理员</title></head><body>
<form method="post" action="${pageContext.request.contextPath}/sys/addUser.do">
用户名 <input name="userName" value="${sysUser.userName}"/><br/>
密码 <input type="password" name="password"/><br/>
角色 <select name="role"><option value="1">超级管理员</option><option value="2">管理员</option></select><br/>
<input type="submit" value="添加"/>
</form>
</body></html>

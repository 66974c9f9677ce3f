<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>授权码</title></head><body>
<h2>授权码: <c:out value="${param.code}"/></h2>
<a href="getAccessToken.do?code=<c:out value='${param.code}'/>">获取访问令牌</a>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>授权登录</title></head><body>
<h2><c:out value="${client.clientName}"/> 请求使用您的账号登录</h2>
<c:if test="${not empty error}"><p style="color:red"><c:out value="${error}"/></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/oauth2/authorize.do">
<input type="hidden" name="client_id" value="<c:out value='${param.client_id}'/>"/>
<input type="hidden" name="response_type" value="<c:out value='${param.response_type}'/>"/>
<input type="hidden" name="redirect_uri" value="<c:out value='${param.redirect_uri}'/>"/>
用户名 <input name="username"/><br/>
密码 <input type="password" name="password"/><br/>
<input type="submit" value="授权并登录"/>
</form>
</body></html>

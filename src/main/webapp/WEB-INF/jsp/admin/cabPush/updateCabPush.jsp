<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>推送消息</title></head><body>
<form method="post" action="${pageContext.request.contextPath}/cabPush/${empty cabPush ? 'addCabPush' : 'updateCabPush'}.do">
<c:if test="${not empty cabPush}"><input type="hidden" name="id" value="${cabPush.id}"/></c:if>
内容 <textarea name="content"><c:out value="${cabPush.content}"/></textarea><br/>
类型 <input name="type" value="${cabPush.type}"/><br/>
类型ID <input name="typeId" value="${cabPush.typeId}"/><br/>
<input type="submit" value="保存"/>
</form>
</body></html>

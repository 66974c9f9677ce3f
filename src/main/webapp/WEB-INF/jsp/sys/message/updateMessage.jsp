<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>推荐消息</title></head><body>
<form method="post" action="${pageContext.request.contextPath}/message/${empty item.id ? 'addMessage' : 'updateMessage'}.do">
<c:if test="${not empty item.id}"><input type="hidden" name="id" value="${item.id}"/></c:if>
标题 <input name="title" value="<c:out value='${item.title}'/>"/><br/>
类型 <input name="type" value="${item.type}"/><br/>
内容 <textarea name="content"><c:out value="${item.content}"/></textarea><br/>
<input type="submit" value="保存"/>
</form>
</body></html>

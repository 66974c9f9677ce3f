<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>error</title>
<c:if test="${not empty toPage}"><meta http-equiv="refresh" content="2;url=${pageContext.request.contextPath}/${toPage}"/></c:if>
</head><body>
<p>${message}</p>
<c:if test="${not empty toPage}"><a href="${pageContext.request.contextPath}/${toPage}">继续</a></c:if>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>直播内容</title></head><body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<form action="${ctx}/live/listContent.do">标题 <input name="title" value="${param.title}"/> <input type="submit" value="查询"/></form>
<a href="${ctx}/live/preAddContent.do">添加直播内容</a> 共 ${items.totalCount} 条
<table border="1">
<tr><th>ID</th><th>标题</th><th>视频地址</th><th>时间</th><th></th></tr>
<c:forEach var="c" items="${items.list}">
<tr><td>${c.contentId}</td><td>${c.title}</td><td>${c.videoUrl}</td>
<td><fmt:formatDate value="${c.createDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td><a href="${ctx}/live/preUpdateContent.do?id=${c.contentId}">修改</a>
<a href="#" onclick="fetch('${ctx}/live/deleteContent.do?id=${c.contentId}').then(function(){location.reload()});return false;">删除</a></td></tr>
</c:forEach>
</table>
<c:if test="${items.totalCount > 0}"><c:forEach begin="0" end="${items.totalCount - 1}" step="10" var="s" varStatus="st">
<c:url var="p" value="/live/listContent.do"><c:param name="_start" value="${s}"/><c:param name="title" value="${param.title}"/></c:url>
<a href="${p}">${st.count}</a>
</c:forEach></c:if>
</body></html>

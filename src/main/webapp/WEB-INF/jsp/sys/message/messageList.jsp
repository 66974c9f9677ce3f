<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>推荐消息</title>
<script>function act(u){fetch(u).then(function(r){return r.json()}).then(function(j){alert(j.msg);location.reload()});return false;}</script>
</head><body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<form action="${ctx}/message/getList.do">类型 <input name="type" value="${param.type}"/> 标题 <input name="title" value="${param.title}"/> <input type="submit" value="查询"/></form>
<a href="${ctx}/message/toUpdate.do?type=add">添加推荐消息</a> 共 ${pageList.totalCount} 条
<table border="1">
<tr><th>ID</th><th>标题</th><th>内容</th><th>类型</th><th>创建时间</th><th>状态</th><th></th></tr>
<c:forEach var="m" items="${pageList.list}">
<tr><td>${m.id}</td><td><c:out value="${m.title}"/></td><td><c:out value="${m.content}"/></td><td>${m.type}</td>
<td><fmt:formatDate value="${m.createTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td>${m.status == 1 ? '已审核' : '未审核'}</td>
<td><a href="${ctx}/message/toUpdate.do?type=edit&id=${m.id}">修改</a>
<a href="#" onclick="return act('${ctx}/message/deleteMessage.do?id=${m.id}')">删除</a>
<c:if test="${m.status != 1}"><a href="#" onclick="return act('${ctx}/message/changeStatus.do?id=${m.id}')">审核</a></c:if></td></tr>
</c:forEach>
</table>
<c:if test="${pageList.totalCount > 0}"><c:forEach begin="0" end="${pageList.totalCount - 1}" step="20" var="s" varStatus="st">
<c:url var="u" value="/message/getList.do"><c:param name="_start" value="${s}"/><c:param name="type" value="${param.type}"/><c:param name="title" value="${param.title}"/></c:url>
<a href="${u}">${st.count}</a>
</c:forEach></c:if>
<p>群发短信 <input id="sms"/> <button onclick="return act('${ctx}/message/sendMessage.do?content='+encodeURIComponent(document.getElementById('sms').value))">发送</button></p>
</body></html>

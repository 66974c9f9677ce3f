<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>推送消息</title>
<script>function act(u){fetch(u).then(function(r){return r.json()}).then(function(j){alert(j.msg);location.reload()});return false;}</script>
</head><body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<form action="${ctx}/cabPush/getList.do">内容 <input name="content" value="${param.content}"/> <input type="submit" value="查询"/></form>
<a href="${ctx}/cabPush/toUpdate.do?type=add">添加推送消息</a> 共 ${pageList.totalCount} 条
<table border="1">
<tr><th>ID</th><th>内容</th><th>类型</th><th>类型ID</th><th>创建人</th><th>创建时间</th><th>状态</th><th></th></tr>
<c:forEach var="p" items="${pageList.list}">
<tr><td>${p.id}</td><td><c:out value="${p.content}"/></td><td>${p.type}</td><td>${p.typeId}</td><td>${p.createUser}</td>
<td><fmt:formatDate value="${p.createDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td>${p.status == 1 ? '已审核' : '未审核'}</td>
<td><a href="${ctx}/cabPush/toUpdate.do?type=edit&id=${p.id}">修改</a>
<a href="#" onclick="return act('${ctx}/cabPush/deleteCabPush.do?id=${p.id}')">删除</a>
<c:if test="${p.status != 1}"><a href="#" onclick="return act('${ctx}/cabPush/changeStatus.do?id=${p.id}')">审核</a></c:if></td></tr>
</c:forEach>
</table>
<c:if test="${pageList.totalCount > 0}"><c:forEach begin="0" end="${pageList.totalCount - 1}" step="20" var="s" varStatus="st">
<c:url var="u" value="/cabPush/getList.do"><c:param name="_start" value="${s}"/><c:param name="content" value="${param.content}"/></c:url>
<a href="${u}">${st.count}</a>
</c:forEach></c:if>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>管理员</title></head><body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<form action="${ctx}/sys/listUser.do">用户名 <input name="userName" value="${param.userName}"/> <input type="submit" value="查询"/></form>
<a href="${ctx}/sys/preAddUser.do">添加管理员</a> 共 ${pageList.totalCount} 条
<table border="1">
<tr><th>ID</th><th>用户名</th><th>角色</th><th>已删除</th><th>登录次数</th><th>创建时间</th><th>最后登录</th><th></th></tr>
<c:forEach var="u" items="${pageList.list}">
<tr><td>${u.userId}</td><td>${u.userName}</td><td>${u.role}</td><td>${u.isdel}</td><td>${u.loginCount}</td>
<td><fmt:formatDate value="${u.createDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td><fmt:formatDate value="${u.lastLoginDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
<td><a href="#" onclick="fetch('${ctx}/sys/delUser.do?id=${u.userId}').then(function(){location.reload()});return false;">删除</a></td></tr>
</c:forEach>
</table>
<c:if test="${pageList.totalCount > 0}"><c:forEach begin="0" end="${pageList.totalCount - 1}" step="20" var="s" varStatus="st">
<c:url var="p" value="/sys/listUser.do"><c:param name="_start" value="${s}"/><c:param name="userName" value="${param.userName}"/></c:url>
<a href="${p}">${st.count}</a>
</c:forEach></c:if>
</body></html>

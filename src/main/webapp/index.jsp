<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>管理后台</title></head><body>
<h2>管理后台</h2>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<ul>
<li><a href="${ctx}/sys/listUser.do">管理员</a></li>
<li><a href="${ctx}/live/listContent.do">直播内容</a></li>
<li><a href="${ctx}/cabPush/getList.do">推送消息</a></li>
<li><a href="${ctx}/message/getList.do">推荐消息</a></li>
<li><a href="${ctx}/sys/logout.do">退出登录</a></li>
</ul>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>修改直播内容</title></head><body>
<form method="post" action="${pageContext.request.contextPath}/live/updateContent.do">
<input type="hidden" name="contentId" value="${cabLiveContent.contentId}"/>
标题 <input name="title" value="${cabLiveContent.title}"/><br/>
视频地址 <input name="videoUrl" value="${cabLiveContent.videoUrl}"/><br/>
时间 <input name="createDate" value="<fmt:formatDate value="${cabLiveContent.createDate}" pattern="yyyy-MM-dd HH:mm:ss"/>"/><br/>
<input type="submit" value="修改"/>
</form>
</body></html>

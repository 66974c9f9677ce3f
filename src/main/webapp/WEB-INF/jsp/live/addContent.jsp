<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>添加直播内容</title></head><body>
<form method="post" action="${pageContext.request.contextPath}/live/addContent.do">
标题 <input name="title" value="${cabLiveContent.title}"/><br/>
视频地址 <input name="videoUrl" value="${cabLiveContent.videoUrl}"/> (文件放在 uploadfile 目录)<br/>
<input type="submit" value="添加"/>
</form>
</body></html>

/*
 * Spring MVC handlers for the live content admin pages under the "live" prefix: list, prepare and
 * submit the add and update forms, and delete. Add and update check the bound CabLiveContent with
 * CabLiveContent.isBaseCheck and write through CabLiveContentServiceImpl. After saving, they start
 * a background thread running UploadFileToYun on the file named at the end of the video URL. Page
 * handlers return views, and the shared "success" and "error" views link back to the list through
 * the toPage attribute. Delete writes a RESTResponse straight to the servlet response.
 */
package com.dralara.controller;

import com.dralara.model.CabLiveContent;
import com.dralara.service.CabLiveContentServiceImpl;
import com.zalravan.core.PageBeanResult;
import com.zalravan.core.RESTResponse;
import com.zalravan.core.ZAException;
import com.zalravan.util.PageBean;
import com.zalravan.util.ServletUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("live")
public class CabLiveContentController{

	@Autowired
	private CabLiveContentServiceImpl cabLiveContentService;
	/**
	 * 获取直播列表
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("/listContent")	
	public ModelAndView listContent(HttpServletRequest request,HttpServletResponse response){

		// Paging parameters come from the request through ServletUtils.getParameterBeanWith10 and
		// go with the title filter to selectAll.
		PageBean pb = ServletUtils.getParameterBeanWith10(request);
		// With no title parameter the filter is null, and that null is what selectAll receives.
		String contentTitle = ServletUtils.getParameter(request, "title", null);
		
		PageBeanResult<CabLiveContent> pbList = cabLiveContentService.selectAll(contentTitle, pb);
		
		return new ModelAndView("live/listContent").addObject("items", pbList);
	}
	
	/**
	 * 预添加直播内容
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("/preAddContent")
	public ModelAndView preAddContent(HttpServletRequest request,HttpServletResponse response){
		
		ModelAndView modelAndView = new ModelAndView("live/addContent");
		CabLiveContent cabLiveContent = new CabLiveContent();
		
		// A fresh, empty CabLiveContent gives the add form an object to bind its fields to.
		return modelAndView.addObject("cabLiveContent", cabLiveContent);
	}
	
	@InitBinder  
    public void initBinder(ServletRequestDataBinder bin) {  
        // Every Date field bound in this controller is parsed with the pattern yyyy-MM-dd
        // HH:mm:ss; the true flag lets an empty value bind as null instead of failing.
        bin.registerCustomEditor(Date.class, new CustomDateEditor( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));  
    }  
	
	/**
	 * 添加直播内容
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("/addContent")
	public ModelAndView addContent(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap,CabLiveContent cabLiveContent){

		
		// The creation time is set on the server before the check, so any createDate sent by the
		// form is replaced.
		cabLiveContent.setCreateDate(new Date());
		
		String checkResult = CabLiveContent.isBaseCheck(cabLiveContent);
		
		// isBaseCheck returns null for valid content and a message otherwise; the message goes to
		// the error view, and nothing is saved.
		if (checkResult != null) {
			String result = "error";
			modelMap.addAttribute("toPage", "live/listContent.do");
			modelMap.addAttribute("message", checkResult);
			ModelAndView mv = new ModelAndView(result,modelMap);
			return mv;
		}
		
		int i = cabLiveContentService.insertSelective(cabLiveContent);
		String videoUrl = cabLiveContent.getVideoUrl();
		Long contentId = (long) cabLiveContent.getContentId();
		// The thread is started and not joined, so the response returns without waiting for it. It
		// receives the content id read back from the object, the real path of /uploadfile, and the
		// text after the last slash of videoUrl. For example, "media/live/clip.mp4" gives
		// "clip.mp4", and a URL with no slash is passed whole because lastIndexOf gives -1.
		Thread th = new Thread(new UploadFileToYun(contentId, cabLiveContentService, request.getRealPath("/uploadfile"), videoUrl.substring(videoUrl.lastIndexOf("/")+1, videoUrl.length())));
		th.start();
		// The row count chooses the view: above zero is success, zero is error.
		String result = i > 0 ? "success" : "error";
		
		modelMap.addAttribute("toPage", "live/listContent.do");
		modelMap.addAttribute("message", (i > 0 ? "添加视频成功!" : "添加视频失败!"));
		ModelAndView mv = new ModelAndView(result,modelMap);
		
		return mv;
	}
	
	
	/**
	 * 预修改直播信息
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("/preUpdateContent")
	public ModelAndView preUpdateContent(HttpServletRequest request,HttpServletResponse response){
		
		ModelAndView modelAndView = new ModelAndView("live/updateContent");
		
		try {
			Long id =ServletUtils.getParameterLong(request, "id");
			CabLiveContent cabLiveContent = cabLiveContentService.selectByPrimaryKey(id);
			modelAndView.addObject("cabLiveContent", cabLiveContent);
		} catch (ZAException e) {
			e.printStackTrace();
			// A ZAException from reading the id or loading the row replaces the form view with the
			// error view and its message.
			modelAndView = new ModelAndView("error");
			modelAndView.addObject("toPage", "live/listContent.do");
			modelAndView.addObject("message", e.getMessage());
		}
		
		return modelAndView;
	}
	/**
	 * 修改视频内容
	 * @param request
	 * @param response
	 * @param cabLiveContent
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("/updateContent")
	public ModelAndView updateContent(HttpServletRequest request,HttpServletResponse response,CabLiveContent cabLiveContent,ModelMap modelMap){
		// Updates also overwrite createDate with the current time.
		cabLiveContent.setCreateDate(new Date());
		
		String checkResult = CabLiveContent.isBaseCheck(cabLiveContent);
		
		if (checkResult != null) {
			String result = "error";
			modelMap.addAttribute("toPage", "live/listContent.do");
			modelMap.addAttribute("message", checkResult);
			ModelAndView mv = new ModelAndView(result,modelMap);
			return mv;
		}
		
		int i = cabLiveContentService.updateByPrimaryKeySelective(cabLiveContent);
		
		String videoUrl = cabLiveContent.getVideoUrl();
		// The same background start as in addContent, here run after the update whatever its row
		// count.
		Thread th = new Thread(new UploadFileToYun((long) cabLiveContent.getContentId(), cabLiveContentService, request.getRealPath("/uploadfile"), videoUrl.substring(videoUrl.lastIndexOf("/")+1, videoUrl.length())));
		th.start();
		String result = i > 0 ? "success" : "error";
		
		modelMap.addAttribute("toPage", "live/listContent.do");
		modelMap.addAttribute("message", (i > 0 ? "修改视频信息!" : "修改视频失败!"));
		ModelAndView mv = new ModelAndView(result,modelMap);
		
		return mv;
	}
	
	
	/**
	 * 删除直播信息
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping("/deleteContent")
	@ResponseBody
	public void deleteContent(HttpServletRequest request,HttpServletResponse response) throws IOException {
		
		RESTResponse result = null;
		
		
		try {
			
			Long id = ServletUtils.getParameterLong(request, "id");
			
			cabLiveContentService.deleteByPrimaryKey(id);
			
			result = new RESTResponse("items", "ok");	
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception becomes an error RESTResponse instead of propagating, so the failure
			// is reported in the written body.
			result = new RESTResponse(e);
		}
		
		ServletUtils.writeResponse(response, result);
	}
}

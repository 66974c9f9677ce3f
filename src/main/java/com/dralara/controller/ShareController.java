/*
 * Serves shares as JSON: getShare reads an id and paging parameters, passes both to
 * ShareServiceImpl.getShare, and writes the returned object under "items" in a RESTResponse.
 */
package com.dralara.controller;

import com.dralara.service.ShareServiceImpl;
import com.zalravan.core.RESTResponse;
import com.zalravan.core.ZAException;
import com.zalravan.util.PageBean;
import com.zalravan.util.ServletUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("share")
public class ShareController {

	@Autowired
	private ShareServiceImpl shareService;
	
	@RequestMapping("/getShare")
	public void getShare(HttpServletRequest request,HttpServletResponse response) throws IOException{
		RESTResponse result = null;
		
		try {
			
			Long id = ServletUtils.getParameterLong(request, "id");

			PageBean pb = ServletUtils.getParameterBean(request);
			
			Object obj = shareService.getShare(id,pb);
			
			result = new RESTResponse("items", obj);
			
		} catch (ZAException e) {
			// Only ZAException is turned into an error RESTResponse; any other exception leaves
			// the method without a response being written here.
			result = new RESTResponse(e);
		}
		ServletUtils.writeResponse(response, result);
		
	}
}

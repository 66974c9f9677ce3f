/*
 * Uploads one file from a local directory to remote storage as a Runnable, then writes the
 * returned address into the live content row with the given id. The constructor fixes all four
 * inputs, so each instance handles one file. Any failure is logged and leaves the row unchanged.
 */
package com.dralara.controller;

import com.dralara.model.CabLiveContent;
import com.dralara.service.CabLiveContentServiceImpl;
import com.zalravan.upyun.ImageFtp;

import java.io.File;
import java.nio.file.Files;

import org.apache.log4j.Logger;

/**
 * 把本地上传目录中的视频传到又拍云,并把存储地址写回直播内容
 */
public class UploadFileToYun implements Runnable {

	private static final Logger logger = Logger.getLogger(UploadFileToYun.class);

	private Long contentId;
	private CabLiveContentServiceImpl service;
	private String localDir;
	private String fileName;

	public UploadFileToYun(Long contentId, CabLiveContentServiceImpl service, String localDir, String fileName) {
		this.contentId = contentId;
		this.service = service;
		this.localDir = localDir;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		File file = new File(localDir, fileName);
		try {
			// The whole file is read into memory before upload. A missing or unreadable file
			// throws here, so the database update is skipped.
			String url = ImageFtp.uploadBytes("/live/", fileName, Files.readAllBytes(file.toPath()));
			// Only id and videoUrl are set, so the selective update leaves the other columns as
			// they were.
			CabLiveContent content = new CabLiveContent();
			// intValue keeps the low 32 bits. A null contentId throws here and is caught below.
			content.setContentId(contentId.intValue());
			content.setVideoUrl(url);
			service.updateByPrimaryKeySelective(content);
		} catch (Exception e) {
			logger.error("上传又拍云失败: " + file, e);
		}
	}
}

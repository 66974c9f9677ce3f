/*
 * Uploads and deletes files on an FTP server whose host, port and login come from SysConfig. Each
 * call opens its own connection through connect, works in passive binary mode and disconnects in a
 * finally block, so no connection is shared between calls. uploadBytes returns a public URL built
 * from upyun_web_url, the directory and the file name.
 */
package com.zalravan.upyun;

import com.zalravan.util.SysConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * 又拍云 FTP 存储
 */
public class ImageFtp {

	private static final Logger logger = Logger.getLogger(ImageFtp.class);

	/**
	 * Read once when the class loads; if the key is missing the value is null and every returned
	 * URL starts with "null".
	 */
	public static final String UPYUNWEBURL = SysConfig.getInstance().getProperty("upyun_web_url");

	public static final String AVATAR_PATH_TEST = "/avatar/";

	private static FTPClient connect() throws IOException {
		SysConfig config = SysConfig.getInstance();
		FTPClient ftp = new FTPClient();
		ftp.connect(config.getProperty("upyun_ftp_host"), Integer.parseInt(config.getProperty("upyun_ftp_port")));
		if (!ftp.login(config.getProperty("upyun_ftp_user"), config.getProperty("upyun_ftp_password"))) {
			// Disconnects before throwing so a failed login does not leave the control connection
			// open.
			ftp.disconnect();
			throw new IOException("FTP 登录失败: " + ftp.getReplyString());
		}
		// Passive mode makes the client open the data connections, which works through NAT and
		// client-side firewalls.
		ftp.enterLocalPassiveMode();
		// Binary type keeps image bytes unchanged; the default ASCII type may rewrite line
		// endings.
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		return ftp;
	}

	public static String uploadBytes(String path, String fileName, byte[] bytes) throws Exception {
		FTPClient ftp = connect();
		try {
			if (!ftp.changeWorkingDirectory(path)) {
				ftp.makeDirectory(path);
				ftp.changeWorkingDirectory(path);
			}
			if (!ftp.storeFile(fileName, new ByteArrayInputStream(bytes))) {
				throw new IOException("FTP 上传失败: " + ftp.getReplyString());
			}
			ftp.logout();
		} finally {
			ftp.disconnect();
		}
		// The path must end with a slash to join correctly: path "/avatar/" and name "a.jpg" give
		// a URL ending "/avatar/a.jpg".
		return UPYUNWEBURL + path + fileName;
	}

	public static void deleteFile(String path) {
		try {
			FTPClient ftp = connect();
			try {
				ftp.deleteFile(path);
				ftp.logout();
			} finally {
				ftp.disconnect();
			}
		} catch (IOException e) {
			logger.error("FTP 删除失败: " + path, e);
		}
	}
}

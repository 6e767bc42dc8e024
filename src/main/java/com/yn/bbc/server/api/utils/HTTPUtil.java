/*
 * Sends one POST over HttpURLConnection and returns the whole response body as a UTF-8 string.
 */
package com.yn.bbc.server.api.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HTTPUtil {

	/**
	 * 以表单形式POST参数到url,返回响应内容(UTF-8)
	 */
	public static String sendCode(String url, String params) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			// params is sent as is, with no encoding applied, so it must already be in form
			// syntax.
			out.write(params.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the input stream completes the exchange; for an error status HttpURLConnection
		// throws IOException here.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}

/*
 * Runs a code-for-token exchange backed by the "token" cache and the user store. setCode.do
 * registers a code by storing the request body with the marker "y". access_token.do takes appid,
 * secret and code; when the code carries that marker and the secret matches the stored user, it
 * issues a fresh access token, caches the reply JSON under that token and deletes the code.
 * token.do relays its parameters to access_token.do on the same host, and code.do redirects to the
 * configured code URL.
 */
package com.yn.bbc.server.api.controller;

import com.yn.bbc.server.api.api.CacheService;
import com.yn.bbc.server.api.api.UserService;
import com.yn.bbc.server.api.api.entity.Interfaces;
import com.yn.bbc.server.api.api.entity.User;
import com.yn.bbc.server.api.utils.HTTPUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("apiController")
@RequestMapping("/admin")
public class AdminController {
	
	@Resource(name = "userService")
	private UserService userService;
	
	@Resource(name = "cacheService")
	private CacheService cacheService;
	
	
	@Value("${commonAttribute.codeUrl}")
	private String codeUrl;
	
	@Value("${commonAttribute.tokenUrl}")
	private String tokenUrl;
	
	@Value("${commonAttribute.appid}")
	private String appid;
	
	@Value("${commonAttribute.secret}")
	private String secret;
	
	@Value("${commonAttribute.redirectUrl}")
	private String redirectUrl;
	
	@RequestMapping("/code.do")
	public String getCode(HttpServletRequest request) {
		// appid is appended directly to codeUrl, so the configured value must already end with its
		// query separator.
		return "redirect:"+codeUrl+"appid="+appid+"&redirect_url="+redirectUrl;
	}

	@RequestMapping("/token.do")
	@ResponseBody
	public String getToken(HttpServletRequest request) throws IOException {
		String appid =request.getParameter("appid");
		String code =request.getParameter("code");
		String secret =request.getParameter("secret");
		StringBuffer url=request.getRequestURL();
		// scheme and host of the current request
		String[] dom=url.toString().split("/");
		String u=dom[0]+"//"+dom[2];
		System.out.println(u);
		// Parameters are concatenated as given, so a missing one is sent as the text "null".
		String token = HTTPUtil.sendCode(u+"/admin/access_token.do", "appid="+appid+"&secret="+secret+"&code="+code);
		return token;
	}
	
	@RequestMapping("/setCode.do")
	@ResponseBody
	public String setCode(HttpServletRequest request) throws IOException {
		InputStream in =request.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String str="";
		String line;
		// Lines are joined with no separator, so a multi-line body becomes a single cache key.
		while ((line = br.readLine()) != null) {
			str+=line;
		}
		// The body becomes the key and "y" the value; access_token.do accepts a code only when it
		// finds exactly this marker.
		cacheService.put("token", str, "y");
		return "success";
	}
	
	@RequestMapping("/access_token.do")
	@ResponseBody
	public String getAccessToken(HttpServletRequest request,ModelMap model) throws IOException {
		String appid =request.getParameter("appid");
		String code =request.getParameter("code");
		String secret =request.getParameter("secret");
		// This 400 reply is returned unchanged whenever any check below fails.
		String obj="{\"code\":\"400\", \"message\":\"错误请求,协议格式不正确\",\"access_token\":\"\",\"interfaces\":\"\"}";
		if(null!=code&&!"".equals(code)){
			if("y".equals(cacheService.get("token",code))){
				User user=userService.findByAppid(appid);
				if(null!=user&&null!=secret&&secret.equals(user.getSecret())){
					// Gives 32 lowercase hex characters: a random UUID with its four hyphens
					// removed.
					String access_token=UUID.randomUUID().toString().replaceAll("-", "");
					// Copying into a list allows joining by index. The order follows the iteration
					// order of the user's collection.
					List<Interfaces> interfaces=new ArrayList<Interfaces>(user.getInterfaces());
					StringBuilder sb=new StringBuilder("");
					for (int i=0;i< interfaces.size();i++) {
						 sb.append(interfaces.get(i).getName());
						 // A comma goes only between names: [a, b, c] gives "a,b,c", and an empty
						 // list gives an empty string.
						 if(i!=interfaces.size()-1){
							 sb.append(",");
						 }
					}
					obj="{\"code\":\"200\", \"message\":\"请求成功\",\"access_token\":\""+access_token+"\",\"interfaces\":\""+sb+"\"}";
					cacheService.put("token", access_token, obj);
					// Removing the code after storing the token makes the code single-use. A
					// second exchange with the same code finds no "y" and gets the 400 reply.
					cacheService.remove("token", code);
				}
			}
		}
		return obj;
	}
}

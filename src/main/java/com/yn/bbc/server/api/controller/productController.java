/*
 * Serves /api product requests. productApi reports whether the comma-separated api parameter
 * contains the exact entry product. getProduct returns a fixed two-item JSON array and does not
 * call productApi.
 */
package com.yn.bbc.server.api.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("productControler")
@RequestMapping("/api")
public class productController {
	
	/**
	 * 判断请求参数api(逗号分隔)中是否包含product
	 */
	public Boolean productApi(HttpServletRequest request){
		String api=request.getParameter("api");
		if(null!=api){
			// Matching is exact and case-sensitive: "user,product" gives true, while "user,
			// product" gives false because of the space. A missing parameter gives false.
			String[] apis=api.split(",");
			for (int i = 0; i < apis.length; i++) {
				if("product".equals(apis[i])){
					return true;
				}
			}
		}
		return false;
	}
	
	@RequestMapping("/productGet.do")
	@ResponseBody
	public String getProduct(HttpServletRequest request,HttpServletResponse response) {
		// The payload is constant, so nothing in the request changes the reply.
		String json="[{\"fullName\":\"天章龙无碳打印纸241-4白11寸1000页[三等份1/3-不撕边]\",\"id\":2484,\"isMarketable\":\"1\",\"materielSn\":\"2.02.02.14.15.310.20.04361\",\"name\":\"天章龙无碳打印纸241-4白11寸1000页\",\"sn\":\"2017011030682\",\"unit\":\"箱\"},"
				   +"{\"fullName\":\"天章龙无碳打印纸241-4白11寸1000页[二等份1/2-不撕边]\",\"id\":2485,\"isMarketable\":\"1\",\"materielSn\":\"2.02.02.14.15.310.10.01865\",\"name\":\"天章龙无碳打印纸241-4白11寸1000页\",\"sn\":\"2017011030682\",\"unit\":\"箱\"}]";
		return json;
	}
}

/*
 * Integration tests that drive the running web app over HTTP on local port 8080 and check its
 * admin, interface, user, cache and product endpoints. Each test builds names from the run suffix
 * so that repeated runs don't collide. It creates what it needs through the save endpoints, finds
 * items by scanning the JSON list endpoints, and deletes them at the end. get fails the test on
 * any status other than 200, so a bare get call also works as a check.
 */
package com.yn.bbc.server.api.controller;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 调用由jetty:start启动的应用
 */
public class ApiIT {

	private static final String BASE = "http://localhost:8080";

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own nanoTime suffix
	 * for names, appids and codes.
	 */
	private final String run = Long.toString(System.nanoTime());

	private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
		return HttpClient.newHttpClient().send(request.build(), BodyHandlers.ofString(UTF_8));
	}

	private String get(String path) throws Exception {
		HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(BASE + path)));
		assertEquals(path, 200, response.statusCode());
		return response.body();
	}

	/**
	 * list中name或appid为value的一项
	 */
	private JsonNode find(String list, String field, String value) throws Exception {
		// Reads the list body as a JSON array and returns the first element whose field text
		// equals value, or null when none does; the tests use that null to prove a deletion.
		for (JsonNode node : new ObjectMapper().readTree(get(list))) {
			if (value.equals(node.get(field).asText())) {
				return node;
			}
		}
		return null;
	}

	private long saveInterface(String name) throws Exception {
		get("/interface/save?name=" + name);
		// The save response is not used for the id, so the new interface is found again by its
		// unique name in the list.
		return find("/interface/list", "name", name).get("id").asLong();
	}

	@Test
	public void tokenFlow() throws Exception {
		// HttpClient does not follow redirects by default, so the 302 and its Location header can
		// be checked directly.
		HttpResponse<String> code = send(HttpRequest.newBuilder(URI.create(BASE + "/admin/code.do")));
		assertEquals(302, code.statusCode());
		assertEquals("http://localhost:8081/code?appid=demo&redirect_url=http://localhost:8080/admin/token.do",
				code.headers().firstValue("Location").get());

		long id = saveInterface("token" + run);
		get("/user/save?appid=t" + run + "&secret=s1&checkInterface=" + id);
		// Registers the code c plus run by posting it as the raw body; the later token calls pass
		// it back as code.
		HttpResponse<String> set = send(HttpRequest.newBuilder(URI.create(BASE + "/admin/setCode.do"))
				.POST(HttpRequest.BodyPublishers.ofString("c" + run)));
		assertEquals("success", set.body());
		// Every refused access_token.do call must return exactly this body, compared as a string.
		String refused = "{\"code\":\"400\", \"message\":\"错误请求,协议格式不正确\",\"access_token\":\"\",\"interfaces\":\"\"}";
		assertEquals(refused, get("/admin/access_token.do?appid=t" + run + "&secret=wrong&code=c" + run));

		Map<?, ?> token = new ObjectMapper().readValue(get("/admin/token.do?appid=t" + run + "&secret=s1&code=c" + run), Map.class);
		assertEquals("200", token.get("code"));
		assertEquals("请求成功", token.get("message"));
		// A 32-character token, and interfaces names the single interface linked to the user.
		assertEquals(32, token.get("access_token").toString().length());
		assertEquals("token" + run, token.get("interfaces"));
		// After the successful token.do call, access_token.do refuses the same appid, secret and
		// code, and it also refuses a code that was never set.
		assertEquals(refused, get("/admin/access_token.do?appid=t" + run + "&secret=s1&code=c" + run));
		assertEquals(refused, get("/admin/access_token.do?appid=t" + run + "&secret=s1&code=never" + run));
		get("/user/delete?appid=t" + run);
		get("/interface/delete?id=" + id);
	}

	@Test
	public void interfaces() throws Exception {
		get("/interface/add");
		long id = saveInterface("i" + run);
		get("/interface/update?id=" + id + "&name=renamed" + run);
		// Renaming keeps the same id.
		assertEquals(id, find("/interface/list", "name", "renamed" + run).get("id").asLong());
		get("/interface/delete?id=" + id);
		assertEquals(null, find("/interface/list", "name", "renamed" + run));
	}

	@Test
	public void users() throws Exception {
		long first = saveInterface("first" + run);
		long second = saveInterface("second" + run);
		// The add form must list each new interface as a checkbox value followed by its name.
		assertTrue(get("/user/add").contains("value=\"" + first + "\" />first" + run));

		get("/user/save?appid=u" + run + "&secret=s1&checkInterface=" + first + "&checkInterface=" + second);
		JsonNode user = find("/user/list", "appid", "u" + run);
		assertEquals("s1", user.get("secret").asText());
		assertEquals(2, user.get("interfaces").size());

		get("/user/update?appid=u" + run + "&secret=s2&checkInterface=" + second);
		user = find("/user/list", "appid", "u" + run);
		assertEquals("s2", user.get("secret").asText());
		// update must keep the stored createTime.
		assertFalse(user.get("createTime").isNull());
		// Only the second interface remains after the update, so it is element 0.
		assertEquals("second" + run, user.get("interfaces").get(0).get("name").asText());

		get("/interface/delete?id=" + second);
		// Deleting an interface removes it from the user's list while the user remains.
		assertEquals(0, find("/user/list", "appid", "u" + run).get("interfaces").size());
		get("/user/delete?appid=u" + run);
		assertEquals(null, find("/user/list", "appid", "u" + run));
		get("/interface/delete?id=" + first);
	}

	/**
	 * Only checks that each cache endpoint answers 200, called in set, get, del, clear order.
	 */
	@Test
	public void cacheEndpoints() throws Exception {
		get("/test/set");
		get("/test/get?name=sample");
		get("/test/del");
		get("/test/clear");
	}

	@Test
	public void productGet() throws Exception {
		HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(BASE + "/api/productGet.do")));
		// The Content-Type header must match this exact string, lower-case charset included.
		assertEquals("text/plain;charset=utf-8", response.headers().firstValue("Content-Type").get());
		assertTrue(response.body().contains("\"name\":\"天章龙无碳打印纸241-4白11寸1000页\",\"sn\":\"2017011030682\",\"unit\":\"箱\""));
	}
}

/*
 * Unit test for productController.productApi, which reads the api request parameter: a missing
 * parameter gives false, a comma list with an exact product entry gives true, and products does
 * not count.
 */
package com.yn.bbc.server.api.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class productControllerTest {

	@Test
	public void productApiLooksForProductInTheApiList() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertFalse(new productController().productApi(request));
		request.setParameter("api", "order,product");
		assertTrue(new productController().productApi(request));
		request.setParameter("api", "order,products");
		assertFalse(new productController().productApi(request));
	}
}

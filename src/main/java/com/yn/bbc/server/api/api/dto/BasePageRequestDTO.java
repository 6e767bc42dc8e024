/*
 * Paging input for the list queries: pageSize rows per page and a 1-based currentPage, which the
 * services turn into limit pageSize offset (currentPage - 1) * pageSize.
 */
package com.yn.bbc.server.api.api.dto;

import java.io.Serializable;

public class BasePageRequestDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 每页条数
	 */
	private int pageSize;
	/**
	 * 当前页,从1开始
	 */
	private int currentPage;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

}

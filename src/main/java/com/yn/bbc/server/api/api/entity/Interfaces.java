/*
 * Row object for api_interface, filled by BeanPropertyRowMapper, which maps the create_time and
 * modify_time columns to createTime and modifyTime; users link to these rows through
 * api_user_interface.
 */
package com.yn.bbc.server.api.api.entity;

import java.util.Date;

public class Interfaces {

	private Long id;

	private String name;

	private Date createTime;

	private Date modifyTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
}

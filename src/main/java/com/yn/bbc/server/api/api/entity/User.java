/*
 * Row object for api_user, read by BeanPropertyRowMapper and written by SimpleJdbcInsert from its
 * bean properties.
 */
package com.yn.bbc.server.api.api.entity;

import java.util.Date;
import java.util.Set;

public class User {

	private Long id;

	private String appid;

	private String secret;

	private Date createTime;

	private Date modifyTime;

	/**
	 * The row mapper does not fill this set: UserServiceImpl loads it through the
	 * api_user_interface link table and rewrites the links from it on insert and update, where it
	 * must not be null.
	 */
	private Set<Interfaces> interfaces;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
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

	public Set<Interfaces> getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(Set<Interfaces> interfaces) {
		this.interfaces = interfaces;
	}
}

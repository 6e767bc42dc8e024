/*
 * Pairs one User with one Interfaces record as a plain mutable holder, and either field may be
 * left null.
 */
package com.yn.bbc.server.api.api.entity;

public class UserInterface {

	private User user;
	
	private Interfaces interfaces;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Interfaces getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(Interfaces interfaces) {
		this.interfaces = interfaces;
	}
	
	
}

/*
 * Declares the JAX-RS resource at /user for fetching users by id or appid, paging them, and
 * inserting, deleting and updating them, all as HTTP GET operations.
 */
package com.yn.bbc.server.api.api;

import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.User;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/user")
@Produces({ "application/json; charset=UTF-8", "text/xml; charset=UTF-8" })
public interface UserService {

	@GET
	@Path("/get/{id}/")
	public User findById(@PathParam("id") Long id);
	
	// AdminController uses this lookup to check a client's secret, and UserController uses it to
	// find the stored record before update and delete.
	@GET
	@Path("/getByAppid/{appid}/")
	public User findByAppid(@PathParam("appid") String appid);
	
	@GET
	@Path("/listUserPage")
	BaseResponseDTO<BasePageResponseDTO<User>> listUserPage(final BasePageRequestDTO request);

	@GET
	@Path("/insert")
	public void insert(User user);
	
	@GET
	@Path("/delete")
	public void delete(Long id);
	
	@GET
	@Path("/update")
	public void update(User user);
}

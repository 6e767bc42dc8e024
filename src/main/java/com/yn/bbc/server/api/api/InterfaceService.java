/*
 * Declares the JAX-RS resource at /interface for paging, fetching, inserting, deleting and
 * updating Interfaces records, all bound to HTTP GET.
 */
package com.yn.bbc.server.api.api;

import com.yn.bbc.server.api.api.dto.BasePageRequestDTO;
import com.yn.bbc.server.api.api.dto.BasePageResponseDTO;
import com.yn.bbc.server.api.api.dto.BaseResponseDTO;
import com.yn.bbc.server.api.api.entity.Interfaces;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/interface")
@Produces({ "application/json; charset=UTF-8", "text/xml; charset=UTF-8" })
public interface InterfaceService {

	// The page request has no parameter annotation, so JAX-RS binds it from the request entity,
	// not from the query string.
	@GET
	@Path("/listInterfacePage")
	BaseResponseDTO<BasePageResponseDTO<Interfaces>> listInterfacePage(final BasePageRequestDTO request);

	@GET
	@Path("/get/{id}/")
	public Interfaces findById(@PathParam("id") Long id);
	
	@GET
	@Path("/insert")
	public void insert(Interfaces interfaces);
	
	// The id is likewise taken from the request entity rather than from the path.
	@GET
	@Path("/delete")
	public void delete(Long id);
	
	@GET
	@Path("/update")
	public void update(Interfaces interfaces);
}

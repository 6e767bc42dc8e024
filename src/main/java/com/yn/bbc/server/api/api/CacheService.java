/*
 * Declares a JAX-RS resource at /cache that gets, puts, removes and clears entries in a named
 * cache. Every argument comes from the URL path, and every operation is bound to HTTP GET.
 */
package com.yn.bbc.server.api.api;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/cache")
@Produces({ "application/json; charset=UTF-8", "text/xml; charset=UTF-8" })
public interface CacheService {
	
	@GET
	@Path("/get/{cacheName}/{key}/")
	public String get(@PathParam("cacheName") String cacheName ,@PathParam("key") String key);
	
	// The value is a single path segment, so a value containing a slash cannot match this
	// template.
	@GET
	@Path("/put/{cacheName}/{key}/{value}/")
	public void put(@PathParam("cacheName") String cacheName ,@PathParam("key") String key ,@PathParam("value") String value);
	
	@GET
	@Path("/remove/{cacheName}/{key}/")
	public void remove(@PathParam("cacheName") String cacheName ,@PathParam("key") String key );
	
	@GET
	@Path("/clear")
	public void clear();
	
}

/*
 * A serializable class that declares no fields or methods of its own.
 */
package com.yn.bbc.server.api.api.dto;

import java.io.Serializable;

public class ErrorResponseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

}

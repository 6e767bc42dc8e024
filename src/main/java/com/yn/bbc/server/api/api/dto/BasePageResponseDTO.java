/*
 * One page of rows of type T, filled by the service list methods and returned inside their
 * BaseResponseDTO.
 */
package com.yn.bbc.server.api.api.dto;

import java.io.Serializable;
import java.util.List;

public class BasePageResponseDTO<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 当前页的数据
	 */
	private List<T> values;

	public List<T> getValues() {
		return values;
	}

	public void setValues(List<T> values) {
		this.values = values;
	}

}

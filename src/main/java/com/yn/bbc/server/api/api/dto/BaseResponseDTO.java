/*
 * Wraps a service result of type T with an optional error, so one serializable object carries
 * either outcome.
 */
package com.yn.bbc.server.api.api.dto;

import com.alibaba.dubbo.common.json.JSON;

import java.io.IOException;
import java.io.Serializable;

public class BaseResponseDTO<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 错误信息
	 */
	private ErrorResponseDTO error;
	/**
	 * 结果
	 */
	private T result;

	public ErrorResponseDTO getError() {
		return error;
	}

	public void setError(ErrorResponseDTO error) {
		this.error = error;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}
	
	/**
	 * Serializes the whole object, error and result included, through Dubbo's JSON helper. On an
	 * IOException it prints the stack trace and returns null.
	 */
	@Override
	public String toString() {
		String result = null;
		try {
			result=JSON.json(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Either argument may be null; callers read error and result separately.
	 */
	public BaseResponseDTO(ErrorResponseDTO error, T result) {
		this.error = error;
		this.result = result;
	}
	
	public BaseResponseDTO(){
		
	}

}

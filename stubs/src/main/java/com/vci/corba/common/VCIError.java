package com.vci.corba.common;

/**
 * 替身：平台服务抛出的异常（stand-in for the platform's service error）。
 */
public class VCIError extends Exception {

	private static final long serialVersionUID = 1L;

	public VCIError(String code, String[] messages) {
		super(code + " " + String.join(",", messages));
	}
}

/*
 * Stand-in for Primeton EOS (the host, not available here): the failure of EOS's XML utilities.
 */
package com.eos.system.utility.exception;

public class XmlUtilException extends Exception {
	private static final long serialVersionUID = 1L;

	public XmlUtilException(String message) {
		super(message);
	}

	public XmlUtilException(String message, Throwable cause) {
		super(message, cause);
	}
}

/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the error of every engine call
 * (an unknown id, a state that does not allow the call, a bad definition ...).
 */
package com.eos.workflow.api;

public class WFServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public WFServiceException(String message) {
		super(message);
	}
}

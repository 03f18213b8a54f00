/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the business data (relative data) of a process
 * instance, one value per path.
 */
package com.eos.workflow.api;

public interface IWFRelativeDataManager {
	void setRelativeData(long processInstID, String path, Object value) throws WFServiceException;
	/** null where nothing is stored under path. */
	Object getRelativeData(long processInstID, String path) throws WFServiceException;
}

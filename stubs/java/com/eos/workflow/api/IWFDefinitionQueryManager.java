/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): deployed process definitions.
 */
package com.eos.workflow.api;

public interface IWFDefinitionQueryManager {
	/** The extend attribute text of the process (activityDefID null) or of one of its activities; null if none. */
	String getExtendAttribute(long processDefID, String activityDefID) throws WFServiceException;
}

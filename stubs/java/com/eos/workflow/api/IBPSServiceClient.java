/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the client that hands out the engine's managers,
 * acting for the current user of the login manager.
 */
package com.eos.workflow.api;

public interface IBPSServiceClient {
	IWFProcessInstManager getProcessInstManager();
	IWFRelativeDataManager getRelativeDataManager();
	IWFDefinitionQueryManager getDefinitionQueryManager();
	IWFWorkItemManager getWorkItemManager();
	IWFBackActivityManager getBackActivityManager();
	IWFActivityInstManager getActivityInstManager();
	IWFWorklistQueryManager getWorklistQueryManager();
}

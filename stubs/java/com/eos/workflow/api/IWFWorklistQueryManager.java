/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the work lists of a person.
 */
package com.eos.workflow.api;

import com.primeton.workflow.api.PageCond;

import commonj.sdo.DataObject;

public interface IWFWorklistQueryManager {
	/**
	 * The open work items of personID, each joined on joinColumn (its process instance id) with the
	 * row of the business entity that processCriteria names (its _entity) and that meets processCriteria;
	 * workItemCriteria (may be null) filters the work items by their properties. Each result is a
	 * work-item DataObject (the properties of WFWorkItem). pageCond is paged and gets the total count.
	 */
	DataObject[] queryPersonBizEntities4SDO(String personID, String permission, String scope, DataObject processCriteria,
			DataObject workItemCriteria, String joinColumn, PageCond pageCond) throws WFServiceException;
	/** As queryPersonBizEntities4SDO for the work items that personID finished; onlyLast keeps one per process. */
	DataObject[] queryPersonFinishedBizEntities4SDO(String personID, String scope, DataObject processCriteria,
			DataObject workItemCriteria, String joinColumn, boolean onlyLast, PageCond pageCond) throws WFServiceException;
}

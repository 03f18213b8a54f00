/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the states that the stand-in
 * engine gives to process instances, activity instances and work items (column CURRENTSTATE).
 */
package com.primeton.workflow.engine;

public final class WFStates {
	public static final int PROCESS_NOT_STARTED = 1;
	public static final int PROCESS_RUNNING = 2;
	public static final int PROCESS_COMPLETED = 7;
	public static final int PROCESS_TERMINATED = 8;

	public static final int ACTIVITY_RUNNING = 2;
	public static final int ACTIVITY_COMPLETED = 7;
	/** Also the state of an activity instance left by sending the process back. */
	public static final int ACTIVITY_TERMINATED = 8;

	public static final int WORKITEM_RUNNING = 10;
	public static final int WORKITEM_COMPLETED = 12;
	public static final int WORKITEM_TERMINATED = 13;

	private WFStates() {
	}
}

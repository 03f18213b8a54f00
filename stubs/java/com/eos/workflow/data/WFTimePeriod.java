/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a time span, used for time limits and reminders.
 */
package com.eos.workflow.data;

public class WFTimePeriod implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private int days;
	private int hours;
	private int minutes;

	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}

	public int getHours() {
		return hours;
	}
	public void setHours(int hours) {
		this.hours = hours;
	}

	public int getMinutes() {
		return minutes;
	}
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}
}

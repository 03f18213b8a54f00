/*
 * Holds a duration split into days, hours and minutes; WFWorkFlowHelper copies it field by field
 * to and from the engine's WFTimePeriod.
 */
package com.selvania.commons.wfentity;

public class WSTimePeriod {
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

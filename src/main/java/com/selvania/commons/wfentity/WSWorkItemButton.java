/*
 * Plain bean of three strings for a work-item button (id, name and action), stored as given with
 * no checks.
 */
package com.selvania.commons.wfentity;

public class WSWorkItemButton {
	private String id;
	private String name;
	private String action;


	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
}

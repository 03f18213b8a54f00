/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a manual activity of a deployed process definition.
 */
package com.eos.workflow.data;

public class WFActivityDefine implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String type;
	private String description;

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

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}

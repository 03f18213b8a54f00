/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a participant (a person, organisation, role ...).
 * typeCode "emp" is a person.
 */
package com.eos.workflow.omservice;

public class WFParticipant implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String typeCode;

	public WFParticipant() {
	}

	public WFParticipant(String id, String name, String typeCode) {
		this.id = id;
		this.name = name;
		this.typeCode = typeCode;
	}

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

	public String getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}

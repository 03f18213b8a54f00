/*
 * Carries a workflow participant as id, name and typeCode; the example uses typeCode emp with an
 * employee id such as E004.
 */
package com.selvania.commons.wfentity;

public class WSParticipant {
	private String id;
	private String name;
	private String typeCode;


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

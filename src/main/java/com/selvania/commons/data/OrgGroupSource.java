/*
 * Plain mutable holder for one group record with six String fields, each with a getter and setter.
 * Nothing is validated or defaulted, so any field may be null. Numeric-looking values such as
 * grouplevel and groupseq stay as text and are never parsed.
 */
package com.selvania.commons.data;

public class OrgGroupSource {
	private String groupid;
	private String groupcode;
	private String groupname;
	private String grouplevel;
    private String groupseq;
    private String parentgroupid;
    
    
	public String getGroupid() {
		return groupid;
	}
	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public String getGrouplevel() {
		return grouplevel;
	}
	public void setGrouplevel(String grouplevel) {
		this.grouplevel = grouplevel;
	}
	public String getGroupseq() {
		return groupseq;
	}
	public void setGroupseq(String groupseq) {
		this.groupseq = groupseq;
	}
	public String getParentgroupid() {
		return parentgroupid;
	}
	public void setParentgroupid(String parentgroupid) {
		this.parentgroupid = parentgroupid;
	}
	public String getGroupcode() {
		return groupcode;
	}
	public void setGroupcode(String groupcode) {
		this.groupcode = groupcode;
	}
	
}

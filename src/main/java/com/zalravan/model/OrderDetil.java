/*
 * Holds a pid, a subject name and a count set only by the constructor; with no setters, they
 * cannot change afterwards.
 */
package com.zalravan.model;

public class OrderDetil {
	private Integer pid;
	private String subjectName;
	private Integer pcount;

	public OrderDetil(Integer pid, String subjectName, Integer pcount) {
		this.pid = pid;
		this.subjectName = subjectName;
		this.pcount = pcount;
	}

	public Integer getPid() {
		return pid;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public Integer getPcount() {
		return pcount;
	}
}

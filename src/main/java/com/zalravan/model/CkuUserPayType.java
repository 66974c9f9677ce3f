/*
 * Bean with a single subjectName field and its getter and setter.
 */
package com.zalravan.model;

public class CkuUserPayType {
	private String subjectName;

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
}

/*
 * Declares a lookup that returns a province as a String for a String id.
 */
package com.sys.dao;

public interface ProvinceMapper {
	String getProvince(String provinceId);
}

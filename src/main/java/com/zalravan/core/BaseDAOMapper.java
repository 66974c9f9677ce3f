/*
 * Generic mapper contract for one record type: two insert forms, a lookup by Long key, and two
 * update forms, each write returning an int.
 */
package com.zalravan.core;

/**
 * 通用Mapper接口
 */
public interface BaseDAOMapper<T> {

	int insert(T record);

	int insertSelective(T record);

	T selectByPrimaryKey(Long id);

	int updateByPrimaryKeySelective(T record);

	int updateByPrimaryKey(T record);
}

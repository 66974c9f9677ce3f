/*
 * MyBatis mapper for CuRelationKey records, with insert, delete by the whole key object and a
 * lookup by user and content.
 */
package com.dralara.dao;

import com.dralara.model.CuRelationKey;

import java.util.List;

public interface CuRelationMapper {
    int deleteByPrimaryKey(CuRelationKey key);

    int insert(CuRelationKey record);

    int insertSelective(CuRelationKey record);

	/**
	 * Takes a key object holding both parts and returns a list, which is empty when no relation
	 * exists.
	 */
	List<CuRelationKey> selectByUserAndContent(CuRelationKey pkey);
}

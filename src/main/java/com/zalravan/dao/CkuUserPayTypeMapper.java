/*
 * MyBatis mapper for payment type rows, with primary-key CRUD.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuUserPayType;

import org.apache.ibatis.annotations.Param;

public interface CkuUserPayTypeMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CkuUserPayType record);

    int insertSelective(CkuUserPayType record);

    CkuUserPayType selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuUserPayType record);

    int updateByPrimaryKey(CkuUserPayType record);
    /**
     * Takes the same Integer id as selectByPrimaryKey but runs as a separate mapped statement.
     */
    CkuUserPayType getPayType(@Param("id")Integer id);
}

/*
 * MyBatis mapper that reads a member's balance by user id and writes a money amount for a ckuId,
 * returning the affected row count.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuMemberBalance;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface CkuMemberBalanMapper {
    CkuMemberBalance getCkuMemberBalance(@Param("userId") String userId);
    int updateMemberBalance(@Param("moneyAmount") BigDecimal moneyAmount, @Param("ckuId")String ckuId);
}

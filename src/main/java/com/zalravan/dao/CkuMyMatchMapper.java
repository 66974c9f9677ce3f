/*
 * MyBatis mapper declaring one query that takes five string parameters, bound by their @Param
 * names, and returns a list.
 */
package com.zalravan.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuMyMatchMapper {
    List<Object> getMyMatchByLoginUser(@Param("a") String a, @Param("b") String b, @Param("ckuId") String ckuId, @Param("flag") String flag, @Param("e") String e);
}

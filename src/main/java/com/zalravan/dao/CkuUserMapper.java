/*
 * MyBatis mapper for user rows. Inserts, selects and full updates use the WithBLOBs type, and
 * users can also be listed by ID number.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuUser;
import com.zalravan.model.CkuUserWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuUserMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CkuUserWithBLOBs record);

    int insertSelective(CkuUserWithBLOBs record);

    CkuUserWithBLOBs selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuUserWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(CkuUserWithBLOBs record);

    int updateByPrimaryKey(CkuUser record);

    /**
     * Returns a list, so callers must handle an empty result or several rows sharing one idNum.
     */
    List<CkuUser> getUserMessage(@Param("idNum")String idNum);
}

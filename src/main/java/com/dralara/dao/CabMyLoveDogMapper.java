/*
 * MyBatis mapper for CabMyLoveDog rows, with CRUD by integer key and a lookup of all rows for one
 * user.
 */
package com.dralara.dao;

import com.dralara.model.CabMyLoveDog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CabMyLoveDogMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CabMyLoveDog record);

    int insertSelective(CabMyLoveDog record);

    CabMyLoveDog selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CabMyLoveDog record);

    int updateByPrimaryKey(CabMyLoveDog record);

    List<CabMyLoveDog> getMyLoveDog(@Param("userId")Integer userId);
}

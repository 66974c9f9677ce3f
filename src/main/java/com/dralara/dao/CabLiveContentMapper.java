/*
 * MyBatis mapper for CabLiveContent built on BaseDAOMapper; it redeclares the inherited insert and
 * update methods and adds a BLOB-column update and a title-filtered page query.
 */
package com.dralara.dao;

import com.dralara.model.CabLiveContent;
import com.zalravan.core.BaseDAOMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CabLiveContentMapper extends BaseDAOMapper<CabLiveContent> {
    int deleteByPrimaryKey(Integer id);

    @Override
    int insert(CabLiveContent record);

    @Override
    int insertSelective(CabLiveContent record);

    CabLiveContent selectByPrimaryKey(Integer id);

    @Override
    int updateByPrimaryKeySelective(CabLiveContent record);

    int updateByPrimaryKeyWithBLOBs(CabLiveContent record);

    @Override
    int updateByPrimaryKey(CabLiveContent record);

    /**
     * Takes the same title filter as selectCount, so a caller can fetch one page and report the
     * total.
     */
    List<CabLiveContent> selectAll(@Param("title")String title,@Param("start") Long start,@Param("limit") Long limit);

    /**
     * A single unannotated argument, which MyBatis lets the XML statement refer to under any name.
     */
    Long selectCount(String title);
}

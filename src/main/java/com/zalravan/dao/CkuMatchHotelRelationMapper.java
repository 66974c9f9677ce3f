/*
 * MyBatis mapper for the link rows between a match and a hotel, with primary-key CRUD.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuMatchHotelRelation;

import org.apache.ibatis.annotations.Param;

public interface CkuMatchHotelRelationMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(CkuMatchHotelRelation record);

    int insertSelective(CkuMatchHotelRelation record);

    CkuMatchHotelRelation selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuMatchHotelRelation record);

    int updateByPrimaryKey(CkuMatchHotelRelation record);

    /**
     * Deletes by the matchId and hotelId pair rather than by primary key. The returned count is 0
     * when the pair has no link.
     */
    int deleteByMatchIdAndHotelId(@Param("matchId")String matchId,@Param("hotelId")String hotelId);
}

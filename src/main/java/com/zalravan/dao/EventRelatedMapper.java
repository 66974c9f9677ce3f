/*
 * MyBatis mapper for event listings. It offers paged lists, lookups by show location, show number
 * or id, sponsor info for an organizer, and setting the top flag.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuMatchSponsor;
import com.zalravan.model.EventRelatedModel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EventRelatedMapper {

    List<EventRelatedModel> getEventList(@Param("page")Integer page, @Param("limit")Integer limit);

    /**
     * Returns a list of models rather than a number, so any count has to be taken from the
     * returned rows.
     */
    List<EventRelatedModel> getEventCount();

    List<EventRelatedModel> getSpecificEvent(@Param("showLocation")String showLocation,@Param("ids")String ids);
    List<EventRelatedModel> getTrunkEventInfo(@Param("showLocation")String showLocation);
    List<CkuMatchSponsor> getSponsorInfo(@Param("organizer")String organizer);
    EventRelatedModel getSpecificEventByShowNum(@Param("showNum")String showNum);
    EventRelatedModel getSpecificEventByShowNums(@Param("showNums")String showNums);
    /**
     * Sets isTop on the matches at showLocation and returns the number of rows updated.
     */
    int updateMatchToTop(@Param("showLocation")String showLocation,@Param("isTop")Integer isTop);
    /**
     * Takes start where getEventList takes page, so check the mapped SQL before passing one value
     * in place of the other.
     */
    List<EventRelatedModel> getTopMatch(@Param("start")Integer start,@Param("limit")Integer limit);
    String getMatchByAddress(@Param("id")String id);
    String getMatchImage(@Param("id")String id);
}

/*
 * MyBatis mapper for areas: lists the areas of a city and returns one string for an area id.
 */
package com.sys.dao;

import com.zalravan.core.BaseDAOMapper;
import com.sys.model.Area;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AreaMapper extends BaseDAOMapper<Area>
{
	public List<Area> selectByCityId(String cityId);
	public String getArea(@Param("areaId") String areaId);
}

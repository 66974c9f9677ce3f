/*
 * MyBatis mapper for cities: lists the cities of a province and returns one string for a city id.
 */
package com.sys.dao;

import com.zalravan.core.BaseDAOMapper;
import com.sys.model.City;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CityMapper extends BaseDAOMapper<City>
{
	public List<City> selectByProvinceId(String provinceId);
	public String getCity(@Param("cityId") String cityId);
}

/*
 * MyBatis mapper that returns rows computed from a date string and a dog birthday string.
 */
package com.zalravan.dao;

import com.zalravan.model.PublicModel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PublicMapper {

    List<PublicModel> getTimeDifference(@Param("date")String date,@Param("dogBirthday")String dogBirthday);
}

/*
 * MyBatis mapper that lists dog class records filtered by the name and hot strings.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuDogClass;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuDogClassMapper {
    public List<CkuDogClass> getDogClass(@Param("name")String name,@Param("hot")String hot);
}

/*
 * MyBatis mapper for cart rows tied to orders. It covers CRUD, a per-order pay type and count
 * lookup, pay confirmation, and deletion by user and order.
 */
package com.zalravan.dao;

import com.zalravan.model.SPCarts;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SPCartsMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(SPCarts record);

    int insertSelective(SPCarts record);

    SPCarts selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SPCarts record);

    int updateByPrimaryKey(SPCarts record);

    List<SPCarts> getPayTypeAndCount(@Param("orderid")String orderid);

    /**
     * Updates every cart row of one orderID and returns the affected count, which is 0 when none
     * match.
     */
    int updateSPCartsPayConfirm(@Param("orderID")String orderID);

    int deleteByOrderId(@Param("userId") Integer userId, @Param("orderId") String orderId);

}

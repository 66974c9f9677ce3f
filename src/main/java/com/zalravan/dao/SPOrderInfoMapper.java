/*
 * MyBatis mapper for order info rows. It covers CRUD, a paged payment order list with a matching
 * count, lookup by order and ckuId, pay confirmation, deletion, and unpaid and paid counts.
 */
package com.zalravan.dao;

import com.zalravan.model.SPOrderInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SPOrderInfoMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(SPOrderInfo record);

    int insertSelective(SPOrderInfo record);

    SPOrderInfo selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SPOrderInfo record);

    int updateByPrimaryKeyWithBLOBs(SPOrderInfo record);

    int updateByPrimaryKey(SPOrderInfo record);

    /**
     * Give getCount the same ckuId and PayConfirm as this query, so the total matches the paged
     * rows.
     */
    List<SPOrderInfo> selectPayOrder(@Param("ckuId") String ckuId, @Param("PayConfirm")String PayConfirm,  @Param("indexNum") long indexNum, @Param("count") long count);
    Long getCount(@Param("ckuId") String ckuId, @Param("PayConfirm")String PayConfirm);

    SPOrderInfo selectByOrderID(@Param("OrderID")String OrderID, @Param("ckuId") String ckuId);
    int updateOrderPayConfirm(@Param("orderID")String orderID);
    int deleteByOrderId(@Param("userId") Integer userId, @Param("orderId")String orderId);
     int checkSignUnfinished(@Param("ckuId")String ckuId);
     /**
      * Returns a primitive long, so the SQL must always yield a row. MyBatis throws on a null
      * result for a primitive type, whereas getCount's Long can be null.
      */
     long getCountByUnPay(@Param("ckuId") String ckuId);
     long getCountByPay(@Param("ckuId") String ckuId);
}

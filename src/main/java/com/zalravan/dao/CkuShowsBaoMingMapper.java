/*
 * MyBatis mapper for show registration records. It covers primary-key CRUD, a lookup by running
 * number, and updates and deletes that work per order.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuShowsBaoMing;
import com.zalravan.model.CkuShowsBaoMingWithBLOBs;

import org.apache.ibatis.annotations.Param;

public interface CkuShowsBaoMingMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(CkuShowsBaoMingWithBLOBs record);

    int insertSelective(CkuShowsBaoMing record);

    CkuShowsBaoMingWithBLOBs selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CkuShowsBaoMingWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(CkuShowsBaoMingWithBLOBs record);

    /**
     * Works on all rows carrying the given orderId rather than on one primary key, and returns how
     * many rows changed.
     */
    int updateShowBaomingPayOut(@Param("orderId")String orderId);

    int updateByPrimaryKey(CkuShowsBaoMing record);

    CkuShowsBaoMing getCkuDagId(@Param("runningNumber")String runningNumber);

    /**
     * Takes the userId along with the orderId, so both must be supplied for the mapped delete.
     */
    int deleteByOrderId(@Param("userId") Integer userId, @Param("orderId")String orderId);

}

/*
 * MyBatis mapper that only inserts match log records and returns the affected row count.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuMatchLogger;

public interface CkuMatchLoggerMapper {
    int insert(CkuMatchLogger record);
}

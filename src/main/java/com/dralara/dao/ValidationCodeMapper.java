/*
 * Declares useCode, whose int result the service treats as success when it is above zero.
 */
package com.dralara.dao;

import org.apache.ibatis.annotations.Param;

public interface ValidationCodeMapper {
	int useCode(@Param("phone") String phone, @Param("code") String code);
}

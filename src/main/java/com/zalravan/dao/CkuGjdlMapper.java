/*
 * Declares a lookup of one CkuGjdl row by an order id string.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuGjdl;

public interface CkuGjdlMapper {
	CkuGjdl getLoginType(String orderId);
}

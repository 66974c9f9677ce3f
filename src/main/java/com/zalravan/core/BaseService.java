/*
 * Subclasses supply the mapper through getDAO, which is called anew on every operation. They
 * inherit insert, lookup and selective update, which forward to it.
 */
package com.zalravan.core;

/**
 * 通用服务:经由 getDAO() 增改查
 */
public abstract class BaseService<T> {

	protected abstract BaseDAOMapper<T> getDAO();

	public int insertSelective(T record) {
		return getDAO().insertSelective(record);
	}

	public T selectByPrimaryKey(Long id) {
		return getDAO().selectByPrimaryKey(id);
	}

	public int updateByPrimaryKeySelective(T record) {
		return getDAO().updateByPrimaryKeySelective(record);
	}
}

package com.zalravan.dao;

/**
 * 常用参展人
 */
public interface FrequentlyUsedUsersMapper {
}

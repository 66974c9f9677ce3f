/*
 * Registers the injected CkuUserMapper as the Spring bean "ckuUserService"; it has no methods of
 * its own.
 */
package com.zalravan.service;

import com.zalravan.dao.CkuUserMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关联用户服务实现类
 */

@Service("ckuUserService")
public class CkuUserServiceImpl {
		
	@Autowired
	public CkuUserMapper ckuUserMapper;
}

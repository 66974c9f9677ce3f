/*
 * Reads a local user's wallet data. Both methods resolve the cku id from the local user id through
 * the third-party link and the member table, using "-1" when a step finds nothing.
 * getCkuMemberBalance returns the balance row, or a blank one with zero amount. getCkuBalanceInfo
 * returns one page of transactions filtered by direction.
 */
package com.zalravan.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.model.CabThirdParty;
import com.zalravan.core.ZAException;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuMemberBalanMapper;
import com.zalravan.dao.CkuUserPayListMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.model.CkuMemberBalance;
import com.zalravan.model.CkuUserPayList;
import com.zalravan.util.Debugger;
import com.zalravan.util.PageBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关联用户账户服务实现类
 */

@Service("ckuMemberBalanceService")
public class CkuMemberBalanceServiceImpl {

	@Autowired
	public CkuMemberBalanMapper ckuMemberBalanMapper;
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public CkuUserPayListMapper ckuUserPayListMapper;
	
	//根据CAB用户获取用户的钱包金额
	public CkuMemberBalance getCkuMemberBalance(Integer userId) {
		//第三方中不存在此用户 则返回的member num为-1
		String dvUserId = "-1";
		// "-1" is passed on as the cku id when no link or member exists.
		String ckuUserId = "-1";
		//如果根据此用户的USERID能查出信息，则使用第三方用户的ID 否则为-1
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId);
		if(cabThirdParty != null){dvUserId = cabThirdParty.getCkuUserId();}
		//根据第三方关联表获取到的用户ID 查出用户
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		//第三方用户
		if(ckuDvUserModel != null){ckuUserId = ckuDvUserModel.getCkuId();}
		//根据用户编号查出账户信息 如果没有存入则为null
		CkuMemberBalance ckuMemberBalance = ckuMemberBalanMapper.getCkuMemberBalance(ckuUserId);
		//如果没有数据 则新建一个账户对象 其余空白 金额为零
		if(ckuMemberBalance == null){
			// A missing balance row is not an error: callers get an otherwise empty object with
			// amount "0.0000".
			ckuMemberBalance = new CkuMemberBalance();
			ckuMemberBalance.setMoneyAmount("0.0000");
		}
		return ckuMemberBalance;
	}
	//获取交易列表
	public List<CkuUserPayList> getCkuBalanceInfo(Integer userId,PageBean pageBean, String flag) throws ZAException {
		String dvUserId = "-1";
		String ckuUserId = "-1";
		//判断标识符为in / out或者全部
		Debugger.doAssert("in".equals(flag)||"out".equals(flag)||"all".equals(flag),-1,"无效参数");
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId);
		if(cabThirdParty!=null){dvUserId = cabThirdParty.getCkuUserId();}
		//根据用户ID去取映射
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		//根据该第三方用户ID 获取到账户存储数据
		if(ckuDvUserModel!=null){ckuUserId = ckuDvUserModel.getCkuId();}
		//对应第三方用户的交易记录，以及每次支出/进账/全部的标记
		List<CkuUserPayList> ckuUserPayList = ckuUserPayListMapper.getCkuBalanceInfo(ckuUserId,pageBean.get_limit(),pageBean.get_start(),flag);
		return ckuUserPayList;
	}
}

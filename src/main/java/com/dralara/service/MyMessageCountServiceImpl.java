/*
 * Builds a user's MyMessageCount. It counts unread member messages by user id, then follows the
 * user's link record to a CKU member id. That id keys the unpaid and paid order counts and the
 * match count.
 */
package com.dralara.service;

import com.dralara.dao.CabMymessageMapper;
import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.model.CabThirdParty;
import com.dralara.model.MyMessageCount;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuMyMatchMapper;
import com.zalravan.dao.SPOrderInfoMapper;
import com.zalravan.model.CkuDvUserModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("MyMessageCountService")
public class MyMessageCountServiceImpl {
	/**
	 * 我的消息统计
	 */
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public CkuMyMatchMapper ckuMyMatchMapper;
	@Autowired
	public CabMymessageMapper cabMymessageMapper;
	@Autowired
	public SPOrderInfoMapper spOrderInfoMapper;

	public MyMessageCount getMessageCount(Long userId) {
		MyMessageCount myMessageCount=new MyMessageCount();
		long mymessageCountByRead = cabMymessageMapper.getMymessageCountByRead(userId);//未读会员信统计
		myMessageCount.setMyMessageCount(mymessageCountByRead);
		
		// "-1" is the default for dvUserId and ckuId, so the later queries still run when there is
		// no link record or no member; the value is passed on as is.
		String dvUserId = "-1";

		String ckuId="-1";
		// userId is narrowed to int for this lookup.
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId.intValue());
		if (cabThirdParty != null) {
			dvUserId = cabThirdParty.getCkuUserId();
		}
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);// 根据用户ID 查找会员信息
		if(ckuDvUserModel!=null){
			ckuId=ckuDvUserModel.getCkuId();
		}
		
		long unPayOrderCount = spOrderInfoMapper.getCountByUnPay(ckuId);//我的美容未付款订单
		
		long payOrderCount = spOrderInfoMapper.getCountByPay(ckuId);//已付款订单
		
		myMessageCount.setMyOrderPayCount(payOrderCount);
		
		myMessageCount.setMyOrderCount(unPayOrderCount);
		
		String flag="There";
		// The match count is the size of the list fetched with flag "There" and the other filters
		// null, so every matching row is loaded just to be counted.
		int myMatchThereCount = ckuMyMatchMapper.getMyMatchByLoginUser(null,null, ckuId, flag, null).size();
		
		myMessageCount.setMyCkuMatchCount(myMatchThereCount);// 我的CKU赛事数
		return myMessageCount;
	}

	
}

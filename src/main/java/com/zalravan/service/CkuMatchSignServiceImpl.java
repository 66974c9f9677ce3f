/*
 * Backs match sign-up. checkSignUnfinished maps a local user id to a cku id through the
 * third-party link and the member table, falling back to "-1" when a step finds nothing. It then
 * reports three yes/no flags: an unfinished order, a new member and valid membership. addSign
 * returns a success JSON without using its arguments.
 */
package com.zalravan.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.model.CabThirdParty;
import com.zalravan.core.ExecResultModel;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuUserMapper;
import com.zalravan.dao.SPOrderInfoMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.model.CkuMatchSign;
import com.zalravan.model.CkuUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ckuMatchSignService")
public class CkuMatchSignServiceImpl {

	@Autowired
	public SPOrderInfoMapper sPOrderInfoMapper;
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public CkuUserMapper ckuUserMapper;
	@Autowired
	public PublicService publicService;
	
	
	/**
	 * 判断报名时是否显示提示框
	 * @param userId
	 * @return 返回 order no  newVip no  rightVip no 
	 */
	public Map checkSignUnfinished(Long userId){
		String dvUserId="-1";
		String ckuId="-1";
		Map<String, String> map =new HashMap<String, String>();
		// userId must be non-null because it is unboxed here; a missing link leaves dvUserId at
		// "-1", which then yields no member.
		CabThirdParty cabThirdParty=cabThirdPartyMapper.selectByUserId(userId.intValue());
		if(cabThirdParty!=null)dvUserId=cabThirdParty.getCkuUserId();
		CkuDvUserModel ckuDvUserModel=ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		if(ckuDvUserModel!=null)ckuId=ckuDvUserModel.getCkuId();
		int i = sPOrderInfoMapper.checkSignUnfinished(ckuId);
		map.put("order", i>0?"yes":"no");
		List<CkuUser> ckuUsers=ckuUserMapper.getUserMessage(ckuId);
		// "yes" only when the first returned user row has isnewuser equal to "0"; a null or empty
		// list gives "no".
		map.put("newVip", ckuUsers!=null&&!ckuUsers.isEmpty()&&"0".equals(ckuUsers.get(0).getIsnewuser())?"yes":"no");
		boolean flag = publicService.memberStatus(ckuId);
		map.put("rightVip", flag?"yes":"no");
		return map;
		
	}
	
	/**
	 * 添加展会报名
	 * @param userNo
	 * @param dogId
	 * @param trainId
	 * @param matchId
	 * @param projectId
	 * @return 返回添加结果 msg code
	 */
	public String addSign(String userNo,String dogId,String trainId,Long matchId,Long projectId){
		// Always rc 0, no items and total 0, whatever the arguments.
		ExecResultModel<CkuMatchSign> resultModel=new ExecResultModel<CkuMatchSign>();
		resultModel.setItems(null);
		resultModel.setTotal(0L);
		resultModel.setRc(0);
		return resultModel.getToJson();
	}
	
}

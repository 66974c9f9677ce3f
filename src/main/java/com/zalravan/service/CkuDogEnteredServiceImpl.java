/*
 * Handles show entry and balance payment for a dog. dogEventEntered resolves the user's CKU member
 * id through a third-party binding, sums the fees of the listed shows and writes a registration
 * row, an order row and a cart row under one new order id. eventBalancePayment checks the pay
 * password, deducts each order's price from the member balance, marks the order's rows as paid and
 * logs a payment record. cancelTheOrder deletes an order's three rows, and each of these three
 * methods runs in one transaction.
 */
package com.zalravan.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.dao.UserMapper;
import com.dralara.model.CabThirdParty;
import com.dralara.model.User;
import com.zalravan.dao.CkuDogMapper;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuMemberBalanMapper;
import com.zalravan.dao.CkuShowsBaoMingMapper;
import com.zalravan.dao.CkuUserMapper;
import com.zalravan.dao.CkuUserPayListMapper;
import com.zalravan.dao.EventRelatedMapper;
import com.zalravan.dao.FrequentlyUsedUsersMapper;
import com.zalravan.dao.SPCartsMapper;
import com.zalravan.dao.SPOrderInfoMapper;
import com.zalravan.model.CkuDog;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.model.CkuMemberBalance;
import com.zalravan.model.CkuOrder;
import com.zalravan.model.CkuShowsBaoMing;
import com.zalravan.model.CkuUser;
import com.zalravan.model.CkuUserPayList;
import com.zalravan.model.EventRelatedModel;
import com.zalravan.model.SPCarts;
import com.zalravan.model.SPOrderInfo;
import com.zalravan.util.AESUtils;
import com.zalravan.util.Debugger;
import com.zalravan.util.MD5Generator;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ckuDogEnteredService")
public class CkuDogEnteredServiceImpl {
	
	//展会详细数据
	@Autowired
	public EventRelatedMapper eventRelatedMapper;
	//犬获取
	@Autowired
	public CkuDogMapper ckuDogMapper;
	//展会报名
	@Autowired
	public CkuShowsBaoMingMapper ckuShowsBaoMingMapper;
	//订单
	@Autowired
	public SPOrderInfoMapper sPOrderInfoMapper;
	//订单详细
	@Autowired
	public SPCartsMapper sPCartsMapper;
	
	//第三方信息获取
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	
	//ckuId获取
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	
	//账户余额
	@Autowired
	public CkuMemberBalanMapper ckuMemberBalanMapper;
	
	//付款明细
	@Autowired
	public CkuUserPayListMapper ckuUserPayListMapper;
	
	//主人信息
	@Autowired
	public CkuUserMapper ckuUserMapper;
	
	//常用参展人
	@Autowired
	public FrequentlyUsedUsersMapper frequentlyUsedUsersMapper;
	
	//用户获取
	@Autowired
	public UserMapper userMapper;

	/**
	 * Registers one dog, found by pedigree number, for the comma-separated shows in showNum. It
	 * returns the new order id and the chosen pay id, and all three inserts share the order id,
	 * the timestamp and the summed fee.
	 */
	@Transactional
	public CkuOrder dogEventEntered(Long userId,String showNum,String pedigreeNum,
			String detil,String ageGroup) throws SQLException {
		//订单initial
		SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
		//dog数据的记载
		List<CkuDog> dogList = ckuDogMapper.getMatchCost(pedigreeNum, null);
		// Only the first matching dog is used later, and code -41007 (dog does not exist) guards
		// an empty result.
		Debugger.doAssert(dogList.size() > 0, -41007, "犬只不存在");
		//当前的userid
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId.intValue());
		// Without a third-party binding, -1 is the key passed to the member lookup.
		String dvUserId = "-1";
		if(cabThirdParty != null){
			dvUserId = cabThirdParty.getCkuUserId();
		}
		//ckuid获取前准备
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		// Code -41005 (no bound CKU member) guards a null member, for a bound id or for the -1
		// key.
		Debugger.doAssert(ckuDvUserModel != null, -41005, "未绑定CKU会员");
		//主人信息获取
		List<CkuUser> list = ckuUserMapper.getUserMessage(ckuDvUserModel.getCkuId());
		//定义时间
		Date date = new Date();
		
		// Stays 0 unless the last show fetched below is 自办 or 合办 and its organizer is 北京 or 杭州.
		int payPid = 0;
		
		//定义随机数
		int max=99;
        int min=10; 
        double bmFei = 0.00;
        BigDecimal money = new BigDecimal(0);
        
        // floor(random*90 + 10) gives a two-digit suffix from 10 to 99. The order id is the
        // 12-digit yyMMddHHmmss time, this suffix, '@' and the CKU id.
        String random = String.valueOf((int)Math.floor(Math.random()*(max-min+1)+min));
        //定义订单号
        String orderID = df.format(date) + random + "@" + ckuDvUserModel.getCkuId();
        
        // Each show number is trimmed and fetched. money stays zero, so each step adds that show's
        // fee as a double: fees 200 and 150 for "A, B" give bmFei 350.0. After the loop,
        // eventRelatedModel holds the last show, and only that show decides payPid.
        String[] strs = showNum.split(",");
        EventRelatedModel eventRelatedModel = new EventRelatedModel();
        for(int i = 0; i<strs.length;i++){
        	eventRelatedModel = eventRelatedMapper.getSpecificEventByShowNum(strs[i].trim());
	        //报名费用
	        bmFei += money.add(eventRelatedModel.getBmFei()).doubleValue();
        }
        
        //pid的选择
        if("自办".equals(eventRelatedModel.getGameType())){
        	// 自办: Beijing gives 45 and Hangzhou gives 141. 合办: Beijing gives 140 and Hangzhou
        	// gives 142. Any other organizer or game type keeps 0.
        	if("北京".equals(eventRelatedModel.getOrganizer())){
        		payPid = 45;
        	}else if("杭州".equals(eventRelatedModel.getOrganizer())){
        		payPid = 141;
        	}
        }else if("合办".equals(eventRelatedModel.getGameType())){
        	if("北京".equals(eventRelatedModel.getOrganizer())){
        		payPid = 140;
        	}else if("杭州".equals(eventRelatedModel.getOrganizer())){
        		payPid = 142;
        	}
        }
        //更新ckuShowsBaoMing
        insertEntered(dogList,showNum,bmFei,orderID,date,ckuDvUserModel.getCkuId(),payPid,detil,ageGroup,list.get(0));
        //更新sPOrderInfo
        insertSPOrderInfo(ckuDvUserModel,bmFei,orderID,date);
        //更新sPCarts
        insertSPCarts(ckuDvUserModel,orderID,bmFei,date,payPid);
        
        CkuOrder ckuOrder = new CkuOrder();
        ckuOrder.setOrderID(orderID);
        ckuOrder.setTypeId(payPid);
        
        return ckuOrder;
	}
	//展会报名表插入
	public void insertEntered(List<CkuDog> dogList,String showNum,double bmFei,String orderID,
			Date date,String ckuId,Integer payPid,String detil,String ageGroup,CkuUser ckuUser){
		
		// Builds one registration row from the first dog. showNum is stored as given, so an entry
		// for several shows is one row that carries the combined fee.
		CkuShowsBaoMing ckuShowsBaoMing = new CkuShowsBaoMing();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		ckuShowsBaoMing.setEntryNo("CAIB");
		ckuShowsBaoMing.setDogOwner(dogList.get(0).getDogOwner());
		//英文的主人
		List<CkuUser> list = ckuUserMapper.getUserMessage(dogList.get(0).getMemberNum());
		if(list.size() > 0){
			//主人
			ckuShowsBaoMing.setDogOwnerE(list.get(0).getNameSpelling());
		}
		ckuShowsBaoMing.setUserNo(ckuId);
		ckuShowsBaoMing.setShowNum(showNum);
		ckuShowsBaoMing.setRemark(detil);
		// The fee is stored as text through String.valueOf, so 350.0 becomes "350.0". Below, it is
		// stored again as a BigDecimal built from the double.
		ckuShowsBaoMing.setEntryFee(String.valueOf(bmFei));
		//是否撤销报名
		ckuShowsBaoMing.setLeaveCancel("否");
		//是否请假
		ckuShowsBaoMing.setShowLeave("否");
		//品种 犬信息
		ckuShowsBaoMing.setBreedName(dogList.get(0).getDogtype());
		ckuShowsBaoMing.setBreedNameE(dogList.get(0).getTypeEgName());
		ckuShowsBaoMing.setFciCode(dogList.get(0).getDogType());
		ckuShowsBaoMing.setBreedGroup(dogList.get(0).getTypeGroup());
		ckuShowsBaoMing.setDogName(dogList.get(0).getDogEgName());
		//性别
		ckuShowsBaoMing.setGender(dogList.get(0).getDogGender());
		//生日
		ckuShowsBaoMing.setBirth(dogList.get(0).getDogBirthday());
		//年龄组
		ckuShowsBaoMing.setAgeGroup(ageGroup);
		//血统号
		ckuShowsBaoMing.setCkuStudbookNum(dogList.get(0).getPedigreeNum());
		//海外登记号
		ckuShowsBaoMing.setForeignStudbookNum(dogList.get(0).getOverseasRegCertifi());
		//芯片号
		ckuShowsBaoMing.setMicrochipNo(dogList.get(0).getIdentifiSign());
		ckuShowsBaoMing.setFstudbookNum(dogList.get(0).getfPedigreeNum());
		// The sire and dam English names each need a second pedigree lookup. A name is set only
		// when the parent number is non-null and matches a dog, but the parent numbers are copied
		// in either case.
		if(dogList.size() > 0){
			if(dogList.get(0).getfPedigreeNum() != null){
				List<CkuDog> fList = ckuDogMapper.getMatchCost(dogList.get(0).getfPedigreeNum(), null);
				if(fList.size()>0){
					ckuShowsBaoMing.setFdogName(fList.get(0).getDogEgName());
				}
			}
			if(dogList.get(0).getmPedigreeNum() != null){
				List<CkuDog> mList = ckuDogMapper.getMatchCost(dogList.get(0).getmPedigreeNum(), null);
				if(mList.size()>0){
					ckuShowsBaoMing.setMdogName(mList.get(0).getDogEgName());
				}
			}
		}
		ckuShowsBaoMing.setMstudbookNum(dogList.get(0).getmPedigreeNum());
		// After the breeder, the operator is set to the trimmed CKU id, a colon and the current
		// yyyy-MM-dd date.
		ckuShowsBaoMing.setBreeder(dogList.get(0).getBreeder());
		//操作人
		ckuShowsBaoMing.setOptUser(ckuId.trim() + ":" + sdf.format(new Date()));
		//支付ID
		ckuShowsBaoMing.setPayPid(payPid);
		//展会花费
		ckuShowsBaoMing.setOrderPrice(new BigDecimal(bmFei));
		//流水号
		ckuShowsBaoMing.setRunningNumber(orderID);
		//添加时间
		ckuShowsBaoMing.setAddTime(date);
		//是否支付
		ckuShowsBaoMing.setPayout("8");
		//支付人
		ckuShowsBaoMing.setPayCkuid(ckuId);
		//展会发起系统
		ckuShowsBaoMing.setSponsorDetil(detil);
		//删除标志
		ckuShowsBaoMing.setDelTag("0");
		//信息是否确认
		ckuShowsBaoMing.setInfoConfirm("0");
		
		// The row is written with payout "8" and with delete and confirm tags "0".
		// eventBalancePayment later changes the payout with a call keyed by this order id.
		ckuShowsBaoMingMapper.insertSelective(ckuShowsBaoMing);
	}
	
	//定单提交详细信息统计
	public void insertSPOrderInfo (CkuDvUserModel ckuDvUserModel,double bmFei,String orderID,
			 Date date){
		// Writes the order header with the summed fee as its price, pay confirmation "0" and an
		// integral of 1. eventBalancePayment reads spPrices back by order id and CKU id to charge
		// the balance.
		SPOrderInfo record = new SPOrderInfo();
		//用户信息
		record.setCkuId(ckuDvUserModel.getCkuId());
		//用户姓名
		record.setUsername(ckuDvUserModel.getUserName());
		//订单号
		record.setOrderid(orderID);
		//订单产品总价格
		record.setSpPrices(new BigDecimal(bmFei));
		//交易状态
		record.setPayconfirm("0");
		//插入时间
		record.setAddTime(date);
		//订单交易积分
		record.setSpIntegral(1);
		sPOrderInfoMapper.insertSelective(record);
	}
	
	//订单详细插入
	public void insertSPCarts(CkuDvUserModel ckuDvUserModel,String orderID,double bmFei,
			Date date,Integer payPid) {
		
		// Writes one cart line for the whole order, with the summed fee as both total and unit
		// price. The integral is the fee truncated to int, so 350.75 gives 350.
		SPCarts sPCarts = new SPCarts();
		//订单号
		sPCarts.setOrderid(orderID);
		//购物车cuk用户id
		sPCarts.setCkuId(ckuDvUserModel.getCkuId());
		//购买方式
		sPCarts.setPid(payPid);
		//费用总和
		sPCarts.setTotalPrice(new BigDecimal(bmFei));
		//添加时间
		sPCarts.setAddTime(date);
		//积分总和
		sPCarts.setSpIntegral((int)bmFei);
		//每次的产品的费用
		sPCarts.setSpPrice(new BigDecimal(bmFei));
		sPCartsMapper.insertSelective(sPCarts);
	}

	/**
	 * pid gives one pay method per order, in the same comma-separated order as orderID.
	 */
	@Transactional
	public void eventBalancePayment(Long userId, String orderID,String pid,String payPsw, 
			String dynamic) throws Exception {
		//用户信息获取
		User user = userMapper.selectByPrimaryId(userId.intValue());
		// Code -41006 guards a missing pay password. The stored value is Base64 of AES-encrypted
		// bytes. It is decrypted, and the MD5 of the password followed by dynamic must equal
		// payPsw, ignoring case, or code -41003 applies.
		Debugger.doAssert(user.getPayPassWord() != null, -41006, "未设置支付密码");
		// AES解密密码
		byte[] content = Base64.getDecoder().decode(user.getPayPassWord());
		String realPassword = new String(AESUtils.decrypt(content));
		//进行相同运算
		String md5= MD5Generator.generate(realPassword+dynamic);
		
		Debugger.doAssert(payPsw.equalsIgnoreCase(md5), -41003, "支付密码错误");
		
		// Both ids stay -1 without a binding or a member row, and the CKU id -1 is then used for
		// the balance and order lookups.
		String dvUserId = "-1";
		String ckuUserId = "-1";
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId.intValue());
		if(cabThirdParty != null){
			dvUserId = cabThirdParty.getCkuUserId();
		}
		//ckuid获取前准备
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		if(ckuDvUserModel != null){
			ckuUserId = ckuDvUserModel.getCkuId();
		}
		//账户余额获取
		CkuMemberBalance ckuMemberBalance = ckuMemberBalanMapper.getCkuMemberBalance(ckuUserId);
		// A missing balance row counts as 0.0000, so any positive price fails the -41000 check.
		if(ckuMemberBalance == null){
			ckuMemberBalance = new CkuMemberBalance();
			ckuMemberBalance.setMoneyAmount("0.0000");
		}
		//余额
		BigDecimal money = new BigDecimal(ckuMemberBalance.getMoneyAmount());
		BigDecimal amount = BigDecimal.ZERO;
		// A comma selects the batch path. pids needs an entry for every order index, because
		// pids[i] is read for each order.
		if(orderID.contains(",")){
			//订单号的修改
			String[] orderIds = orderID.split(",");
			//paymet方式的修改
			String[] pids = pid.split(",");
			//订单数据获取
			for(int i = 0; i < orderIds.length; i++){
				// money is the running balance. With a balance of 100 and prices of 30 then 50,
				// the written balances are 70 and then 20. A third order of 30 would give -10 and
				// fail code -41000 after the earlier orders were updated in this transaction.
				SPOrderInfo sPOrderInfo = sPOrderInfoMapper.selectByOrderID(orderIds[i],ckuUserId);
				//余额修改
				amount = money.subtract(sPOrderInfo.getSpPrices());
				//余额确认
				Debugger.doAssert(amount.signum() >= 0, -41000, "账户余额不足");
				//余额更新
				ckuMemberBalanMapper.updateMemberBalance(amount, ckuUserId);//扣款
				//下一笔订单从扣款后的余额继续扣
				money = money.subtract(sPOrderInfo.getSpPrices());
				//报名确认
				ckuShowsBaoMingMapper.updateShowBaomingPayOut(orderIds[i]);//修改订单cku报名确认
				//订单信息修改
				sPOrderInfoMapper.updateOrderPayConfirm(orderIds[i]);//修改订单表订单状态
				//订单确认
				sPCartsMapper.updateSPCartsPayConfirm(orderIds[i]);//修改订单表支付状态
				//付款详细
				CkuUserPayList ckuUserPayList = new CkuUserPayList();
				//用户
				ckuUserPayList.setUserId(ckuUserId);
				//支付方式
				ckuUserPayList.setMoneyType(pids[i]);
				//支付日期
				ckuUserPayList.setMoneyDate(new Date());
				//支付款
				ckuUserPayList.setMoneyAmount(sPOrderInfo.getSpPrices());
				//充值方式
				ckuUserPayList.setMoneyWay("cku.org");
				//流水号
				ckuUserPayList.setRunningNumber(orderIds[i]);
				//支付状态
				ckuUserPayList.setPayState("1");
				//网关流水号
				ckuUserPayList.setOutTradeNo(orderIds[i]);
				//系统
				ckuUserPayList.setAlipayS("caib");
				//添加时间
				ckuUserPayList.setAddTime(new Date());
				//操作人
				ckuUserPayList.setOperater(ckuUserId);
				// Each paid order gets its own pay record, with state "1", its price, and its
				// order id as both the running number and the gateway number.
				ckuUserPayListMapper.insertSelective(ckuUserPayList);
			}
		}else{
			//订单数据获取
			SPOrderInfo sPOrderInfo = sPOrderInfoMapper.selectByOrderID(orderID,ckuUserId);
			//余额修改
			amount = money.subtract(sPOrderInfo.getSpPrices());
			//余额确认
			Debugger.doAssert(amount.signum() >= 0, -41000, "账户余额不足");
			//余额更新
			ckuMemberBalanMapper.updateMemberBalance(amount, ckuUserId);//扣款
			//报名确认
			ckuShowsBaoMingMapper.updateShowBaomingPayOut(orderID);//修改订单cku报名确认
			//订单信息修改
			sPOrderInfoMapper.updateOrderPayConfirm(orderID);//修改订单表订单状态
			//订单确认
			sPCartsMapper.updateSPCartsPayConfirm(orderID);//修改订单表支付状态
			//付款详细
			CkuUserPayList ckuUserPayList = new CkuUserPayList();
			//用户
			ckuUserPayList.setUserId(ckuUserId);
			//支付方式
			ckuUserPayList.setMoneyType(pid);
			//支付日期
			ckuUserPayList.setMoneyDate(new Date());
			//支付款
			ckuUserPayList.setMoneyAmount(sPOrderInfo.getSpPrices());
			//充值方式
			ckuUserPayList.setMoneyWay("cku.org");
			//流水号
			ckuUserPayList.setRunningNumber(orderID);
			//支付状态
			ckuUserPayList.setPayState("1");
			//网关流水号
			ckuUserPayList.setOutTradeNo(orderID);
			//系统
			ckuUserPayList.setAlipayS("caib");
			//添加时间
			ckuUserPayList.setAddTime(new Date());
			//操作人
			ckuUserPayList.setOperater(ckuUserId);
			// The single-order path does the same steps once, with pid as the pay method.
			ckuUserPayListMapper.insertSelective(ckuUserPayList);
		}
		
		
	}

	/**
	 * Deletes the registration, cart and order rows of one order id, each scoped by the numeric
	 * user id.
	 */
	@Transactional
	public void cancelTheOrder(Long userId,String orderID) {
		ckuShowsBaoMingMapper.deleteByOrderId(userId.intValue(),orderID);
		sPCartsMapper.deleteByOrderId(userId.intValue(),orderID);
		sPOrderInfoMapper.deleteByOrderId(userId.intValue(),orderID);
	}
}

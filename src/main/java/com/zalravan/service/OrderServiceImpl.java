/*
 * Serves order lists and order details for a local user. getOrderListByCkuId resolves the cku id
 * through the third-party link and the member table, with "-1" as fallback. It loads one page of
 * orders for payState "1" or "0" and turns each order's cart rows into detail lines named by pay
 * type. getOrderDetil picks the registration lookup or the other-order lookup by typeId and
 * assembles an OrderDetilInfo from that record.
 */
package com.zalravan.service;

import com.dralara.dao.CabThirdPartyMapper;
import com.dralara.model.CabThirdParty;
import com.zalravan.core.PageBeanResult;
import com.zalravan.dao.CkuDogMapper;
import com.zalravan.dao.CkuDvUserMapper;
import com.zalravan.dao.CkuGjdlMapper;
import com.zalravan.dao.CkuMatchMapper;
import com.zalravan.dao.CkuShowsBaoMingMapper;
import com.zalravan.dao.CkuUserMapper;
import com.zalravan.dao.CkuUserPayListMapper;
import com.zalravan.dao.CkuUserPayTypeMapper;
import com.zalravan.dao.SPCartsMapper;
import com.zalravan.dao.SPOrderInfoMapper;
import com.zalravan.model.CkuDvUserModel;
import com.zalravan.model.CkuGjdl;
import com.zalravan.model.CkuOrderInfo;
import com.zalravan.model.CkuShowsBaoMing;
import com.zalravan.model.CkuUserPayType;
import com.zalravan.model.OrderDetil;
import com.zalravan.model.OrderDetilInfo;
import com.zalravan.model.SPCarts;
import com.zalravan.model.SPOrderInfo;
import com.zalravan.util.Debugger;
import com.zalravan.util.PageBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单服务实现类
 */

@Service("OrderService")
public class OrderServiceImpl {

	@Autowired
	public CkuUserPayListMapper ckuUserPayListMapper;
	@Autowired
	public SPCartsMapper spCartsMapper;
	@Autowired
	public CkuUserMapper ckuUserMapper;
	@Autowired
	public CkuGjdlMapper ckuGjdlMapper;
	@Autowired
	public CabThirdPartyMapper cabThirdPartyMapper;
	@Autowired
	public CkuDvUserMapper ckuDvUserMapper;
	@Autowired
	public CkuShowsBaoMingMapper ckuShowsBaoMingMapper;
	@Autowired
	public CkuUserPayTypeMapper ckuUserPayTypeMapper;
	@Autowired
	public SPOrderInfoMapper spOrderInfoMapper;
	@Autowired
	public CkuMatchMapper ckuMatchMapper;
	@Autowired
	public CkuDogMapper ckuDogMapper; 
	
	/**
	 * 订单列表
	 */
	public PageBeanResult<CkuOrderInfo> getOrderListByCkuId(Integer userId,String payState,PageBean pb){
		String dvUserId = "-1";
		String ckuId = "-1";
		CabThirdParty cabThirdParty = cabThirdPartyMapper.selectByUserId(userId);
		if(cabThirdParty!=null){dvUserId = cabThirdParty.getCkuUserId();}
		//根据用户ID去取映射
		CkuDvUserModel ckuDvUserModel = ckuDvUserMapper.getCkuMemberByUserId(dvUserId);
		//根据该第三方用户ID 获取到账户存储数据
		if(ckuDvUserModel!=null){ckuId = ckuDvUserModel.getCkuId();}
		PageBeanResult<CkuOrderInfo> pbr=new PageBeanResult<CkuOrderInfo>();
		List<CkuOrderInfo> resultList=new ArrayList<CkuOrderInfo>();
		// start and limit come from pb and are passed to both the paged select branches below.
		long start = pb.get_start();
		long limit = pb.get_limit();
		//1、先配合页面，获取所有的已支付订单
		
		if("1".equals(payState)){
			List<SPOrderInfo> orderList=spOrderInfoMapper.selectPayOrder(ckuId,payState,start,limit);
			for (SPOrderInfo orderInfo : orderList) {
				
				List<OrderDetil> detilList=new ArrayList<OrderDetil>();
				
				//创建详情对象
				Integer pid=0;
				Integer pcount = 0;
				String subjectName ="";
				//获取下单时间
				Date addTime = orderInfo.getAddTime();
				//获取下单时间转换为毫秒
				long time=addTime.getTime();
				String orderid = orderInfo.getOrderid();
				//根据订单号去获取
				if(orderid!=null){
					List<SPCarts> cartList = spCartsMapper.getPayTypeAndCount(orderid);
					// Each cart row yields one detail line; pid and pcount are overwritten per
					// row, and each pid must map to a pay type, since its subject name is read
					// without a null check.
					if(cartList.size()>0){
					for (SPCarts spCarts : cartList) {
						pcount = spCarts.getPcount();
						pid = spCarts.getPid();	
						CkuUserPayType payType = ckuUserPayTypeMapper.getPayType(pid);
						subjectName = payType.getSubjectName();
						OrderDetil detil=new OrderDetil(pid,subjectName,pcount);
						detilList.add(detil);
						}
					 }
				}
				//订单底部合计金额
				BigDecimal prices=orderInfo.getSpPrices();
				//订单的支付方式
				String payWay = ckuUserPayListMapper.getMoneyWay(orderid);
				CkuOrderInfo order=new CkuOrderInfo(time,orderid,detilList,prices,payWay,payState);
				resultList.add(order);
			}
			pbr.list = resultList;
			// The total count runs as a separate query, only when pb asks for it.
			if(pb.getNeedCount()){
				pbr.totalCount = spOrderInfoMapper.getCount(ckuId,payState);
			}
		}else if("0".equals(payState)){
			List<SPOrderInfo> orderList=spOrderInfoMapper.selectPayOrder(ckuId,payState,start,limit);
			for (SPOrderInfo orderInfo : orderList) {
				
				List<OrderDetil> detilList=new ArrayList<OrderDetil>();
				
				//创建详情对象
				Integer pid=0;
				Integer pcount = 0;
				String subjectName ="";
				//获取下单时间
				Date addTime = orderInfo.getAddTime();
				//获取下单时间转换为毫秒
				long time=addTime.getTime();
				String orderid = orderInfo.getOrderid();
				//根据订单号去获取
				if(orderid!=null){
					List<SPCarts> cartList = spCartsMapper.getPayTypeAndCount(orderid);
					if(cartList.size()>0){
					for (SPCarts spCarts : cartList) {
						pcount = spCarts.getPcount();
						pid = spCarts.getPid();	
						CkuUserPayType payType = ckuUserPayTypeMapper.getPayType(pid);
						subjectName = payType.getSubjectName();
						OrderDetil detil=new OrderDetil(pid,subjectName,pcount);
						detilList.add(detil);
						}
					 }
				}
				//订单底部合计金额
				BigDecimal prices=orderInfo.getSpPrices();
				// Same build as the paid branch, except that no payment method is looked up.
				CkuOrderInfo order=new CkuOrderInfo(time,orderid,detilList,prices,null,payState);
				resultList.add(order);
			}
			pbr.list = resultList;
			if(pb.getNeedCount()){
				pbr.totalCount = spOrderInfoMapper.getCount(ckuId,payState);
			}
		}
		return pbr;
	}
	
	/**
	 * 订单详情
	 */
	public OrderDetilInfo getOrderDetil(String orderId,Integer typeId){
		//先判断此订单属于那种类别
		
		//如果是报名订单
		if(typeId==45||typeId==140||typeId==141||typeId==142){	
			CkuShowsBaoMing ckuShowsBaoMing = ckuShowsBaoMingMapper.getCkuDagId(orderId);
			Debugger.doAssert(ckuShowsBaoMing != null, -4, "订单不存在");
			//狗种
			String ckuStudbookNum = ckuShowsBaoMing.getCkuStudbookNum();
			//品种名
			String payout = ckuShowsBaoMing.getPayout();
			//展会ids
			String showNum = ckuShowsBaoMing.getShowNum();
			// showNum is a comma list: "12, 15" gives two entries, trimmed to "12" and "15", each
			// looked up separately in the same order.
			String[] showNums = showNum.split(",");
			List matchMsg = new ArrayList<>();
			for(String num : showNums){
				String matchMessage = ckuMatchMapper.getMatchMessage(num.trim());
				matchMsg.add(matchMessage);
			}
			//组别
			String ageGroup = ckuShowsBaoMing.getAgeGroup();
			return new OrderDetilInfo(ckuStudbookNum, null, null, payout, null, matchMsg, ageGroup);
		}else{	
			//其他订单，狗种id
			CkuGjdl ckuGjdl = ckuGjdlMapper.getLoginType(orderId);
			Debugger.doAssert(ckuGjdl != null, -4, "订单不存在");
			//展会名称
			StringBuffer sb = new StringBuffer();
			// StringBuffer appends "null" for a null part, so a missing field shows as text rather
			// than failing.
			sb.append(ckuGjdl.getPayout());
			sb.append(" ");
			sb.append(ckuGjdl.getInfoConfirm());
			String payoutInfo = sb.toString();
			//狗种
			String ckuZsid = ckuGjdl.getCkuZsid();
			// The certificate value is looked up with the dog id stored on the order record.
			String dogCord = ckuDogMapper.getDogCord(ckuZsid);
			//留样费
			String ckuDltype  = ckuGjdl.getCkuDltype();
			//加印宝
			String ckuYjtype = ckuGjdl.getCkuYjtype();
			return new OrderDetilInfo(ckuZsid, dogCord, ckuDltype, payoutInfo, ckuYjtype, null, null);
			}
	}
}

/*
 * Manages push messages through CabPushMapper and adds a status change that broadcasts a message
 * as a JPush notification to all devices. getList applies the PageBean's limit and start and adds
 * a total count for the same content filter.
 */
package com.dralara.service;

import com.dralara.dao.CabPushMapper;
import com.dralara.model.CabPush;
import com.zalravan.core.PageBeanResult;
import com.zalravan.jpush.JpushExtras;
import com.zalravan.jpush.JpushNotification;
import com.zalravan.jpush.PushUtils;
import com.zalravan.util.PageBean;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 消息管理
 *
 */
@Service("cabPushService")
public class CabPushServiceImpl {

	@Autowired
	public CabPushMapper cabPushMapper;
	
	//查询消息列表
	public PageBeanResult<CabPush> getList(String content,PageBean pb) {
		PageBeanResult<CabPush> pbr = new PageBeanResult<CabPush>();
		List<CabPush> list = cabPushMapper.getList(content, pb.get_limit(), pb.get_start());
		pbr.list = list;
		pbr.totalCount = cabPushMapper.getCount(content);
		return pbr;
	}
	//根据id查询
	public CabPush getModelById(Long id) {
		// id is narrowed with intValue, as in the other by-id methods.
		return cabPushMapper.selectByPrimaryKey(id.intValue());
	}
	//修改
	public int updateCabPush(CabPush cabPush) {
		return cabPushMapper.updateByPrimaryKeySelective(cabPush);
	}
	//删除
	public int deleteCabPush(Long id) {
		return cabPushMapper.deleteByPrimaryKey(id.intValue());
	}
	//更改状态
	public int changeStatus(Long id) {
		// The message is loaded first so that a missing id returns 0 without touching its status.
		// Loading it also makes the content, type and typeId available for the notification.
		CabPush cabPush = cabPushMapper.selectByPrimaryKey(id.intValue());
		if (cabPush == null) {
			return 0;
		}
		int i = cabPushMapper.changeStatus(id.intValue());
		JpushNotification notification = new JpushNotification(cabPush.getContent(), "宠爱王国", new JpushExtras(cabPush.getType(), cabPush.getTypeId()+"").toMap());
		 // The notification is sent only when the status update reports at least one changed row.
		 // It carries a fixed title and the type and typeId extras.
		 if(i>0){
			  PushUtils.push_all_notification(notification);//发送消息
		  }
		return i;
	}
	//新增
	public int addCabPush(CabPush cabPush) {
		return cabPushMapper.insertSelective(cabPush);
	}
}

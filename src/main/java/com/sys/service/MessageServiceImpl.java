/*
 * Manages broadcast messages through two mappers: paged listing, create, update, delete and
 * publishing. Messages are created with status 0; changeStatus publishes one by setting status 1,
 * copying it once per user into personal messages and sending a push notification to all devices,
 * all inside one transaction.
 */
package com.sys.service;

import com.dralara.dao.CabMymessageMapper;
import com.dralara.dao.UserMapper;
import com.dralara.model.CabMymessage;
import com.dralara.model.User;
import com.zalravan.core.PageBeanResult;
import com.zalravan.jpush.JpushNotification;
import com.zalravan.jpush.PushUtils;
import com.zalravan.util.PageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 消息服务类实现
 */
@Service( value = "messageService" )
public class MessageServiceImpl {
	private static Logger logger = Logger.getLogger(MessageServiceImpl.class);
	
	@Autowired
	private CabMymessageMapper cabMymessageMapper;
	
	@Autowired
	private UserMapper userMapper;
	
	public PageBeanResult<CabMymessage> getList(Integer type,String title,PageBean pb){
		PageBeanResult<CabMymessage> result = new PageBeanResult<CabMymessage>();	
		// This mapper takes start before limit, the reverse order of the system user mapper.
		List<CabMymessage> list = cabMymessageMapper.getList(type, title, pb.get_start(), pb.get_limit());
		Long count = cabMymessageMapper.getCount(type, title);
		result.setList(list);
		result.setTotalCount(count);
		return result;
	}
	public CabMymessage getMessageById(Integer id){
		return cabMymessageMapper.selectByPrimaryKey(id);
	}
	
	public int deleteMessage(Integer id){
		return cabMymessageMapper.deleteByPrimaryKey(id);
	}
	
	/**
	 * Returns the row count from the status update, or 0 when any step fails and the transaction
	 * is marked rollback-only.
	 */
	@Transactional
	public int changeStatus(Integer id){
		int i = 0;
		try {
			CabMymessage cabMymessage= cabMymessageMapper.selectByPrimaryKey(id);
			List<CabMymessage> insertList = new ArrayList<CabMymessage>();
			cabMymessage.setStatus(1);
			i = cabMymessageMapper.updateByPrimaryKeySelective(cabMymessage);
			List<User> list = userMapper.selectAll();
		
			
			//插入个人消息
			for(User u : list){
				// The same object is reused: its userId is set and then cloned, so each copy keeps
				// its own user's id; with three users, three copies go into one batch insert.
				cabMymessage.setUserId(u.getId());
				insertList.add(cabMymessage.clone());
			}
			cabMymessageMapper.insertUserMessage(insertList);
			
			//广播推送消息
			JpushNotification notification = new JpushNotification(cabMymessage.getContent(), "宠爱王国", null);
			// The push runs after the inserts, so a push failure also rolls them back.
			PushUtils.push_all_notification(notification);
		} catch (Exception e) {
			logger.error(e);
			// 失败时回滚已改的状态, 并告知调用方
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			i = 0;
		}
		return i;
	}
	public int addMessage(Integer sysUserId,CabMymessage message){
		message.setCreateTime(new Date());
		message.setSysUserId(sysUserId);
		message.setStatus(0);
		return cabMymessageMapper.insertSelective(message);
	}
	public int updateMessage(Integer sysUserId,CabMymessage message){
		message.setSysUserId(sysUserId);
		return cabMymessageMapper.updateByPrimaryKeySelective(message);
	}
}

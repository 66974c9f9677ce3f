/*
 * Spring service that reads a member's rows through CkuUserMapper and decides whether the
 * membership is still current.
 */
package com.zalravan.service;

import com.zalravan.dao.CkuUserMapper;
import com.zalravan.model.CkuUser;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PublicService {

	@Autowired
	public CkuUserMapper ckuUserMapper;

	//会员是否在有效期内(今天不晚于会员到期日)
	public boolean memberStatus(String ckuId) {
		List<CkuUser> users = ckuUserMapper.getUserMessage(ckuId);
		// Only the first row is checked; no rows or a null end date count as not a member.
		if (users == null || users.isEmpty() || users.get(0).getMemberEndDate() == null) {
			return false;
		}
		// Truncating to midnight keeps the end day itself valid: with an end date of midnight on
		// the 5th, today truncated is the 5th, which is not after it, so the result is true.
		Date today = DateUtils.truncate(new Date(), Calendar.DATE);
		return !today.after(users.get(0).getMemberEndDate());
	}
}

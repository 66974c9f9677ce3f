/*
 * Fetches the dog classes that match a name and a hot filter through the mapper and returns them
 * as JSON, with code 0, a normal-result message and the list size as the total.
 */
package com.zalravan.service;

import com.zalravan.core.ExecResultModel;
import com.zalravan.dao.CkuDogClassMapper;
import com.zalravan.model.CkuDogClass;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ckuDogClassService")
public class CkuDogClassServiceImpl {

	@Autowired
	public CkuDogClassMapper ckuDogClassMapper;
	
	public String getDogClass(String name, String hot) {
		ExecResultModel<CkuDogClass> resultModel = new ExecResultModel<CkuDogClass>();
		List<CkuDogClass> dogClassList = ckuDogClassMapper.getDogClass(name,hot);
		resultModel.setItems(dogClassList);
		resultModel.setRc(0);
		resultModel.setMsg("返回正常结果");
		resultModel.setTotal(Long.valueOf(dogClassList.size()));
		return resultModel.getToJson();
	}
}

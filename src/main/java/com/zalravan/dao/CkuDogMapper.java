/*
 * MyBatis mapper for dog data. It looks up match costs by pedigree number together with a dog id
 * or a user number, lists the dogs of a user number, and fetches one string by ckuZsid.
 */
package com.zalravan.dao;

import com.zalravan.model.CkuDog;
import com.zalravan.model.CkuDogMessageForLoginType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CkuDogMapper {
    public List<CkuDog> getMatchCost(@Param("pedigreeNum") String pedigreeNum,@Param("dogId")  String dogId);
    public List<CkuDogMessageForLoginType> getMatchCostByPedigreeNum(@Param("userNum")String userNum,@Param("pedigreeNum")String pedigreeNum);
    public List<CkuDog> getDogListByLoginUser(@Param("userNum") String userNum);
    public String getDogCord(@Param("ckuZsid")String ckuZsid);

}

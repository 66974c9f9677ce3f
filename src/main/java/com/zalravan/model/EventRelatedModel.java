package com.zalravan.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Plain data holder for one show, filled and read by the mappers and services. Nothing is
 * validated or defaulted here: references start as null and the two boolean flags start as false.
 */
public class EventRelatedModel {
	
	//显示ID
    private String id;
    //开始日期
    private Date starting_data;
    //结束日期
    private Date ending_data;
    //详情展会名称
    private String show_name;
    //地址
    private String show_location;
    //比赛名称
    private String main_game_name;
    private String top_dog;
    //过期时间
    private String expiry_date;
    //展会详情
    private String shows_detail;
    //展会编号
    private String show_num;
    //报名时间
    private Date expiry_time;
    //报名状态
    private boolean enrollStatus;
    //报名截止
    private boolean closingEntries;
    //主办单位
    private String organizer;
    //cku裁判系统展会编号
    private String cku_caipanid;
    //cku裁判系统
    private String showSystem;
    //报名费用
    private BigDecimal bmFei;
    //比赛类型
    private String gameType;
    //是否置顶项
    private Integer isTop;
    //图片list
    private List<CkuImage> ckuImageList;
    //置顶消息
    private String topMessage;
    
	/**
	 * 获取 topMessage
	 * @return topMessage
	 */
	public String getTopMessage() {
		return topMessage;
	}
	/**
	 * 设置 topMessage
	 * @param topMessage to set
	 */
	public void setTopMessage(String topMessage) {
		this.topMessage = topMessage;
	}
	/**
	 * 获取 isTop
	 * @return isTop
	 */
	public Integer getIsTop() {
		// isTop is a boxed Integer, so it is null until set. Unboxing it into an int without a
		// check throws NullPointerException.
		return isTop;
	}
	/**
	 * 设置 isTop
	 * @param isTop to set
	 */
	public void setIsTop(Integer isTop) {
		this.isTop = isTop;
	}
	/**
	 * 获取 id
	 * @return id
	 */
	public String getId() {
		return id;
	}
	/**
	 * 设置 id
	 * @param id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * 获取 starting_data
	 * @return starting_data
	 */
	public Date getStarting_data() {
		// Returns the stored Date itself, not a copy, so calling setTime on it changes this model
		// too. The same holds for ending_data and expiry_time.
		return starting_data;
	}
	/**
	 * 设置 starting_data
	 * @param starting_data to set
	 */
	public void setStarting_data(Date starting_data) {
		this.starting_data = starting_data;
	}
	/**
	 * 获取 ending_data
	 * @return ending_data
	 */
	public Date getEnding_data() {
		return ending_data;
	}
	/**
	 * 设置 ending_data
	 * @param ending_data to set
	 */
	public void setEnding_data(Date ending_data) {
		this.ending_data = ending_data;
	}
	/**
	 * 获取 show_name
	 * @return show_name
	 */
	public String getShow_name() {
		return show_name;
	}
	/**
	 * 设置 show_name
	 * @param show_name to set
	 */
	public void setShow_name(String show_name) {
		this.show_name = show_name;
	}
	/**
	 * 获取 show_location
	 * @return show_location
	 */
	public String getShow_location() {
		return show_location;
	}
	/**
	 * 设置 show_location
	 * @param show_location to set
	 */
	public void setShow_location(String show_location) {
		this.show_location = show_location;
	}
	/**
	 * 获取 main_game_name
	 * @return main_game_name
	 */
	public String getMain_game_name() {
		return main_game_name;
	}
	/**
	 * 设置 main_game_name
	 * @param main_game_name to set
	 */
	public void setMain_game_name(String main_game_name) {
		this.main_game_name = main_game_name;
	}
	/**
	 * 获取 top_dog
	 * @return top_dog
	 */
	public String getTop_dog() {
		return top_dog;
	}
	/**
	 * 设置 top_dog
	 * @param top_dog to set
	 */
	public void setTop_dog(String top_dog) {
		this.top_dog = top_dog;
	}
	/**
	 * 获取 expiry_date
	 * @return expiry_date
	 */
	public String getExpiry_date() {
		// expiry_date is kept as text and expiry_time as a Date. Nothing in this class keeps the
		// two in step.
		return expiry_date;
	}
	/**
	 * 设置 expiry_date
	 * @param expiry_date to set
	 */
	public void setExpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}
	/**
	 * 获取 shows_detail
	 * @return shows_detail
	 */
	public String getShows_detail() {
		return shows_detail;
	}
	/**
	 * 设置 shows_detail
	 * @param shows_detail to set
	 */
	public void setShows_detail(String shows_detail) {
		this.shows_detail = shows_detail;
	}
	/**
	 * 获取 show_num
	 * @return show_num
	 */
	public String getShow_num() {
		return show_num;
	}
	/**
	 * 设置 show_num
	 * @param show_num to set
	 */
	public void setShow_num(String show_num) {
		this.show_num = show_num;
	}
	/**
	 * 获取 expiry_time
	 * @return expiry_time
	 */
	public Date getExpiry_time() {
		return expiry_time;
	}
	/**
	 * 设置 expiry_time
	 * @param expiry_time to set
	 */
	public void setExpiry_time(Date expiry_time) {
		this.expiry_time = expiry_time;
	}
	/**
	 * 获取 enrollStatus
	 * @return enrollStatus
	 */
	public boolean isEnrollStatus() {
		// This is a primitive boolean, so an unset registration status reads as false rather than
		// null.
		return enrollStatus;
	}
	/**
	 * 设置 enrollStatus
	 * @param enrollStatus to set
	 */
	public void setEnrollStatus(boolean enrollStatus) {
		this.enrollStatus = enrollStatus;
	}
	/**
	 * 获取 closingEntries
	 * @return closingEntries
	 */
	public boolean isClosingEntries() {
		return closingEntries;
	}
	/**
	 * 设置 closingEntries
	 * @param closingEntries to set
	 */
	public void setClosingEntries(boolean closingEntries) {
		this.closingEntries = closingEntries;
	}
	/**
	 * 获取 organizer
	 * @return organizer
	 */
	public String getOrganizer() {
		return organizer;
	}
	/**
	 * 设置 organizer
	 * @param organizer to set
	 */
	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}
	/**
	 * 获取 bmFei
	 * @return bmFei
	 */
	public BigDecimal getBmFei() {
		// May be null. The entry service passes this value to BigDecimal.add, which throws
		// NullPointerException on a null argument, so a show with no fee set cannot be entered.
		return bmFei;
	}
	/**
	 * 设置 bmFei
	 * @param bmFei to set
	 */
	public void setBmFei(BigDecimal bmFei) {
		this.bmFei = bmFei;
	}
	/**
	 * 获取 ckuImageList
	 * @return ckuImageList
	 */
	public List<CkuImage> getCkuImageList() {
		// Hands out the stored list itself, so edits made by a caller are seen by every holder of
		// this model.
		return ckuImageList;
	}
	/**
	 * 设置 ckuImageList
	 * @param ckuImageList to set
	 */
	public void setCkuImageList(List<CkuImage> ckuImageList) {
		this.ckuImageList = ckuImageList;
	}
	/**
	 * 获取 cku_caipanid
	 * @return cku_caipanid
	 */
	public String getCku_caipanid() {
		return cku_caipanid;
	}
	/**
	 * 设置 cku_caipanid
	 * @param cku_caipanid to set
	 */
	public void setCku_caipanid(String cku_caipanid) {
		this.cku_caipanid = cku_caipanid;
	}
	/**
	 * 获取 showSystem
	 * @return showSystem
	 */
	public String getShowSystem() {
		return showSystem;
	}
	/**
	 * 设置 showSystem
	 * @param showSystem to set
	 */
	public void setShowSystem(String showSystem) {
		this.showSystem = showSystem;
	}
	/**
	 * 获取 gameType
	 * @return gameType
	 */
	public String getGameType() {
		return gameType;
	}
	/**
	 * 设置 gameType
	 * @param gameType to set
	 */
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
}

/*
 * Carries one image record: two URL strings, String references to other records, a creation Date
 * and display-position text, with accessors only. The two URL setters trim and keep null as null;
 * every other setter stores its argument as given.
 */
package com.zalravan.model;

import java.util.Date;

public class CkuImage {
    /**
     * Integer id that reads back as null until set.
     */
    private Integer imageId;

    private String imageMinUrl;

    private String imageMaxUrl;

    /**
     * The four match-related ids and dogClassId are Strings, unlike imageId, and none is checked,
     * so an image may carry several of them or none.
     */
    private String matchId;

    private String matchHotelId;

    private String matchRefereeId;

    private String matchVenueId;

    private String dogClassId;

    /**
     * createTime holds the caller's Date reference without copying and is not filled in
     * automatically.
     */
    private Date createTime;

    private String remarks;

    private String showLocation;
    
    
    /**
     * showLocationIsTop is free text, not a boolean, so any test for a top position depends on the
     * exact string the caller stores.
     */
    private String showLocationIsTop;
    

	public String getShowLocationIsTop() {
		return showLocationIsTop;
	}

	public void setShowLocationIsTop(String showLocationIsTop) {
		this.showLocationIsTop = showLocationIsTop;
	}

	public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getImageMinUrl() {
        return imageMinUrl;
    }

    public void setImageMinUrl(String imageMinUrl) {
        // Example: " /a.jpg " is stored as "/a.jpg".
        this.imageMinUrl = imageMinUrl == null ? null : imageMinUrl.trim();
    }

    public String getImageMaxUrl() {
        return imageMaxUrl;
    }

    public void setImageMaxUrl(String imageMaxUrl) {
        this.imageMaxUrl = imageMaxUrl == null ? null : imageMaxUrl.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchHotelId() {
        return matchHotelId;
    }

    public String getMatchRefereeId() {
        return matchRefereeId;
    }

    public String getMatchVenueId() {
        return matchVenueId;
    }

    public String getDogClassId() {
        return dogClassId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchHotelId(String matchHotelId) {
        this.matchHotelId = matchHotelId;
    }

    public void setMatchRefereeId(String matchRefereeId) {
        this.matchRefereeId = matchRefereeId;
    }

    public void setMatchVenueId(String matchVenueId) {
        this.matchVenueId = matchVenueId;
    }

    public void setDogClassId(String dogClassId) {
        this.dogClassId = dogClassId;
    }
}

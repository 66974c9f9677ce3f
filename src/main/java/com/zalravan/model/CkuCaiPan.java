/*
 * Holds one record of String properties with paired getters and setters and no other logic. Most
 * setters keep null as null and otherwise strip leading and trailing whitespace. The content,
 * position and both image URL setters store the value exactly as given. Anyone adding a field
 * should pick which of the two patterns it follows.
 */
package com.zalravan.model;

public class CkuCaiPan {
    /**
     * Unlike the other model classes here, the identifier is a String rather than an Integer, and
     * its setter stores it untrimmed.
     */
    private String id;

    private String ckuTitle;

    private String ckuPicture;

    private String ckuZhijiao;

    private String ckuCountry;

    private String ckuContent;

    private String ckuSex;

    private String ckuSsbh;

    private String ckuSczz;

    private String ckuPosition;

    private String imageMaxUrl;

    private String imageMinUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCkuTitle() {
        return ckuTitle;
    }

    public void setCkuTitle(String ckuTitle) {
        // Trimming example: "  Title " is stored as "Title", while "   " becomes the empty string
        // rather than null, so callers testing for a missing title need to check both.
        this.ckuTitle = ckuTitle == null ? null : ckuTitle.trim();
    }

    public String getCkuPicture() {
        return ckuPicture;
    }

    public void setCkuPicture(String ckuPicture) {
        this.ckuPicture = ckuPicture == null ? null : ckuPicture.trim();
    }

    public String getCkuZhijiao() {
        return ckuZhijiao;
    }

    public void setCkuZhijiao(String ckuZhijiao) {
        this.ckuZhijiao = ckuZhijiao == null ? null : ckuZhijiao.trim();
    }

    public String getCkuCountry() {
        return ckuCountry;
    }

    public void setCkuCountry(String ckuCountry) {
        this.ckuCountry = ckuCountry == null ? null : ckuCountry.trim();
    }

    public String getCkuContent() {
        return ckuContent;
    }

    public void setCkuContent(String ckuContent) {
        // Content is kept verbatim, so surrounding spaces and line breaks survive a set followed
        // by a get.
        this.ckuContent = ckuContent;
    }

    public String getCkuSex() {
        return ckuSex;
    }

    public void setCkuSex(String ckuSex) {
        this.ckuSex = ckuSex == null ? null : ckuSex.trim();
    }

    public String getCkuSsbh() {
        return ckuSsbh;
    }

    public void setCkuSsbh(String ckuSsbh) {
        this.ckuSsbh = ckuSsbh == null ? null : ckuSsbh.trim();
    }

    public String getCkuSczz() {
        return ckuSczz;
    }

    public void setCkuSczz(String ckuSczz) {
        this.ckuSczz = ckuSczz == null ? null : ckuSczz.trim();
    }

    public String getCkuPosition() {
        return ckuPosition;
    }

    public void setCkuPosition(String ckuPosition) {
        this.ckuPosition = ckuPosition;
    }

    public String getImageMinUrl() {
        return imageMinUrl;
    }

    public void setImageMinUrl(String imageMinUrl) {
        this.imageMinUrl = imageMinUrl;
    }

    public String getImageMaxUrl() {
        return imageMaxUrl;
    }

    public void setImageMaxUrl(String imageMaxUrl) {
        this.imageMaxUrl = imageMaxUrl;
    }
}

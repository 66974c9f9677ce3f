/*
 * Holds a login row's Integer user id, name, password and ckuId, plus a reference to a CkuUser
 * object.
 */
package com.zalravan.model;

public class CkuLoginUser {
    private Integer userid;
    private String username;
    private String userpassword;
    private String ckuId;
    /**
     * Only the reference is stored. Setting it does not copy ckuId or username into the nested
     * object, or sync them from it.
     */
    private CkuUser ckuUser;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }

    public String getCkuId() {
        return ckuId;
    }

    public void setCkuId(String ckuId) {
        this.ckuId = ckuId;
    }

    public CkuUser getCkuUser() {
        return ckuUser;
    }

    public void setCkuUser(CkuUser ckuUser) {
        this.ckuUser = ckuUser;
    }
}

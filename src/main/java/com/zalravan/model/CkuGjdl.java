/*
 * Plain mutable record of five String fields, returned by CkuGjdlMapper.getLoginType. All values
 * are kept as text, so any numeric or flag meaning must be parsed by callers.
 */
package com.zalravan.model;

public class CkuGjdl {
	/**
	 * payout and infoConfirm also appear as Strings on CkuShowsBaoMing.
	 */
	private String payout;
	private String infoConfirm;
	private String ckuZsid;
	private String ckuDltype;
	private String ckuYjtype;

	public String getPayout() {
		return payout;
	}

	public void setPayout(String payout) {
		this.payout = payout;
	}

	public String getInfoConfirm() {
		return infoConfirm;
	}

	public void setInfoConfirm(String infoConfirm) {
		this.infoConfirm = infoConfirm;
	}

	public String getCkuZsid() {
		return ckuZsid;
	}

	public void setCkuZsid(String ckuZsid) {
		this.ckuZsid = ckuZsid;
	}

	public String getCkuDltype() {
		return ckuDltype;
	}

	public void setCkuDltype(String ckuDltype) {
		this.ckuDltype = ckuDltype;
	}

	public String getCkuYjtype() {
		return ckuYjtype;
	}

	public void setCkuYjtype(String ckuYjtype) {
		this.ckuYjtype = ckuYjtype;
	}
}

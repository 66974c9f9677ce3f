/*
 * Exercises show entry and balance payment end to end: dogEventEntered writes a registration order
 * for one or more shows, eventBalancePayment debits the member's balance and marks orders paid,
 * and cancelTheOrder deletes an order; OrderServiceImpl then lists and details those orders. Each
 * check folds several columns into one string with CONCAT_WS, so a single assertion covers the
 * registration, order, cart and pay-list rows together. The member helper gives an app user an
 * AES-encrypted payment password, binds it to a CKU member, and gives that member a balance, a dog
 * with a sire, and two shows.
 */
package com.zalravan.service;

import static org.junit.Assert.*;

import com.zalravan.AbstractWebTest;
import com.zalravan.core.PageBeanResult;
import com.zalravan.core.ZAException;
import com.zalravan.model.CkuOrder;
import com.zalravan.model.CkuOrderInfo;
import com.zalravan.model.OrderDetilInfo;
import com.zalravan.util.AESUtils;
import com.zalravan.util.MD5Generator;
import com.zalravan.util.PageBean;

import java.util.Base64;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CkuShowOrderTest extends AbstractWebTest {
	@Autowired CkuDogEnteredServiceImpl entered;
	@Autowired OrderServiceImpl orders;
	/**
	 * Payment password as the tests send it, built from the stored password "123456" and the "dyn"
	 * value passed with every payment call; enterAndPay sends it upper-cased too and still
	 * succeeds.
	 */
	static final String PW = MD5Generator.generate("123456dyn");

	// App 用户 id 绑定 CKU 会员 c 及其余额, 犬 c+"D" (父犬 c+"F"), 展会 c+"a" (100) 与 c+"b" (50)
	private void member(int id, String c, int balance) throws Exception {
		// The stored payment password is the Base64 text of the AES-encrypted bytes of "123456".
		jdbc.update("INSERT INTO cab_user(id,username,pay_pass_word) VALUES(?,?,?)", id, c, Base64.getEncoder().encodeToString(AESUtils.encrypt("123456".getBytes())));
		jdbc.update("INSERT INTO cab_third_party(cab_user_id,cku_user_id) VALUES(?,?)", id, "dv" + c);
		jdbc.update("INSERT INTO cku_dv_user(user_id,cku_id,user_name) VALUES(?,?,?)", "dv" + c, c, "n" + c);
		jdbc.update("INSERT INTO cku_user(member_num,name_spelling) VALUES(?,'Zhang')", c);
		jdbc.update("INSERT INTO cku_member_balance(user_id,money_amount) VALUES(?,?)", c, balance);
		// Inserts the dog c+"D" owned by c, in group G8 with sire c+"F", then the sire itself with
		// no group or sire.
		jdbc.update("INSERT INTO cku_dog(pedigree_num,dog_eg_name,member_num,type_group,f_pedigree_num) VALUES(?,'Rex',?,'G8',?),(?,'Max',?,NULL,NULL)", c + "D", c, c + "F", c + "F", c);
		// The order list later builds its subject name from organizer and game_type.
		jdbc.update("INSERT INTO cku_match(show_num,show_name,starting_data,bm_fei,game_type,organizer) VALUES(?,'Show A','2030-05-01',100,'自办','北京'),(?,'Show B','2030-06-01',50,'自办','北京')", c + "a", c + "b");
	}

	private String enter(int id, String shows) throws Exception {
		// The pedigree number is the first three characters of shows plus "D", which is the member
		// code, so shows must begin with that code; every entry order gets type 45, the same pid
		// found in its cart row.
		CkuOrder o = entered.dogEventEntered((long) id, shows, shows.substring(0, 3) + "D", "detil", "baby");
		assertEquals(45, (int) o.getTypeId());
		Thread.sleep(1000); // 订单号精确到秒, 同一会员的下一笔订单换一秒
		return o.getOrderID();
	}

	private String row(String sql, String order) {
		return jdbc.queryForObject(sql, String.class, order);
	}

	@Test
	public void enterAndPay() throws Exception {
		member(9601, "H6A", 300);
		String o1 = enter(9601, "H6Aa");
		// Order ids end with "@" followed by the member number.
		assertTrue(o1.endsWith("@H6A"));
		// One registration row: payout 8 while unpaid, the fee of Show A, breed group and names
		// from the dog and its sire, and the owner spelling from cku_user.
		assertEquals("H6Aa|8|100.0|G8|Rex|Max|Zhang|1", row("SELECT CONCAT_WS('|',b.show_num,payout,entry_fee,breed_group,dog_name,fdog_name,dog_owner_e,COUNT(*)) FROM cku_shows_baoming b WHERE running_number=?", o1));
		assertEquals("100.00|0|1", row("SELECT CONCAT_WS('|',sp_prices,payconfirm,COUNT(*)) FROM sp_order_info WHERE orderid=?", o1));
		assertEquals("45|100.00|0|1", row("SELECT CONCAT_WS('|',pid,sp_price,payconfirm,COUNT(*)) FROM sp_carts WHERE orderid=?", o1));
		// o2 covers both shows, 100 + 50 = 150, and o3 only Show B at 50, so after o1 the
		// remaining 200 pays o2 and o3 exactly.
		String o2 = enter(9601, "H6Aa,H6Ab"), o3 = enter(9601, "H6Ab");
		assertEquals("150.00", row("SELECT sp_prices FROM sp_order_info WHERE orderid=?", o2));
		// Paying o1 leaves 300 - 100 = 200 and sets payout and both payconfirm flags to 1, with a
		// pay-list entry of 100 via cku.org.
		entered.eventBalancePayment(9601L, o1, "45", PW.toUpperCase(), "dyn");
		assertEquals("200.0000", row("SELECT money_amount FROM cku_member_balance WHERE user_id=?", "H6A"));
		assertEquals("1|1|1|100.0000|cku.org", row("SELECT CONCAT_WS('|',b.payout,o.payconfirm,c.payconfirm,l.money_amount,l.money_way) FROM cku_shows_baoming b JOIN sp_order_info o ON o.orderid=b.running_number JOIN sp_carts c ON c.orderid=b.running_number JOIN cku_user_pay_list l ON l.running_number=b.running_number WHERE b.running_number=?", o1));
		// 余额正好够付
		entered.eventBalancePayment(9601L, o2 + "," + o3, "45,45", PW, "dyn");
		assertEquals("0.0000", row("SELECT money_amount FROM cku_member_balance WHERE user_id=?", "H6A"));
		assertEquals("3", row("SELECT COUNT(*) FROM sp_order_info WHERE payconfirm='1' AND cku_id=?", "H6A"));
		assertEquals("3", row("SELECT COUNT(*) FROM cku_user_pay_list WHERE user_id=?", "H6A"));
	}

	@Test
	public void payRefusedAndCancel() throws Exception {
		member(9602, "H6B", 149);
		// 血统号查不到犬只, 或用户没有绑定 CKU 会员: 不能报名
		for (String[] t : new String[][] { { "9602", "none", "-41007" }, { "9699", "H6BD", "-41005" } }) {
			try {
				entered.dogEventEntered(Long.valueOf(t[0]), "H6Ba", t[1], "detil", "baby");
				fail();
			} catch (ZAException e) {
				assertEquals(t[2], "" + e.getCode());
			}
		}
		String o = enter(9602, "H6Ba,H6Bb");
		// A wrong password fails with -41003; the right one fails with -41000, since 149 is one
		// short of the 150 order.
		for (String[] t : new String[][] { { "bad", "-41003" }, { PW, "-41000" } }) {
			try {
				entered.eventBalancePayment(9602L, o, "45", t[0], "dyn");
				fail();
			} catch (ZAException e) {
				assertEquals(t[1], "" + e.getCode());
			}
		}
		// Neither refusal changes anything: balance still 149, order unpaid, no pay-list rows.
		assertEquals("149.0000|0|0", row("SELECT CONCAT_WS('|',money_amount,(SELECT payconfirm FROM sp_order_info WHERE orderid=?),(SELECT COUNT(*) FROM cku_user_pay_list WHERE user_id='H6B')) FROM cku_member_balance WHERE user_id='H6B'", o));
		// ?1 is replaced textually with the quoted order id, so the same id feeds all three
		// subqueries.
		String rows = "SELECT CONCAT_WS('|',(SELECT COUNT(*) FROM cku_shows_baoming WHERE running_number=?1),(SELECT COUNT(*) FROM sp_order_info WHERE orderid=?1),(SELECT COUNT(*) FROM sp_carts WHERE orderid=?1))".replace("?1", "'" + o + "'");
		// A cancel from another app user, 9601, leaves all three rows; only the owner's call
		// deletes them.
		entered.cancelTheOrder(9601L, o);
		assertEquals("1|1|1", jdbc.queryForObject(rows, String.class));
		entered.cancelTheOrder(9602L, o);
		assertEquals("0|0|0", jdbc.queryForObject(rows, String.class));
	}

	@Test
	public void payManyOverBalanceChangesNothing() throws Exception {
		// A balance of 80 covers the 50 order alone but not 50 + 150 = 200, so the batch must fail
		// as a whole.
		member(9604, "H6D", 80);
		String o50 = enter(9604, "H6Db"), o150 = enter(9604, "H6Da,H6Db");
		try {
			entered.eventBalancePayment(9604L, o50 + "," + o150, "45,45", PW, "dyn");
			fail();
		} catch (ZAException e) {
			assertEquals(-41000, e.getCode());
		}
		// Balance, paid flags and pay list are all unchanged, so not even the 50 order was paid on
		// its own.
		assertEquals("80.0000|0|0|0|0", jdbc.queryForObject("SELECT CONCAT_WS('|',money_amount,(SELECT COUNT(*) FROM cku_shows_baoming WHERE user_no='H6D' AND payout='1'),"
				+ "(SELECT COUNT(*) FROM sp_order_info WHERE cku_id='H6D' AND payconfirm='1'),(SELECT COUNT(*) FROM sp_carts WHERE orderid LIKE '%@H6D' AND payconfirm='1'),"
				+ "(SELECT COUNT(*) FROM cku_user_pay_list WHERE user_id='H6D')) FROM cku_member_balance WHERE user_id='H6D'", String.class));
	}

	@Test
	public void orderListAndDetail() throws Exception {
		member(9603, "H6C", 500);
		// o1 spans both shows for 150 and stays unpaid; o2 at 50 is paid, so status "0" lists o1
		// and status "1" lists o2.
		String o1 = enter(9603, "H6Ca,H6Cb"), o2 = enter(9603, "H6Cb");
		entered.eventBalancePayment(9603L, o2, "45", PW, "dyn");
		PageBeanResult<CkuOrderInfo> r = orders.getOrderListByCkuId(9603, "0", new PageBean(0, 10));
		CkuOrderInfo i = r.list.get(0);
		assertEquals(o1 + "|150.00|北京自办展报名费|1|null|1", i.getOrderid() + "|" + i.getPrices() + "|" + i.getDetilList().get(0).getSubjectName() + "|" + i.getDetilList().get(0).getPcount() + "|" + i.getPayWay() + "|" + r.totalCount);
		// 购物车最后一项不是报名类型的报名订单也列出
		jdbc.update("INSERT IGNORE INTO cku_user_pay_type VALUES (1, '留样费')");
		// Dated a day ahead so it comes first in the list; its cart mixes a type 45 entry with a
		// type 1 item, both return as detail lines and the total rises to 2.
		jdbc.update("INSERT INTO sp_order_info(orderid,cku_id,sp_prices,add_time) VALUES('H6Cmix','H6C',160,NOW() + INTERVAL 1 DAY)");
		jdbc.update("INSERT INTO sp_carts(pid,orderid,cku_id,sp_price) VALUES(45,'H6Cmix','H6C',150),(1,'H6Cmix','H6C',10)");
		r = orders.getOrderListByCkuId(9603, "0", new PageBean(0, 10));
		assertEquals("H6Cmix|2|2", r.list.get(0).getOrderid() + "|" + r.list.get(0).getDetilList().size() + "|" + r.totalCount);
		r = orders.getOrderListByCkuId(9603, "1", new PageBean(0, 10));
		assertEquals(o2 + "|cku.org|1", r.list.get(0).getOrderid() + "|" + r.list.get(0).getPayWay() + "|" + r.totalCount);
		// Entry order detail: pedigree number, payout 8 while unpaid, each show as name and start
		// date, and the age group given at entry.
		OrderDetilInfo d = orders.getOrderDetil(o1, 45);
		assertEquals("H6CD|8|[Show A 2030-05-01, Show B 2030-06-01]|baby", d.getCkuStudbookNum() + "|" + d.getPayout() + "|" + d.getMatchMsg() + "|" + d.getAgeGroup());
		// Type 1 reads from cku_gjdl instead, returning payout and info_confirm joined by a space,
		// its two type fields and the name of the dog found by cku_zsid.
		jdbc.update("INSERT INTO cku_gjdl(running_number,cku_zsid,payout,info_confirm,cku_dltype,cku_yjtype) VALUES('gjdl1','H6CD','p','i','dl','yj')");
		d = orders.getOrderDetil("gjdl1", 1);
		assertEquals("H6CD|Rex|p i|dl|yj", d.getCkuStudbookNum() + "|" + d.getDogCord() + "|" + d.getPayout() + "|" + d.getCkuDltype() + "|" + d.getCkuYjtype());
	}
}

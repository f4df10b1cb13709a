package com.cmcc.fj12580.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.fj12580.beans.ShopDetailBean;

import java.util.List;

import org.junit.Test;

/**
 * The shop detail job rests on this: one detail object whose branch stores, pictures, pay ways and
 * comment come as nested JSON and land in their beans.
 */
public class ShopDetailParserTest {

	@Test
	public void nestedListsAndCommentFillTheirBeans() {
		// Key spellings such as brancStoreList and payWay are kept as the parser reads them.
		// Distance is a JSON number, while the other values are strings.
		String json = "{\"productId\":\"p1\",\"productName\":\"Tea\",\"channelPrice\":\"8\","
				+ "\"brancStoreList\":[{\"brancName\":\"East\",\"position\":\"Road 1\",\"distance\":1.5,"
				+ "\"contactPhone\":\"5550100\"}],"
				+ "\"picList\":[{\"picUrl\":\"http://127.0.0.1/a.png\"},{\"picUrl\":\"http://127.0.0.1/b.png\"}],"
				+ "\"payWay\":[{\"id\":\"2\",\"name\":\"bill\"},{\"id\":\"4\",\"name\":\"points\"}],"
				+ "\"comment\":{\"commentMobile\":\"138****0000\",\"submitTime\":\"2026-12-01\",\"content\":\"good\"}}";
		// One detail object yields a list of exactly one bean.
		List<ShopDetailBean> list = new ShopDetailParser().parse(json);
		assertEquals(1, list.size());
		ShopDetailBean detail = list.get(0);
		assertEquals("Tea", detail.getProductName());
		assertEquals("East", detail.getBrancStore().get(0).getBrancName());
		// Distance is a double, so it is compared within 0.001.
		assertEquals(1.5, detail.getBrancStore().get(0).getDistance(), 0.001);
		assertEquals(2, detail.getPic().size());
		// Index 1 checks that pay ways keep their JSON order.
		assertEquals("4", detail.getPayway().get(1).getId());
		assertEquals("good", detail.getComment().getContent());
	}

	@Test
	public void absentPartsStayUnsetAndBadJsonGivesNoDetail() {
		// With only productId present, the nested parts stay null rather than becoming empty
		// lists.
		List<ShopDetailBean> list = new ShopDetailParser().parse("{\"productId\":\"p2\"}");
		assertNull(list.get(0).getComment());
		assertNull(list.get(0).getBrancStore());
		// Text that is not JSON gives an empty list, not null or an exception.
		assertTrue(new ShopDetailParser().parse("not json").isEmpty());
	}
}

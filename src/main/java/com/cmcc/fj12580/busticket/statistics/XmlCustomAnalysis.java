package com.cmcc.fj12580.busticket.statistics;

import android.util.Xml;

import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.bean.TicketCar;
import com.cmcc.fj12580.busticket.beanresult.QueryCarResult;
import com.cmcc.fj12580.busticket.util.XmlBeanParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 汽车票服务器应答的解析
 */
public class XmlCustomAnalysis {

	/**
	 * 订单应答：根元素response下的各字段
	 * @return 订单，解析失败时为null
	 */
	public static CreateOrder parseCreateOrder(InputStream inputStream) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			CreateOrder order = new CreateOrder();
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// Depth 2 selects only the direct children of the root element; deeper elements
				// are skipped.
				if (eventType == XmlPullParser.START_TAG && parser.getDepth() == 2) {
					// nextText leaves the parser on the end tag, so the next() below moves past
					// it. A child that itself holds elements makes nextText throw, and the whole
					// parse returns null.
					XmlBeanParser.setStringField(CreateOrder.class.getDeclaredFields(), order, parser.getName(),
							parser.nextText());
				}
				eventType = parser.next();
			}
			return order;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 车次应答：每个item为一个车次，其中每个ticket为一种座位及票价
	 * @return 车次列表，解析失败时为null
	 */
	public static QueryCarResult parseQueryCar(InputStream inputStream) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			ArrayList<LineCar> lineCars = new ArrayList<LineCar>();
			LineCar lineCar = null;
			TicketCar ticketCar = null;
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("item".equals(name)) {
						lineCar = new LineCar();
						lineCar.setTicketCar(new ArrayList<TicketCar>());
						lineCars.add(lineCar);
					} else if ("ticket".equals(name)) {
						ticketCar = new TicketCar();
						// A ticket outside any item finds lineCar null and throws, so the whole
						// parse returns null.
						lineCar.getTicketCar().add(ticketCar);
					} else if (ticketCar != null) {
						setTicketField(ticketCar, name, parser.nextText());
					} else if (lineCar != null) {
						setLineField(lineCar, name, parser.nextText());
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					// Closing tags reset the current target, so fields after a closed ticket go to
					// its line again.
					if ("ticket".equals(parser.getName())) {
						ticketCar = null;
					} else if ("item".equals(parser.getName())) {
						lineCar = null;
					}
				}
				eventType = parser.next();
			}
			QueryCarResult result = new QueryCarResult();
			// The name must match QueryCarResult's field.
			XmlBeanParser.setListField(QueryCarResult.class.getDeclaredFields(), result, "lineCar", lineCars);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Names not listed here are ignored.
	 */
	private static void setLineField(LineCar lineCar, String name, String value) {
		if ("runsNo".equals(name)) {
			lineCar.setRunsNo(value);
		} else if ("runsId".equals(name)) {
			lineCar.setRunsId(value);
		} else if ("runsTime".equals(name)) {
			lineCar.setRunsTime(value);
		} else if ("freeKidNum".equals(name)) {
			lineCar.setFreeKidNum(value);
		} else if ("leftSeat".equals(name)) {
			lineCar.setLeftSeat(value);
		} else if ("limt".equals(name)) {
			lineCar.setLimt(value);
		}
	}

	/**
	 * Names not listed here are ignored.
	 */
	private static void setTicketField(TicketCar ticketCar, String name, String value) {
		if ("seatId".equals(name)) {
			ticketCar.setSeatId(value);
		} else if ("seatType".equals(name)) {
			ticketCar.setSeatType(value);
		} else if ("seatPrice".equals(name)) {
			ticketCar.setSeatPrice(value);
		}
	}
}

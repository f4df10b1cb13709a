/*
 * Turns traffic amounts into short text with one decimal and a K, M or G unit, and computes
 * percentages, using BigDecimal with half-up rounding. formatTraffic takes an amount in kilobytes
 * and first converts it to bytes, while formatTrafficAmount scales a kilobyte amount directly.
 * Non-positive inputs to formatTrafficAmount and formatHours give the fixed text 0M.
 */
package com.cmcc.fj12580.flow.util;

import java.math.BigDecimal;

/**
 * 流量单位转换类
 *
 */
public class TrafficFormat {
	public static final int BYTES_PER_KB = 1024;
	public static final int BYTES_PER_MB = 1024 * 1024;
	/**
	 * 1024 cubed is 1073741824, which still fits in an int.
	 */
	public static final int BYTES_PER_GB = 1024 * 1024 * 1024;
	
	public static final int KILO_BYTES = 1024;
	public static final int MEGA_BYTES = 1024 * 1024;
	public static final int GIGA_BYTES = 1024 * 1024 * 1024;
	
	public static final String UNIT_KB = "K";
	public static final String UNIT_MB = "M";
	public static final String UNIT_GB = "G";
	
	private static String ZERO_TRAFFIC_TEXT = "0M";

	/**
	 * 流量百分比
	 * @param dividend
	 * @param divisor
	 * @param scale
	 * @return
	 */
	public static float percentOf(long dividend, long divisor, int scale) {
		if (divisor == 0) {
			return 0;
		} else {
			BigDecimal p1 = new BigDecimal(dividend);//用来表示不可变的、任意精度的有符号十进制数。
			BigDecimal p2 = new BigDecimal(divisor);
			BigDecimal p3 = new BigDecimal(100);
			// Dividing with scale + 2 digits before multiplying by 100 leaves scale decimal places
			// in the percentage: inputs 1, 3, 1 give 0.333 and then 33.3. A zero divisor returns
			// 0.
			return p1.divide(p2, scale + 2, BigDecimal.ROUND_HALF_UP).multiply(p3).floatValue();
		}
	}

	/**
	 * 格式化流量数据
	 * @param traffic
	 * @return
	 */
	public static String formatTraffic(Long traffic) {
		// If traffic is less than 1M, format in KB.
		//      If traffic is less than 1G, format in MB.
		// otherwise format in GB.
		BigDecimal kbDecimal = new BigDecimal(traffic * KILO_BYTES);
		BigDecimal kbFinal;
		BigDecimal divisor;
		// Multiplying by 1024 treats the input as kilobytes: 512 stays below 1M and prints 512.0K,
		// 2048 gives 2.0M, and 1572864 gives 1.5G. A null input throws on unboxing.
		if (traffic * KILO_BYTES < MEGA_BYTES) {
			// If traffic < 1M.
			double lastValue;  // 最后计算结果
			kbFinal = kbDecimal.divide(new BigDecimal(KILO_BYTES), 1, BigDecimal.ROUND_HALF_UP);
			lastValue = kbFinal.doubleValue();
			if ((lastValue == 0) && (traffic > 0)) {  // lastValue四舍五入的结果为0，并且真实流量大于0
				lastValue = 0.01;
			}
			return lastValue + UNIT_KB;
		} else {
			if (traffic * KILO_BYTES < GIGA_BYTES) {
				// Format in MB.
				divisor = kbDecimal.divide(new BigDecimal(MEGA_BYTES), 1, BigDecimal.ROUND_HALF_UP);
				return divisor.doubleValue() + UNIT_MB;
			} else {
				// Format in GB.
				divisor = kbDecimal.divide(new BigDecimal(GIGA_BYTES), 1, BigDecimal.ROUND_HALF_UP);
				return divisor.doubleValue() + UNIT_GB;
			}
		}
	}

	/**
	 * 格式化流量数据
	 * @param trafficMonetary
	 * @return
	 */
	public static String formatTrafficAmount(double trafficMonetary) {
		if (trafficMonetary <= 0) {
			return ZERO_TRAFFIC_TEXT;
		}
		// Below 1024 the value prints unscaled with K, for example 512.0K; 1536 becomes 1.5M, and
		// 1048576 becomes 1.0G.
		if (trafficMonetary < KILO_BYTES) {
			return trafficMonetary + UNIT_KB;
		} else {
			BigDecimal amountDecimal = new BigDecimal(trafficMonetary);
			BigDecimal amountFinal;
			BigDecimal divisor;
			if (trafficMonetary < MEGA_BYTES) {
				// If trafficMonetary < 1M.
				divisor = amountDecimal.divide(new BigDecimal(KILO_BYTES), 1, BigDecimal.ROUND_HALF_UP);
				amountFinal = divisor;
				return amountFinal.doubleValue() + UNIT_MB;
			} else {
				divisor = amountDecimal.divide(new BigDecimal(MEGA_BYTES), 1, BigDecimal.ROUND_HALF_UP);
				amountFinal = divisor;
				return amountFinal.doubleValue() + UNIT_GB;
			}
		}
	}
	
	public static String formatHours(double hours) {
		if (hours <= 0) {
			return ZERO_TRAFFIC_TEXT;
		} else {
			BigDecimal bd = new BigDecimal(hours);
			// Divides by 3600 to one decimal and appends H: 5400 gives 1.5H.
			BigDecimal ret = bd.divide(new BigDecimal(3600), 1, BigDecimal.ROUND_HALF_UP);
			return ret.doubleValue() + "H";
		}
	}
}

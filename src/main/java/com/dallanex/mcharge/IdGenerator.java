/*
 * Builds request ids of the form "A", then a timestamp, then one random digit from a new Random.
 */
package com.dallanex.mcharge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class IdGenerator {
	/**
   * 生成请求ID
   * @return 请求ID
   */
  public static String generateId(){
	  return "A" + timestamp() + randomDigit();
  }
	
	/**
	 * 生成一位随机数字
	 * 
	 * @return 随机数字
	 */
	public static String randomDigit() {
		Random r = new Random();
		int i = r.nextInt(10);
		return String.valueOf(i);
	}
	
	/**
	 * 生成时间戳
	 * 
	 * @return 时间戳
	 */
	public static String timestamp() {
		// The single s prints seconds without zero padding, so the timestamp is 13 or 14 digits
		// long depending on the second.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmms");
		Date currDate = new Date();
		return format.format(currDate);
	}
}

/*
 * A response holder whose public fields are read and written directly, with no accessors or
 * checks.
 */
package com.cmcc.fj12580.beans;

public class CodeBean {
	public int code;// 0：拉新成功1：当前联系人存在相同complete_number2：重复调用校验码接口3：此手机号不满足拉新条件4：验证码已经过期
	public String msg;
	public int resp_code;
	public String resp_desc;
	public Object temp;
}

package com.welveto.utils;

import com.welveto.utils.common.BaseInterface;
import com.welveto.utils.common.network.ConstantUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.OperatorServer;

/**
 * README example of the operator query library: points ConstantUrl.BASE_URL at the stand-in
 * operator server and prints what a few BaseInterface calls answer.
 * Run from the project root: mvn -q test -Dtest=OperatorExample
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorExample {

	/**
	 * There are no assertions. The test passes unless something throws, and the answers are only
	 * printed.
	 */
	@Test
	public void run() throws Exception {
		// BASE_URL is static, so this setting stays for later tests in the same run unless they
		// set their own, as BaseInterfaceTest does in setUp.
		ConstantUrl.BASE_URL = OperatorServer.start();
		BaseInterface operator = new BaseInterface(OperatorCalls.signedApp());

		OperatorCalls call = new OperatorCalls();
		operator.getAreaCodeByPhoneNo("13905910001", call);
		// After the 15 s limit in await, a call that never answered prints null.
		print("getAreaCodeByPhoneNo", call.await());

		call = new OperatorCalls();
		operator.queryTrafficByPhone("13905910001", call);
		print("queryTrafficByPhone", call.await());

		call = new OperatorCalls();
		operator.queryUserPointByPhone("13805920002", call);
		print("queryUserPointByPhone", call.await());

		call = new OperatorCalls();
		operator.authPsd("13805920002", "246810", call);
		print("authPsd", call.await());

		call = new OperatorCalls();
		operator.customProduct("13905910001", "P1002", call);
		print("customProduct", call.await());

		call = new OperatorCalls();
		operator.authKey(call);
		print("authKey", call.await());
	}

	private static void print(String name, OperatorCalls call) {
		// The error wins when both error and result are set.
		System.out.println(name + " -> " + (call.error != null ? "error " + call.error : call.result));
	}
}

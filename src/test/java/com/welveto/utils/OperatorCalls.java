package com.welveto.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.welveto.utils.common.BaseInterfaceListener;

import java.security.cert.CertificateFactory;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: gives the app the signing certificate a device would hold for it, and waits for
 * a BaseInterface call to answer while the main looper runs.
 */
public class OperatorCalls implements BaseInterfaceListener {
	/**
	 * These fields are volatile because they are written by the callbacks and read by the test
	 * thread polling in await.
	 */
	public volatile String result;
	public volatile Integer error;

	@Override
	public void onResult(String str) {
		result = str;
	}

	@Override
	public void onError(int i) {
		// Only the first error is kept. Later onError calls leave it unchanged.
		if (error == null) {
			error = i;
		}
	}

	public static Application signedApp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		byte[] cert = CertificateFactory.getInstance("X.509").generateCertificate(
				OperatorCalls.class.getResourceAsStream("app-signing-cert.pem")).getEncoded();
		// This replaces the package's signatures, so the PackageManager reports this certificate
		// for the app.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature(cert)};
		return app;
	}

	public OperatorCalls await() throws InterruptedException {
		// Waiting stops after 15 s even with no answer, leaving result and error both null.
		long end = System.currentTimeMillis() + 15000;
		while (result == null && error == null && System.currentTimeMillis() < end) {
			// Robolectric runs main-looper tasks only when idled, so without this a callback
			// posted to the main thread never arrives.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return this;
	}
}

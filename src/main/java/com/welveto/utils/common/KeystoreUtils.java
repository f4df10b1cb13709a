/*
 * Fetches the signing certificate of an installed package by name, and extracts the RSA modulus as
 * text from such certificate bytes; getSign returns the DER-encoded form that getPublicKey parses.
 */
package com.welveto.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

public class KeystoreUtils {
    private static final String TAG = KeystoreUtils.class.getSimpleName();

    public static byte[] getSign(Context context, String str) {
        // 64 = PackageManager.GET_SIGNATURES
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(64);
        // Scans every installed package; the first exact name match returns its first signature
        // only, and null means no package has that name.
        for (PackageInfo packageInfo : installedPackages) {
            if (packageInfo.packageName.equals(str)) {
                return packageInfo.signatures[0].toByteArray();
            }
        }
        return null;
    }

    public static String getPublicKey(byte[] bArr) {
        String str = null;
        try {
            // Parses the bytes as an X.509 certificate and takes the key's toString text, whose
            // layout depends on the security provider.
            String obj = ((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bArr))).getPublicKey().toString();
            // The modulus is cut out of the key's text form, which differs between OpenSSL and other providers
            if (obj.contains("OpenSSL")) {
                // Skips the 8 characters of "modulus=" and stops at ",publicExponent", e.g.
                // "modulus=ab12,publicExponent=10001" yields "ab12".
                str = obj.substring(obj.indexOf("modulus=") + 8, obj.indexOf(",publicExponent", obj.indexOf("modulus=")));
            } else {
                // Skips the 9 characters of "modulus: " and reads to the end of that line.
                int indexOf = obj.indexOf("modulus: ") + 9;
                str = obj.substring(indexOf, obj.indexOf("\n", obj.indexOf("modulus:")));
            }
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        // Null when the bytes are not a valid certificate.
        return str;
    }
}

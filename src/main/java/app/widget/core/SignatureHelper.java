/*
 * Reads the package info with GET_SIGNATURES, digests the first signature's bytes with SHA-1 and
 * writes each byte as two uppercase hex digits, giving 40 characters.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import app.widget.AppContext2;

// SHA-1 of the app's signing certificate (hex), blank when unknown.
public final class SignatureHelper {
    public static String getSignature() {
        Context context = AppContext2.instance.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // No signatures gives a blank result, the same as any exception caught below.
            if (info.signatures == null || info.signatures.length == 0) return "";
            Signature signature = info.signatures[0];
            StringBuilder hex = new StringBuilder();
            // %02X keeps leading zeros, so byte 0x0A becomes 0A, not A.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Compares the app's signing certificates with an expected SHA-1 fingerprint given as
 * colon-separated hex. isValid hashes each certificate from the package info and returns true on
 * the first case-insensitive match. It returns false when there are no signatures, when none
 * match, or on any exception. handleInvalid shows a long toast and finishes the Activity.
 */
package app.office;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.Toast;

import java.security.MessageDigest;

/**
 * 校验安装包签名证书的 SHA-1，与发布证书不符时提示并关闭界面。
 */
public class SignatureChecker {
    private final Activity activity;
    private final String sha1;

    public SignatureChecker(Activity activity, String sha1) {
        this.activity = activity;
        this.sha1 = sha1;
    }

    public boolean isValid() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                // Builds the fingerprint as uppercase two-digit hex joined by colons. For example,
                // bytes 0x0A and 0xFF give 0A:FF, the format keytool prints.
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    if (hex.length() > 0) {
                        hex.append(':');
                    }
                    hex.append(String.format("%02X", b));
                }
                if (hex.toString().equalsIgnoreCase(sha1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void handleInvalid() {
        Toast.makeText(activity, "应用签名校验失败，请安装正版应用", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

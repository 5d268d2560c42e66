package app.widget;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SignedRequestCallback implements TaskListener {

    public final String key;

    @Override
    public void onSuccess(TaskResult taskResult, ResponseHandler responseHandler) {
        try {
            AppLog.debug.log(StringDecoder.decode("") + responseHandler.statusCode);
            if (responseHandler.statusCode == HttpURLConnection.HTTP_OK) {
                String fullKey = StringDecoder.decode("");
                String encryptKey = StringDecoder.decode("");
                if (TextUtils.isEmpty(encryptKey)) {
                    encryptKey = null;
                }
                String resultValue = key + StringDecoder.decode("");
                if (encryptKey != null && resultValue != null) {
                    try {
                        byte[] data = resultValue.getBytes();
                        byte[] realKey = null;
                        try {
                            byte[] encryptKeyBytes = encryptKey.getBytes(StandardCharsets.UTF_8);
                            realKey = JsonUtils.toBytes(encryptKeyBytes);
                        } catch (Exception ignore) {
                        }
                        byte[] realIv = CryptoConstants.IV;
                        Key keySpec = new SecretKeySpec(realKey, CipherStrings.decode(""));
                        Cipher cipher = Cipher.getInstance(CipherStrings.decode(""));
                        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(realIv));
                        byte[] enBytes = cipher.doFinal(data);
                        String enVKey = new String(Base64.encode(enBytes, Base64.DEFAULT), CipherStrings.decode(""));
                        resultValue = enVKey;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SdkUtils.putPrefValue(fullKey, (Object) resultValue);
            }
        } catch (Throwable e) {
            AppLog.debug.log(StringDecoder.decode("") + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(TaskResult taskResult, NetworkException networkException, ServerException serverException) {
        if (networkException != null) {
            networkException.printStackTrace();
        }
        if (serverException != null) {
            serverException.printStackTrace();
        }
        AppLog.debug.log(StringDecoder.decode("") + networkException + StringDecoder.decode("") + serverException);
    }

    public SignedRequestCallback(String key) {
        this.key = key;
    }
}

package com.mibenex.base.core.crypto;

import com.mibenex.base.core.app.AppConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * 3DES (DESede/ECB/PKCS5Padding) with the key of the setting mibenex.des3Key: its UTF-8 bytes,
 * cut or zero-padded to 24.
 */
public class Des3Util {

    private static final String KEY_SETTING = "mibenex.des3Key";

    /** Decrypts Base64 cipher text to a UTF-8 string. The flag is not used. */
    public static String des3Decode(String cipherText, boolean flag) throws Exception {
        String key = AppConfig.getApp(KEY_SETTING);
        if (key == null) {
            throw new IllegalStateException(KEY_SETTING + " is not set");
        }
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(cipherText.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

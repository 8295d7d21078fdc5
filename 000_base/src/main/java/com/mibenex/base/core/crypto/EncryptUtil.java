package com.mibenex.base.core.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hashes.
 */
public class EncryptUtil {

    /** MD5 of the UTF-8 bytes, lowercase hex. */
    public static String encryptMd5(String value) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The stored password hash: MD5 of password + factor (the user id). */
    public static String encryptMd5ByFactor(String password, String factor) throws NoSuchAlgorithmException {
        return encryptMd5(password + factor);
    }
}

/*
 * Creates and checks request signatures. Each signature is the lowercase MD5 hex of the token, the
 * MMddHHmm timestamp and the nonce joined in that order. A caller gets the inputs from
 * getTimestamp and getRandomNonce and signs them with getNewSignature. A receiver first uses
 * checkedTimestampIsEnable to reject old timestamps, then checkSignature to recompute the hash and
 * compare it.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.crypto.EncryptUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * APP用户安全验证令牌
 *
 */
public class AccountSecurityUtil
{


    /**
     * 检查签名是否有效
     * @param token appKey
     * @param signature 被检查的签名
     * @param timestamp 时间戳，MMddHHmm格式的日期
     * @param nonce 2000到65535的随机数
     * @return 是否有效
     */
    public static boolean checkSignature(String token, String signature, String timestamp, String nonce)throws Exception
    {
        String tmpStr =token+timestamp+nonce;
        tmpStr= EncryptUtil.encryptMd5(tmpStr);
        tmpStr=tmpStr.toLowerCase();
        // Both sides are lowercased first, so hex digits in either case match, and the bytes are
        // compared with MessageDigest.isEqual; a null signature throws here.
        if(MessageDigest.isEqual(tmpStr.getBytes(StandardCharsets.UTF_8), signature.toLowerCase().getBytes(StandardCharsets.UTF_8)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static String getRandomNonce()
    {
        return StringUtil.getRandom(2000, 65535).toString();
    }

    public static String getTimestamp()
    {
        return DateUtil.getCurrentDateTime("MMddHHmm");
    }

    //时间戳一致性检查，容错误差10分钟
    public static boolean checkedTimestampIsEnable(String timestamp) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // The timestamp carries no year, so the current year is put in front before parsing; a
        // string not in MMddHHmm form throws DateTimeParseException.
        java.time.LocalDateTime ts = java.time.LocalDateTime.parse(now.getYear() + timestamp, f);
        // This handles a timestamp that crosses a year boundary. For example, if now is January 1
        // at 00:05 and the stamp is 12312358, it first parses as December 31 of this year. That is
        // more than six months ahead, so one year is subtracted, giving a gap of 7 minutes.
        ts = ts.isAfter(now.plusMonths(6)) ? ts.minusYears(1) : ts.isBefore(now.minusMonths(6)) ? ts.plusYears(1) : ts;
        // The window is inclusive and works in both directions. Because toMinutes truncates, a gap
        // of 10 minutes 59 seconds still counts as 10.
        if(Math.abs(java.time.Duration.between(ts, now).toMinutes())<=10)
        {
            return true;
        }else{
            return false;
        }
    }

    /**
     * This uses the same concatenation and hashing as checkSignature, so a value made here passes
     * that check when given the same token, timestamp and nonce.
     */
    public static String getNewSignature(String token, String timestamp, String nonce)throws Exception
    {
        String tmpStr =token+timestamp+nonce;
        tmpStr= EncryptUtil.encryptMd5(tmpStr);
        tmpStr=tmpStr.toLowerCase();
        return tmpStr;
    }
}

package com.mibenex.base.core.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Base64 of images.
 */
public class Base64Util {

    /** The Base64 of all bytes of the stream, without a data-URL prefix. */
    public static String getImageStr(InputStream in) throws IOException {
        return Base64.getEncoder().encodeToString(in.readAllBytes());
    }

    /** The bytes of a "data:image/...;base64,..." URL (or of plain Base64). */
    public static InputStream generateImageStream(String data) {
        String base64 = data.substring(data.indexOf(',') + 1).trim();
        return new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64));
    }
}

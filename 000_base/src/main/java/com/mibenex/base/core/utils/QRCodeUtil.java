/*
 * Encodes text as a 300x300 PNG QR code and writes it to a stream that the caller supplies and
 * still owns.
 */
package com.mibenex.base.core.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes (ZXing).
 */
public class QRCodeUtil {

    private static final int SIZE = 300;

    /** Writes the content as a PNG QR code. */
    public static void writeQRCodeImageStream(String content, OutputStream out) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content such as accented or CJK text be encoded and read back
        // correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Sets a quiet zone of one module instead of ZXing's wider default, so more of the 300
        // pixels goes to the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        MatrixToImageWriter.writeToStream(matrix, "PNG", out);
    }
}

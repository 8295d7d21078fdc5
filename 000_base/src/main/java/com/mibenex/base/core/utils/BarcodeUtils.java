/*
 * Encodes a string as a CODE_128 bar code and writes it to the given stream as a PNG image.
 */
package com.mibenex.base.core.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bar codes (ZXing, CODE_128).
 */
public class BarcodeUtils {

    /** Writes the content as a PNG CODE_128 bar code. */
    public static void writeBarCodeImageStream(String content, OutputStream out) throws WriterException, IOException {
        // 300 by 80 pixels is the requested image size. Content that CODE_128 cannot encode makes
        // encode throw.
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, 300, 80);
        MatrixToImageWriter.writeToStream(matrix, "PNG", out);
    }
}

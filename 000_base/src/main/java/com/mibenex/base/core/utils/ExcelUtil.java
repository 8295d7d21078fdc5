/*
 * Sends a POI workbook to the browser as an .xlsx download. The file name is percent-encoded for
 * the Content-Disposition header, the content type is set, and then the workbook is written
 * straight to the response stream.
 */
package com.mibenex.base.core.utils;

import org.apache.poi.ss.usermodel.Workbook;

import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Excel download.
 */
public class ExcelUtil {

    /** Writes the workbook to the response as an .xlsx attachment named fileName. */
    public static void exportToResponse(HttpServletResponse response, String fileName, Workbook workbook) {
        try {
            // URLEncoder turns spaces into "+", which a header file name does not decode, so they
            // become %20; "my report.xlsx" becomes my%20report.xlsx.
            String encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("UTF-8");
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + encoded + ";filename*=UTF-8''" + encoded);
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        } catch (IOException e) {
            // Wraps the IOException as unchecked so callers need no throws clause; the message
            // carries the unencoded file name.
            throw new RuntimeException("cannot write " + fileName, e);
        }
    }
}

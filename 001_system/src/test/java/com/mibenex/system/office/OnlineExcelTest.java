/*
 * Integration tests for OnlineExcelUtil: a generated sheet is read into JSON keyed by cell name,
 * with "!ref" and "!merges" entries, and styles under "s". That JSON is then exported to xlsx
 * through a mock servlet response and read back. The export path also gets picture cells from a
 * file URI, a local HTTP server, a data URI, QR and bar codes, and a stored handsign. The other
 * tests cover the xls format, column limits, and the helpers for column letters, colours, border
 * styles and merged regions.
 */
package com.mibenex.system.office;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.IHandsignService;
import com.mibenex.system.security.impl.model.Handsign;
import com.mibenex.system.security.utils.OnlineExcelUtil;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Online sheets: a sheet read to JSON, exported to xlsx with pictures, codes and a signature, and read back. */
@SpringBootTest(classes = Application.class)
class OnlineExcelTest {
    @Autowired
    IHandsignService handsigns;

    /**
     * A blank 40x20 PNG, matching the size markers "~imgWidth:40px~imgHeight:20px" used in the
     * picture cells.
     */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Writes 3 rows by cols cells valued "v{row}_{col}"; A1 gets bold red text with a thin top
     * border, A2 gets text with a space and a newline, and A3:B3 is merged.
     */
    static byte[] sheet(Workbook wb, int cols) throws Exception {
        Sheet sh = wb.createSheet("s");
        Font font = wb.createFont();
        font.setBold(true);
        font.setColor(Font.COLOR_RED);
        CellStyle st = wb.createCellStyle();
        st.setFont(font);
        st.setBorderTop(BorderStyle.THIN);
        for (int r = 0; r < 3; r++) {
            Row row = sh.createRow(r);
            for (int c = 0; c < cols; c++) {
                row.createCell(c).setCellValue("v" + r + "_" + c);
            }
        }
        sh.getRow(0).getCell(0).setCellStyle(st);
        sh.getRow(1).getCell(0).setCellValue("a b\nc");
        sh.addMergedRegion(new CellRangeAddress(2, 2, 0, 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return out.toByteArray();
    }

    /**
     * lastCol, when given, sets the last column read; xls selects the older binary format.
     */
    static JSONObject read(byte[] b, String lastCol, boolean xls) {
        return OnlineExcelUtil.excelToJsonObj(new ByteArrayInputStream(b), lastCol, xls);
    }

    /**
     * Returns the cell's "v" text, or null when the cell has no entry.
     */
    static String v(JSONObject json, String cell) {
        return json.getJSONObject(cell) == null ? null : json.getJSONObject(cell).getString("v");
    }

    @Test
    void sheetToJsonToXlsxAndBack() throws Exception {
        byte[] img = png();
        // Port 0 picks a free loopback port; the handler sends the PNG only for the exact query
        // "a=1&b=2" and answers 404 with no body otherwise.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/img", ex -> {
            boolean ok = "a=1&b=2".equals(ex.getRequestURI().getQuery());
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? img.length : -1);
            if (ok) {
                ex.getResponseBody().write(img);
            }
            ex.close();
        });
        http.start();
        // The same PNG as a data URI is stored as the handsign image that D1 refers to.
        String data = "data:image/png;base64," + Base64.getEncoder().encodeToString(img);
        Handsign sign = new Handsign();
        sign.setSignId(UUID.randomUUID().toString());
        sign.setImgData(data);
        sign.setCreatedTime(new Date());
        handsigns.insert(sign);
        try {
            JSONObject json = read(sheet(new XSSFWorkbook(), 2), null, false);
            // Two columns and three rows give A1:B3.
            assertEquals("A1:B3", json.getString("!ref"));
            JSONObject font = json.getJSONObject("A1").getJSONObject("s").getJSONObject("font");
            assertTrue(font.getBooleanValue("bold"));
            assertEquals("FF0000", font.getString("color"));
            // The space becomes &nbsp; and the newline becomes <br>.
            assertEquals("a&nbsp;b<br>c", v(json, "A2"));
            // A merge is written with zero-based start and end, column and row: row 2, columns 0
            // to 1.
            assertEquals(JSON.parseArray("[{s:{c:0,r:2},e:{c:1,r:2}}]"), json.getJSONArray("!merges"));

            String size = "~imgWidth:40px~imgHeight:20px";
            // The sheet name becomes the download file name, and widening !ref to E lets the added
            // cells in C to E be exported.
            json.put("!sheetName", "sheet" + sign.getSignId().substring(0, 8));
            json.put("!ref", "A1:E3");
            File file = File.createTempFile("pic", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), img);
            json.put("E1", JSONObject.parseObject("{'v':'img:" + file.toURI() + size + "'}"));
            json.put("E2", JSONObject.parseObject("{'s':{'font':{'bold':true}}}"));
            // The URL uses ※ between the parameters, and C1 (column 2, row 0) is expected to get a
            // picture, which the local handler only serves for a=1&b=2, so the export must turn ※
            // into &.
            json.put("C1", JSONObject.parseObject("{'v':'img:http://127.0.0.1:" + http.getAddress().getPort() + "/img?a=1※b=2" + size + "'}"));
            json.put("C2", JSONObject.parseObject("{'v':'img:" + data + size + "','s':{}}"));
            // ◇ separates two code specs in one cell, and ~ separates the fields within each spec.
            json.put("C3", JSONObject.parseObject("{'v':'qrCodeUrl:hello~linkType:string~qrtype:qrcode" + size
                    + "◇qrCodeUrl:12345~linkType:string~qrtype:barcode" + size + "'}"));
            json.put("D1", JSONObject.parseObject("{'v':'handsign:" + sign.getSignId() + size + "'}"));
            // An unknown sign id; D2 is expected to read back as an empty string.
            json.put("D2", JSONObject.parseObject("{'v':'handsign:nosuchsign" + size + "'}"));
            MockHttpServletResponse resp = new MockHttpServletResponse();
            OnlineExcelUtil.exportJsonObjToExcel(json.toJSONString(), resp);

            assertTrue(resp.getHeader("Content-Disposition").contains(json.getString("!sheetName") + ".xlsx"));
            XSSFWorkbook back = new XSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray()));
            Set<String> at = new TreeSet<>();
            for (XSSFShape shape : back.getSheetAt(0).getDrawingPatriarch().getShapes()) {
                XSSFPicture p = (XSSFPicture) shape;
                at.add(p.getClientAnchor().getCol1() + "," + p.getClientAnchor().getRow1());
            }
            // Anchors are column,row: C1, C2, the two codes from C3 at columns 2 and 3 of row 2,
            // and the signature at D1; no anchor is expected in column 4.
            assertEquals(Set.of("2,0", "2,1", "2,2", "3,2", "3,0"), at);
            JSONObject again = read(resp.getContentAsByteArray(), null, false);
            assertTrue(v(again, "D1").startsWith("签名时间："));
            assertEquals("", v(again, "D2"));
            // The original A and B cells, the merge and A1's font must survive the round trip
            // unchanged.
            for (String cell : List.of("A1", "B1", "A2", "B2", "A3", "B3")) {
                assertEquals(v(json, cell), v(again, cell));
            }
            assertEquals(json.getJSONArray("!merges"), again.getJSONArray("!merges"));
            assertEquals(font, again.getJSONObject("A1").getJSONObject("s").getJSONObject("font"));
        } finally {
            // The server is stopped and the stored handsign deleted even when an assertion fails.
            http.stop(0);
            ((MyBatisImpl<String, Handsign>) handsigns).deleteByList(List.of(sign.getSignId()));
        }
    }

    @Test
    void xlsAndColumnLimits() throws Exception {
        // An HSSF workbook read with xls=true must give the same text conversions, plus the top
        // border and the merge.
        JSONObject xls = read(sheet(new HSSFWorkbook(), 2), null, true);
        assertEquals("a&nbsp;b<br>c", v(xls, "A2"));
        assertTrue(xls.getJSONObject("A1").getJSONObject("s").getJSONObject("font").getBooleanValue("bold"));
        assertTrue(xls.getJSONObject("A1").getJSONObject("s").getJSONObject("border").containsKey("top"));
        assertEquals(1, xls.getJSONArray("!merges").size());

        // With last column B, column C is dropped: C1 is absent and only two column widths are
        // kept.
        JSONObject two = read(sheet(new XSSFWorkbook(), 3), "B", false);
        assertEquals("v0_1", v(two, "B1"));
        assertNull(two.get("C1"));
        assertEquals(2, two.getJSONObject("!widthHeight").getJSONObject("colsWidth").size());

        // 54 columns run from A to BB (2×26+2); index 52 is BA, so BA2 holds "v1_52", and the
        // export overload that takes a JSONObject must keep it.
        JSONObject wide = read(sheet(new XSSFWorkbook(), 54), null, false);
        assertEquals("A1:BB3", wide.getString("!ref"));
        assertEquals("v1_52", v(wide, "BA2"));
        wide.put("!sheetName", "wide");
        MockHttpServletResponse resp = new MockHttpServletResponse();
        OnlineExcelUtil.exportJsonObjToExcel(wide, resp);
        JSONObject back = read(resp.getContentAsByteArray(), null, false);
        assertEquals("v1_52", v(back, "BA2"));
        assertEquals("v0_0", v(back, "A1"));
    }

    @Test
    void columnLettersColoursAndRegions() throws Exception {
        // Pairs such as 79 = 3×26+1 → CA and 256 = 9×26+22 → IV are checked in both directions.
        String[] abc = {"A", "Z", "AA", "AZ", "BA", "CA", "IV"};
        int[] no = {1, 26, 27, 52, 53, 79, 256};
        for (int i = 0; i < no.length; i++) {
            assertEquals(abc[i], OnlineExcelUtil.convertNumToABC(no[i]));
            assertEquals(no[i], OnlineExcelUtil.convertAbcToColNo(abc[i]));
        }
        // 300 is past column 256 and is expected to stop at IV.
        assertEquals("IV", OnlineExcelUtil.convertNumToABC(300));
        // The letter part of a cell name is returned by default and the digit part with false.
        assertEquals("AB", OnlineExcelUtil.getCodeByPositName("AB12"));
        assertEquals("12", OnlineExcelUtil.getCodeByPositName("AB12", false));

        // Empty and "0" fall back to black; a leading # is optional.
        assertEquals(Color.BLACK, OnlineExcelUtil.x16ToRbgColor(""));
        assertEquals(Color.BLACK, OnlineExcelUtil.x16ToRbgColor("0"));
        assertEquals(Color.RED, OnlineExcelUtil.x16ToRbgColor("FF0000"));
        assertEquals(Color.GREEN, OnlineExcelUtil.x16ToRbgColor("#00FF00"));
        // The hex is expected to gain an opaque FF alpha in front.
        assertEquals("FF0000FF", OnlineExcelUtil.x16ToXSSFColor("0000ff").getARGBHex());
        // null and unknown names give NONE; "solid" maps to THIN.
        assertEquals(BorderStyle.NONE, OnlineExcelUtil.getBorderStyle(null));
        assertEquals(BorderStyle.THIN, OnlineExcelUtil.getBorderStyle("solid"));
        assertEquals(BorderStyle.DASHED, OnlineExcelUtil.getBorderStyle("dashed"));
        assertEquals(BorderStyle.NONE, OnlineExcelUtil.getBorderStyle("wavy"));

        // The region spans rows 1 to 2 and columns 1 to 2; cell (2,2) lies inside it and first is
        // set to "1", the region's start index, while (0,1) lies outside.
        Sheet sh = new XSSFWorkbook().createSheet();
        sh.addMergedRegion(new CellRangeAddress(1, 2, 1, 2));
        StringBuilder first = new StringBuilder();
        assertTrue(OnlineExcelUtil.isMergedRegionCell(2, 2, sh, first));
        assertEquals("1", first.toString());
        assertFalse(OnlineExcelUtil.isMergedRegionCell(0, 1, sh, new StringBuilder()));
    }
}

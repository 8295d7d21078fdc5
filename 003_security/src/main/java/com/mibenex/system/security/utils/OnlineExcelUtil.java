/*
 * Converts the first sheet of an Excel workbook into a JSON object and rebuilds an .xlsx workbook
 * from that same JSON shape, which it streams to an HTTP response. The JSON holds one entry per
 * cell address such as "C5", each with a style object "s" and a text value "v", plus the metadata
 * keys "!ref", "!merges" and "!widthHeight", and on export an optional "!sheetName". On import,
 * excelToJsonObj walks rows and cells, escaping text for HTML and flattening fonts, borders,
 * alignment and fill. On export, exportJsonObjToExcel splits addresses with getCodeByPositName and
 * convertAbcToColNo, creates every row before writing cells, turns coded cell values into pictures
 * through insertPicCostByImgUrl, then applies per-cell styles and merges. All members are static
 * and share no state.
 */
package com.mibenex.system.security.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.MyCellStyle;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.BarcodeUtils;
import com.mibenex.base.core.utils.Base64Util;
import com.mibenex.base.core.utils.BaseLog;
import com.mibenex.base.core.utils.ExcelUtil;
import com.mibenex.base.core.utils.QRCodeUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.security.impl.iservices.IHandsignService;
import com.mibenex.system.security.impl.model.Handsign;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.FontUnderline;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.extensions.XSSFCellBorder;

/**
 * 在线EXCEL操作工具类
 *
 */
public class OnlineExcelUtil {

    /**
     * Serializes the object built by excelToJsonObj, so it has the same arguments, limits and
     * exceptions.
     */
    public static String excelToJson(InputStream fileStream, String lastColumnABC, boolean is2003) {
        return excelToJsonObj(fileStream, lastColumnABC, is2003).toString();
    }

    /**
     * Reads only the first sheet. A non-empty lastColumnABC caps the columns read, for example "E"
     * reads columns A to E. Otherwise the cap comes from the cell count of row 0.
     */
    public static JSONObject excelToJsonObj(InputStream fileStream, String lastColumnABC, boolean is2003) {
        JSONObject excelJsonObj = new JSONObject();
        JSONArray merges = new JSONArray();

        InputStream fis = fileStream;
        Workbook workbook = null;
        try {
            // is2003 selects the binary HSSF reader for .xls streams, and otherwise the XSSF
            // reader for .xlsx streams.
            if (is2003) {
                workbook = new HSSFWorkbook(fis);
            }
            else {
                workbook = new XSSFWorkbook(fis);
            }

        }
        catch (IOException e) {
            // The IOException is logged, then rethrown unchecked, so callers never get a partly
            // filled object.
            BaseLog.writeDebugLog(e.toString());
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        Sheet sheet = workbook.getSheetAt(0);

        Row headerRow = sheet.getRow(0);
        int lastColumnNumber = 0;
        if (StringUtil.isNotEmpty(lastColumnABC)) {
            lastColumnNumber = convertAbcToColNo(lastColumnABC);
        }
        else {
            // getLastCellNum is one past the last cell index, so it works as a 1-based column
            // number. For example, header cells in A through E give 5, which convertNumToABC turns
            // into "E".
            lastColumnNumber = headerRow.getLastCellNum();
            lastColumnABC = convertNumToABC(lastColumnNumber);
        }
        String key = "!ref";
        // The range always starts at column A. For example, rows 0 to 9 with last column "E" give
        // "A1:E10". exportJsonObjToExcel reads only the part after the colon.
        String value = "A" + (sheet.getFirstRowNum() + 1) + ":" + lastColumnABC + (sheet.getLastRowNum() + 1);
        excelJsonObj.put(key, value);


        // Missing rows are skipped, and so are missing cells below, so the JSON has entries only
        // for cells that exist in the sheet.
        for (int rowIndex = 0; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
            Row rw = sheet.getRow(rowIndex);
            if (rw == null) {
                continue;
            }
            for (int colIndex = 0; colIndex < lastColumnNumber; colIndex++) {
                // The address is 1-based letters plus row number. For example, colIndex 2 and
                // rowIndex 4 give "C5".
                String cellAddress = convertNumToABC((colIndex + 1)) + String.valueOf(rowIndex + 1);
                Cell cell = rw.getCell(colIndex);
                sheet.getColumnWidth(colIndex);
                if (cell != null) {
                    String v = "";
                    // A formula is removed before the type change, and POI keeps its cached result
                    // as the value. This changes the in-memory workbook, not the file.
                    if (cell.getCellType() == CellType.FORMULA) {
                        cell.removeFormula();
                    }
                    // Converting every cell to the STRING type makes toString return its text, so
                    // numbers and dates come out as their stored string form.
                    cell.setCellType(CellType.STRING);
                    // Spaces and line breaks become HTML entities; the export reverses them.
                    // Replacement order matters: "\r\n" first becomes "\r<br>", then "<br><br>".
                    v = cell == null ? ""
                        : (rw.getCell(colIndex).toString()).replace(" ", "&nbsp;").replace("\n", "<br>").replace("\r", "<br>");
                    if (cell != null) {
                        JSONObject valueOjb = new JSONObject();

                        CellStyle cellStyle = cell.getCellStyle();//得到每个单元格的样式

                        JSONObject styleObj = new JSONObject();

                        JSONObject fontObj = new JSONObject();
                        // The font is found through the style's font index in the same workbook.
                        Font font = workbook.getFontAt(cellStyle.getFontIndexAsInt());
                        // A colour is read only from XSSF fonts. An ARGB hex such as "FFFF0000" is
                        // trimmed to its last six digits, "FF0000". HSSF fonts give an empty
                        // colour.
                        String color = (font instanceof XSSFFont && ((XSSFFont)font).getXSSFColor() != null) ? ((XSSFFont)font).getXSSFColor().getARGBHex() : "";
                        if (color.length() > 6) {
                            color = color.substring(color.length() - 6);
                        }
                        font.getFontName();//字体样式 宋体、仿宋
                        short fontsize = font.getFontHeightInPoints();//字体大小
                        boolean boldweight = font.getBold();//字体加粗式
                        boolean isItalic = font.getItalic();

                        fontObj.put("sz", fontsize);
                        fontObj.put("bold", boldweight);
                        fontObj.put("italic", isItalic);
                        fontObj.put("strike", font.getStrikeout());
                        // Any underline kind other than none is reported as plain true.
                        fontObj.put("underline", font.getUnderline() == Font.U_NONE ? false : true);
                        fontObj.put("color", color);

                        JSONObject border = new JSONObject();
                        // Every side that has a border is reported as thin black, whatever its
                        // real style or colour. The JSON keeps only which sides have a border.
                        String jsonBorder = "{\"style\":\"thin\",\"color\":{ \"rgb\":\"000000\" } }";
                        JSONObject thinborder = JSONObject.parseObject(jsonBorder);

                        if (!cellStyle.getBorderTop().equals(BorderStyle.NONE)) {
                            border.put("top", thinborder);
                        }
                        if (!cellStyle.getBorderBottom().equals(BorderStyle.NONE)) {
                            border.put("bottom", JSONObject.parseObject(jsonBorder));
                        }
                        if (!cellStyle.getBorderLeft().equals(BorderStyle.NONE)) {
                            border.put("left", JSONObject.parseObject(jsonBorder));
                        }
                        if (!cellStyle.getBorderRight().equals(BorderStyle.NONE)) {
                            border.put("right", JSONObject.parseObject(jsonBorder));
                        }

                        JSONObject alignment = new JSONObject();//设置单元格的对齐方式
                        // The enum name is lower-cased, for example VerticalAlignment.CENTER
                        // becomes "center".
                        alignment.put("vertical", cellStyle.getVerticalAlignment().toString().toLowerCase());
                        if (StringUtil.isEmpty(cellStyle.getAlignment())) {
                            alignment.put("horizontal", "left");
                        }
                        else {
                            alignment.put("horizontal", cellStyle.getAlignment().toString().toLowerCase());
                        }

                        JSONObject fill = new JSONObject();
                        // Fill is read only from XSSF styles, through the raw rgb attribute of the
                        // foreground colour.
                        XSSFColor rgbcolor = cellStyle instanceof XSSFCellStyle ? ((XSSFCellStyle)cellStyle).getFillForegroundColorColor() : null;
                        boolean isExistRgb = rgbcolor != null && rgbcolor.getCTColor() != null && rgbcolor.getCTColor().xgetRgb() != null;
                        String rgb = isExistRgb ? rgbcolor.getCTColor().xgetRgb().getStringValue() : "";
                        // An empty rgb is skipped, and so is any value ending in 000000. This
                        // means a black fill is never exported. An ARGB such as "FFFFFF00" is
                        // trimmed to "FFFF00".
                        if (!rgb.equalsIgnoreCase("") && !rgb.endsWith("000000")) {
                            if (rgb.length() > 6) {
                                rgb = rgb.substring(rgb.length() - 6);
                            }
                            fill.put("fgColor", JSONObject.parseObject("{'rgb':'" + rgb + "'}"));
                        }
                        styleObj.put("alignment", alignment);
                        styleObj.put("border", border);
                        styleObj.put("font", fontObj);
                        styleObj.put("fill", fill);
                        // Each cell entry has the shape {"s": {alignment, border, font, fill},
                        // "v": text}. MyCellStyle reads this shape during export.
                        valueOjb.put("s", styleObj);
                        valueOjb.put("v", v);
                        excelJsonObj.put(cellAddress, valueOjb);
                    }
                }
            }
        }

        // Merges are stored as zero-based start "s" and end "e" coordinates with "c" (column) and
        // "r" (row). For example, B2:C3 gives s {c:1,r:1} and e {c:2,r:2}.
        List<CellRangeAddress> regionLists = getMergedCellRegion(sheet);
        for (CellRangeAddress mergeCell : regionLists) {
            JSONObject mcell = new JSONObject();
            JSONObject s = new JSONObject();
            s.put("c", mergeCell.getFirstColumn());
            s.put("r", mergeCell.getFirstRow());

            mcell.put("s", s);
            JSONObject e = new JSONObject();
            e.put("c", mergeCell.getLastColumn());
            e.put("r", mergeCell.getLastRow());
            mcell.put("e", e);
            merges.add(mcell);
        }

        excelJsonObj.put("!merges", merges);

        JSONObject widthHeight = new JSONObject();

        JSONObject colsWidth = new JSONObject();
        // Column widths are in pixels, keyed by 1-based column number as a string. The export
        // rounds these up and scales them back into POI width units.
        for (int colIndex = 0; colIndex < lastColumnNumber; colIndex++) {
            float width = sheet.getColumnWidthInPixels(colIndex);
            colsWidth.put(String.valueOf(colIndex + 1), width);
        }
        widthHeight.put("colsWidth", colsWidth);
        JSONObject rowsHeight = new JSONObject();
        // Row heights are in points, keyed by 1-based row number, and only for rows that exist.
        for (int rowIndex = 0; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
            Row rw = sheet.getRow(rowIndex);
            if (rw != null) {
                float height = rw.getHeightInPoints();
                rowsHeight.put(String.valueOf(rowIndex + 1), height);
            }
        }

        widthHeight.put("rowsHeight", rowsHeight);

        excelJsonObj.put("!widthHeight", widthHeight);
        return excelJsonObj;
    }

    /**
     * 返回EXCEL文件流
     *
     * @param dataJson
     * @param response
     */
    public static void exportJsonObjToExcel(String dataJson, HttpServletResponse response) {
        // Parses the text and delegates. A null parse result reaches the null check of the
        // overload, which logs and returns.
        JSONObject jobj = JSONObject.parseObject(dataJson);
        exportJsonObjToExcel(jobj, response);
    }

    /**
     * 导出ExcelJson对象为Excel
     *
     * @param jobj
     * @param response
     *
     */
    public static void exportJsonObjToExcel(JSONObject jobj, HttpServletResponse response) {
        // A null object logs and returns without writing anything to the response.
        if (jobj == null) {
            LogUtil.writeLog("导出Excel的Json不能为空", OnlineExcelUtil.class);
            return;
        }
        String sheetName = jobj.getString("!sheetName");
        String areaRef = jobj.getString("!ref");
        // Only the end of the range is used. For example, "A1:E10" gives "E10", then letters "E"
        // (column 5) and digits "10" (row 10). Rows are always created from row 0.
        String lastColChar = OnlineExcelUtil.getCodeByPositName(areaRef.split(":")[1]);
        int lastColNo = OnlineExcelUtil.convertAbcToColNo(lastColChar);
        int lastRowNo = Integer.valueOf(OnlineExcelUtil.getCodeByPositName(areaRef.split(":")[1], false));

        JSONObject widthHeiht = jobj.getJSONObject("!widthHeight");
        JSONArray merges = jobj.getJSONArray("!merges");
        JSONObject rowHeight = widthHeiht.getJSONObject("rowsHeight");
        JSONObject colWidth = widthHeiht.getJSONObject("colsWidth");

        /***存储向上取整后的行列宽度***/
        Map<String, Float> colWidthDic = new HashMap<>();
        // 遍历keySet
        for (String key : colWidth.keySet()) {
            // Sizes are rounded up before use, for example 64.3 becomes 65.
            float value = (float)Math.ceil(colWidth.getDouble(key));
            colWidthDic.put(key, value);
        }

        Map<String, Float> rowHeightDic = new HashMap<>();
        // 遍历keySet
        for (String key : rowHeight.keySet()) {
            float value = (float)Math.ceil(rowHeight.getDouble(key));
            rowHeightDic.put(key, value);
        }

        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet(sheetName);
        // 创建行并设置行高、列宽
        for (int rowIndex = 0; rowIndex < lastRowNo; rowIndex++) {
            int rowNo = rowIndex + 1;
            Row row = sheet.createRow(rowIndex);
            row.setHeightInPoints(20);
            if (rowHeightDic.containsKey(String.valueOf(rowNo))) {
                float height = rowHeightDic.get(String.valueOf(rowNo));
                row.setHeightInPoints((float)(height * 0.9));
            }
            // Column widths are set once, while the first row is created. Each rounded pixel width
            // is multiplied by 269 before being passed to setColumnWidth, for example 65 becomes
            // 17485.
            if (rowIndex == 0) {
                for (int colIndex = 0; colIndex < lastColNo; colIndex++) {
                    int colNo = colIndex + 1;
                    if (colWidthDic.containsKey(String.valueOf(colNo))) {
                        sheet.setColumnWidth(colIndex, (int)(colWidthDic.get(String.valueOf(colNo)) * (float)269));
                    }
                }
            }
        }

        boolean isSetStyle = true;

        for (String name : jobj.keySet()) {
            // Keys containing "!" are metadata, so every other key is treated as a cell address.
            if (name.indexOf("!") > -1) {
                continue;
            }
            // For example, "C5" gives column 3, index 2, and row 5, index 4.
            int colNo = OnlineExcelUtil.convertAbcToColNo(OnlineExcelUtil.getCodeByPositName(name));
            int colIndex = colNo - 1;
            int rowNo = Integer.valueOf(OnlineExcelUtil.getCodeByPositName(name, false));
            int rowIndex = rowNo - 1;

            JSONObject cellObj = jobj.getJSONObject(name); //单个单元格对象
            String cellValue = cellObj.getString("v");

            Row row = sheet.getRow(rowIndex);
            // An existing cell is reused, so a key that repeats a cell overwrites it.
            Cell cell = row.getCell(colIndex) != null ? row.getCell(colIndex) : row.createCell(colIndex);

            boolean isImg = false;
            boolean isHandsign = false;
            String imgUrl = "";
            // These sizes apply only if a coded value fails to supply width and height fields.
            double imgWidth = 100;
            double imgHeight = 100;

            // A barcode value holds one or more entries separated by the "◇" character. Each entry
            // has five "~" fields in fixed order: qrCodeUrl, linkType, qrtype, imgWidth,
            // imgHeight. Each picture is anchored one column to the right of the previous one,
            // starting at this cell.
            if (cellValue != null && cellValue.indexOf("qrCodeUrl:") > -1) {//二维码或条形码类型
                String[] imgArr = cellValue.split("◇");
                int imgIndex = 0;
                for (String img : imgArr) {
                    System.out.println(img);
                    if (StringUtil.isEmpty(img)) {
                        continue;
                    }
                    String[] imgDefArr = img.split("~");
                    String qrCodeUrl = imgDefArr[0].replace("qrCodeUrl:", "");
                    String linkType = imgDefArr[1].replace("linkType:", "");
                    String qrtype = imgDefArr[2].replace("qrtype:", "");
                    // The label and "px" suffix are stripped, so "imgWidth:120px" gives 120.0.
                    imgWidth = Double.valueOf(imgDefArr[3].replace("imgWidth:", "").replace("px", ""));
                    imgHeight = Double.valueOf(imgDefArr[4].replace("imgHeight:", "").replace("px", ""));
                    isImg = true;
                    cellValue = "";

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        // An image is generated only for linkType "string" with qrtype "qrcode" or
                        // "barcode". Any other combination leaves the output stream empty.
                        if (linkType.equalsIgnoreCase("string") && qrtype.equalsIgnoreCase("qrcode")) {
                            QRCodeUtil.writeQRCodeImageStream(qrCodeUrl, outputStream);
                        }
                        else if (linkType.equalsIgnoreCase("string") && qrtype.equalsIgnoreCase("barcode")) {
                            BarcodeUtils.writeBarCodeImageStream(qrCodeUrl, outputStream);
                        }
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
                        // The PNG bytes are wrapped as a data URI, so insertPicCostByImgUrl takes
                        // its base64 branch.
                        imgUrl = "data:image/png;base64," + Base64Util.getImageStr(inputStream);
                        insertPicCostByImgUrl(workbook, sheet, imgUrl, imgWidth, imgHeight, colIndex + imgIndex, rowIndex);
                    }
                    catch (Exception e) {
                        // A failure is printed and the loop moves on, so one bad code does not
                        // stop the export.
                        System.err.println("导入二维码或条码出错" + e.toString());
                    }
                    imgIndex += 1;
                }
            }
            else if (cellValue != null && cellValue.indexOf("img:") > -1) {//图片上传
                // An image value has entries of three "~" fields: img:<url>, imgWidth, imgHeight.
                // Inside the URL, "※" is restored to "&", and each image is placed one column
                // further right.
                String[] imgArr = cellValue.split("◇");
                int imgIndex = 0;
                for (String img : imgArr) {
                    System.out.println(img);
                    if (StringUtil.isEmpty(img)) {
                        continue;
                    }
                    String[] imgDefArr = img.split("~");
                    cellValue = imgDefArr[0];
                    imgWidth = Double.valueOf(imgDefArr[1].replace("imgWidth:", "").replace("px", ""));
                    imgHeight = Double.valueOf(imgDefArr[2].replace("imgHeight:", "").replace("px", ""));
                    imgUrl = cellValue.replace("img:", "").replace("※", "&");
                    isImg = true;
                    cellValue = "";
                    insertPicCostByImgUrl(workbook, sheet, imgUrl, imgWidth, imgHeight, colIndex + imgIndex, rowIndex);
                    imgIndex += 1;
                }
            }
            else if (cellValue != null && cellValue.indexOf("handsign:") > -1) { //手写签批
                System.out.println(cellValue);
                String[] imgDefArr = cellValue.split("~");
                String signid = imgDefArr[0].replace("handsign:", "");
                imgWidth = Double.valueOf(imgDefArr[1].replace("imgWidth:", "").replace("px", ""));
                imgHeight = Double.valueOf(imgDefArr[2].replace("imgHeight:", "").replace("px", ""));
                Handsign sHandsign = AppUtil.getBean(IHandsignService.class).getModel(signid);
                if (sHandsign != null && StringUtil.isNotEmpty(sHandsign.getImgData())) {
                    imgUrl = sHandsign.getImgData();
                    isImg = true;
                    String signTime = DateUtil.formatDateTime(sHandsign.getCreatedTime());
                    cellValue = "签名时间：" + signTime;
                    cell.setCellValue(cellValue);
                    isHandsign = true;
                }
                else {
                    // A missing record, or one with no image data, leaves the cell empty and
                    // inserts no picture.
                    cellValue = "";
                }
            }
            else {
                // Reverses the escaping done by excelToJsonObj, but "<br>" becomes "\r".
                cellValue = cellValue == null ? "" : cellValue.replace("<br>", "\r").replace("&nbsp;", " ");
            }

            // For signatures the text was already written above, so only the picture is added
            // here. Other picture cells reach the else branch with an empty string as their value.
            if (isHandsign) {
                insertPicCostByImgUrl(workbook, sheet, imgUrl, imgWidth, imgHeight, colIndex, rowIndex);
            }
            else {
                cell.setCellValue(cellValue);
            }

            //获取样式部分
            if (isSetStyle) {
                JSONObject s = cellObj.getJSONObject("s") != null ? cellObj.getJSONObject("s") : null;
                MyCellStyle mystyle = new MyCellStyle(s);
                // Cells left with the "" literal set by the branches above keep the default style
                // when their style is missing or "{}". The continue moves on to the next key.
                if (cellValue == "") {
                    if (s == null || s.toString().equals("{}")) {
                        continue;
                    }
                }

                // Each styled cell gets its own new style and font, so the workbook holds one
                // style per styled cell.
                XSSFCellStyle style = workbook.createCellStyle();
                style.setWrapText(true);
                XSSFFont font2 = workbook.createFont();
                // x16ToXSSFColor turns an empty colour into black, so cells with no font colour
                // get black text.
                XSSFColor color = x16ToXSSFColor(mystyle.color);
                font2.setColor(color);//字体颜色
                font2.setItalic(mystyle.italic);//斜体
                if (mystyle.underline) {
                    font2.setUnderline(FontUnderline.SINGLE);//下划线
                }

                font2.setStrikeout(mystyle.strike);
                if (mystyle.bold) {
                    font2.setBold(true);
                }

                int size = mystyle.sz;
                // A size of zero or less keeps the default font size.
                if (size > 0) {
                    font2.setFontHeightInPoints((short)size);
                }
                style.setFont(font2);

                color = x16ToXSSFColor(mystyle.borderBottomColor);
                // getBorderStyle maps the style name, and each side then gets its own colour,
                // which defaults to black when empty.
                style.setBorderBottom(getBorderStyle(mystyle.borderBottom));   //下边框
                style.setBorderColor(XSSFCellBorder.BorderSide.BOTTOM, color);

                color = x16ToXSSFColor(mystyle.borderTopColor);
                style.setBorderTop(getBorderStyle(mystyle.borderTop));   //上边框
                style.setBorderColor(XSSFCellBorder.BorderSide.TOP, color);

                color = x16ToXSSFColor(mystyle.borderLeftColor);
                style.setBorderLeft(getBorderStyle(mystyle.borderLeft));   //左边框
                style.setBorderColor(XSSFCellBorder.BorderSide.LEFT, color);

                color = x16ToXSSFColor(mystyle.borderRightColor);
                style.setBorderRight(getBorderStyle(mystyle.borderRight));   //右边框
                style.setBorderColor(XSSFCellBorder.BorderSide.RIGHT, color);

                // A solid fill is set only when a foreground colour is present. Otherwise the cell
                // has no fill.
                if (!StringUtil.isNullOrWhiteSpace(mystyle.fillFgColor)) {
                    color = x16ToXSSFColor(mystyle.fillFgColor);
                    style.setFillForegroundColor(color);   //前景色
                    style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                }

                //默认居中
                style.setAlignment(HorizontalAlignment.CENTER);
                style.setVerticalAlignment(VerticalAlignment.CENTER);
                if (!StringUtil.isNullOrWhiteSpace(mystyle.horizontal)) {
                    style.setAlignment(mystyle.horizontal.equalsIgnoreCase("left") ? HorizontalAlignment.LEFT
                        : (mystyle.horizontal.equalsIgnoreCase("right") ? HorizontalAlignment.RIGHT : HorizontalAlignment.CENTER)); //横向对齐方式
                }
                // Signature cells align bottom, so the signing-time text sits at the bottom of the
                // cell.
                if (isHandsign) {
                    style.setVerticalAlignment(VerticalAlignment.BOTTOM);
                }
                else if (!StringUtil.isNullOrWhiteSpace(mystyle.vertical)) {
                    style.setVerticalAlignment(mystyle.vertical.equalsIgnoreCase("top") ? VerticalAlignment.TOP
                        : (mystyle.vertical.equalsIgnoreCase("bottom") ? VerticalAlignment.BOTTOM : VerticalAlignment.CENTER)); //纵向对齐方式
                }

                cell.setCellStyle(style);
            }
        }

        //合并
        Map<String, String> mapMerged = new HashMap<>();
        // Merges are added after all cells are written. An entry identical to one already added is
        // skipped through mapMerged.
        if (isSetStyle && merges != null && !merges.toString().equals("{}")) {
            for (int i = 0; i < merges.size(); i++) {
                JSONObject item = merges.getJSONObject(i);
                JSONObject sObj = item.getJSONObject("s");
                JSONObject eObj = item.getJSONObject("e");



                // Coordinates are zero-based, matching the "!merges" layout written by
                // excelToJsonObj.
                int sCol = sObj.getInteger("c");//列号 =0开始
                int sRow = sObj.getInteger("r");//行号 =0开始

                int eCol = eObj.getInteger("c");
                int eRow = eObj.getInteger("r");

                String mergedkey = StringUtil.format("{0}{1}:{2}{3}", sCol, sRow, eCol, eRow);
                String mergedValue = StringUtil.format("{0}{1}:{2}{3}", sCol, sRow, eCol, eRow);

                if (!mapMerged.containsKey(mergedkey)) {
                    mapMerged.put(mergedkey, mergedValue);
                    sheet.addMergedRegion(new CellRangeAddress(sRow, eRow, sCol, eCol));//合并
                }
            }
        }

        //输出到HTTP响应
        ExcelUtil.exportToResponse(response, (sheetName + ".xlsx"), workbook);
    }

    /**
     * 边框类型 [thin|solid|dashed|dotted|double|none]
     *
     * @param bStyle
     * @return
     */
    public static BorderStyle getBorderStyle(String bStyle) {
        // null is treated as "none". Matching is case-sensitive, so "Thin" or any unknown name
        // gives NONE. Both "solid" and "thin" map to THIN.
        if (bStyle == null) {
            bStyle = "none";
        }
        switch (bStyle) {
            case "none":
                return BorderStyle.NONE;
            case "solid":
                return BorderStyle.THIN;
            case "thin":
                return BorderStyle.THIN;
            case "dashed":
                return BorderStyle.DASHED;
            case "dotted":
                return BorderStyle.DOTTED;
            case "double":
                return BorderStyle.DOUBLE;
            default:
                return BorderStyle.NONE;

        }
    }

    /**
     * GetCodeByPositName 取定位字符串中的字母部分
     *
     * @param name
     * @return a* 或*
     */
    public static String getCodeByPositName(String name) {
        // Returns the letter part, for example "AB12" gives "AB".
        return getCodeByPositName(name, true);
    }

    /**
     * GetCodeByPositName 取定位字符串中的字母或数字部分
     *
     * @param name
     * @param isAbc true取字母，false取数字
     * @return a* 或*
     */
    public static String getCodeByPositName(String name, boolean isAbc) {
        // Removes every character outside the chosen class. For example, "AB12" gives "AB" with
        // isAbc true, or "12" with isAbc false.
        String pattern = isAbc ? "[^a-z^A-Z]" : "[^0-9]";
        return name.replaceAll(pattern, "");  //a1=a a10=a  a=a
    }

    /**
     * Handles one or two letters; any letters after the second are ignored. One letter gives code
     * minus 64, so "E" is 5. Two letters give (first - 64) × 26 plus (second - 64), so "AB" is 26
     * + 2 = 28. Only the first of two letters is upper-cased, so input should be upper case.
     */
    public static int convertAbcToColNo(String abc) {
        int resultColNo = 0;
        int lastColNo = 0;
        int n = abc.length();
        for (int i = 0; i < n; i++) {
            if ((n == 1) || (i == 1)) {//一位
                int asciicode = abc.charAt(i);//asc码值
                lastColNo = asciicode - 64;
                resultColNo += lastColNo;
            }
            else {
                if (i == 0) {
                    char car = abc.charAt(0);
                    resultColNo = (Character.toUpperCase(car) - 64) * 26;
                }
            }
        }
        return resultColNo;
    }

    /**
     * 将数字转化为字母
     *
     * @param columnNum 列号从1开始
     * @return
     */
    public static String convertNumToABC(int columnNum) {
        String result = "";
        if (columnNum > 256) {
            columnNum = 256;
        }
        int first = (columnNum - 1) / 26;
        int last = columnNum - (first * 26);
        if (first > 0) {
            result = String.valueOf((char)(first + 64));
        }
        if (last > 0) {
            result += String.valueOf((char)(last + 64));
        }
        return result;
    }

    /**
     * 判断指定行列号的单元格是否在合并单元格内
     *
     * @param cellIndex 单元格列号
     * @param rowIndex 单元格行号
     * @param sheet 单元格所在sheet
     * @param firstRegionRow 单元格所在合并区域的第一行
     * @return
     */
    public static boolean isMergedRegionCell(int cellIndex, int rowIndex, Sheet sheet, StringBuilder firstRegionRow) {
        boolean isMerged = false;
        List<CellRangeAddress> regionLists = getMergedCellRegion(sheet);
        for (CellRangeAddress cellRangeAddress : regionLists) {
            for (int i = cellRangeAddress.getFirstRow(); i <= cellRangeAddress.getLastRow(); i++) {
                if (rowIndex == i) {
                    for (int j = cellRangeAddress.getFirstColumn(); j <= cellRangeAddress.getLastColumn(); j++) {
                        if (cellIndex == j) {
                            isMerged = true;
                            firstRegionRow.append(String.valueOf(cellRangeAddress.getFirstRow()));
                            break;
                        }
                    }
                }
            }
        }
        return isMerged;
    }

    /**
     * Copies the sheet's merged regions into a new list in index order.
     */
    private static List<CellRangeAddress> getMergedCellRegion(Sheet sheet) {
        int mergedRegionCellCount = sheet.getNumMergedRegions();
        List<CellRangeAddress> returnList = new ArrayList<CellRangeAddress>();

        for (int i = 0; i < mergedRegionCellCount; i++) {
            returnList.add(sheet.getMergedRegion(i));
        }

        return returnList;
    }

    @SuppressWarnings("unused")
    private static String RbgToX16Color(byte[] rgb) {
        return rbgToX16Color(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * R、G、B转化为16进制的颜色
     *
     * @param [r（红色）, g（绿色）, b（蓝色）]
     * @return String
     */
    private static String rbgToX16Color(int r, int g, int b) {
        String R = Long.toHexString(r);
        if (R == "0") {
            R = "00";
        }
        String G = Long.toHexString(g);
        if (G == "0") {
            G = "00";
        }
        String B = Long.toHexString(b);
        if (B == "0") {
            B = "00";
        }
        return R + G + B;
    }

    /**
     * 16进制的颜色转化为R、G、B
     *
     * @param strHxColor
     * @return Color
     */
    public static Color x16ToRbgColor(String strHxColor) {
        // An empty input or "0" gives black. A missing "#" is added, so "FF0000" becomes
        // "#FF0000", which is red. Color.decode throws NumberFormatException on text it cannot
        // parse.
        if (StringUtil.isEmpty(strHxColor)) {
            return Color.decode("#000000");
        }
        else if (strHxColor.equalsIgnoreCase("0")) {
            strHxColor = "#000000";
        }
        else if (strHxColor.indexOf("#") == -1) {
            strHxColor = "#" + strHxColor;
        }
        return Color.decode(strHxColor);
    }

    /**
     * 16进制的颜色转化为XssFColor
     *
     * @param strHxColor
     * @return XSSFColor
     */
    public static XSSFColor x16ToXSSFColor(String strHxColor) {
        // Goes through x16ToRbgColor, so the same empty and "0" defaults apply.
        Color color = x16ToRbgColor(strHxColor);
        return new XSSFColor(color);
    }

    public static XSSFColor getXSSFColor(Color color) {
        return new XSSFColor(color);
    }

    /**
     * Caches indexed colours by the decimal RGB components joined as text, for example (255,0,0)
     * gives "25500". On a miss, it stores and returns the XSSFColor's indexed value.
     */
    private static short getXLColour(Color systemColour, short defaultIndexed, StringBuilder indexColor, Map<String, Short> indexedDic) {
        short s = defaultIndexed;
        String rgb = StringUtil.format("{0}{1}{2}", systemColour.getRed(), systemColour.getGreen(), systemColour.getBlue());
        if (indexedDic.containsKey(rgb)) {
            return indexedDic.get(rgb);
        }
        XSSFColor XlColour = new XSSFColor(systemColour);
        if (XlColour != null) {
            s = XlColour.getIndexed();
        }
        else {
            indexColor.append(Integer.valueOf(indexColor.toString()) + 1);
        }
        indexedDic.put(rgb, s);
        return s;
    }

    /**
     * url方式一次插入图片
     *
     * @param workBook
     * @param sheet
     * @param imgUrl
     */
    public static void insertPicCostByImgUrlXX(Workbook workBook, Sheet sheet, String imgUrl, int col1, int row1, int col2, int row2) {
        BufferedImage bufferImg = null;
        try {
            ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
            if (imgUrl.indexOf("data:image") > -1) {
                return;
            }
            URL url = new URL(imgUrl);
            bufferImg = url.getProtocol().matches("https?") ? ImageIO.read(url) : null;
            if (bufferImg != null) {
                ImageIO.write(bufferImg, "png", byteArrayOut);

                XSSFDrawing patriarch = (XSSFDrawing)sheet.createDrawingPatriarch();
                XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 0, 0, col1, row1, col2, row2);
                patriarch.createPicture(anchor, workBook.addPicture(byteArrayOut.toByteArray(), Workbook.PICTURE_TYPE_PNG));
                System.out.println("Excel图片插入成功");
            }
        }
        catch (IOException io) {
            io.printStackTrace();
            System.out.println("Excel图片插入失败 : " + io.getMessage() + " imgUrl:" + imgUrl);
        }
    }

    /**
     * url方式一次插入图片
     *
     * @param workBook
     * @param sheet
     * @param imgUrl
     * @param imgWidth
     * @param imgHeight
     */
    public static void insertPicCostByImgUrl(Workbook workBook, Sheet sheet, String imgUrl, double imgWidth, double imgHeight, int col1, int row1) {
        BufferedImage bufferImg = null;
        try {
            ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
            //http:或 https:地址或图片base64
            if (imgUrl.indexOf("data:image") > -1) {
                String imgBase64Data = imgUrl;

                InputStream stream = Base64Util.generateImageStream(imgBase64Data);
                bufferImg = ImageIO.read(stream);
            }
            else {
                URL url = new URL(imgUrl);
                // Protocols other than http or https give a null image, so nothing is inserted.
                bufferImg = url.getProtocol().matches("https?") ? ImageIO.read(url) : null;
            }
            if (bufferImg != null) {
                ImageIO.write(bufferImg, "png", byteArrayOut);
                Drawing patriarch = sheet.createDrawingPatriarch();
                CreationHelper helper = sheet.getWorkbook().getCreationHelper();
                ClientAnchor anchor = helper.createClientAnchor();
                anchor.setCol1(col1);
                anchor.setRow1(row1);

                double standardWidth = imgWidth;
                double standardHeight = imgHeight;
                double cellWidth = sheet.getColumnWidthInPixels(col1);
                // 点像素转换
                double cellHeight = ((sheet.getRow(row1) == null ? sheet.getDefaultRowHeightInPoints() : sheet.getRow(row1).getHeightInPoints()) / 72F) * 96F;
                // The scales are the requested pixel size divided by the anchor cell's pixel size.
                // For example, 100 px over a 64 px column gives 1.5625. A height of 0 gives scale
                // 1.
                double widthScale = standardWidth / cellWidth;
                double heightScale = standardHeight == 0 ? 1 : (standardHeight / cellHeight);
                int pictureIdx = workBook.addPicture(byteArrayOut.toByteArray(), Workbook.PICTURE_TYPE_PNG);
                Picture pict = patriarch.createPicture(anchor, pictureIdx);
                // Picture.resize multiplies the picture's own size by these factors.
                pict.resize(widthScale, heightScale);
                System.out.println("Excel图片插入成功");
            }
        }
        catch (IOException io) {
            System.out.println("Excel图片插入失败 : " + io.getMessage() + " imgUrl:" + imgUrl);
        }
    }

    /**
     * 一次插入图片
     *
     * @param workBook
     * @param sheet
     * @param imgfilePath
     */
    public static void insertPicCost(Workbook workBook, Sheet sheet, String imgfilePath, int col1, int row1, int col2, int row2) {
        BufferedImage bufferImg = null;
        try {
            if (col1 != 0 && col2 != 0 && row1 != 0 && row2 != 0) {
                ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
                bufferImg = ImageIO.read(new File(imgfilePath));
                ImageIO.write(bufferImg, "png", byteArrayOut);
                XSSFDrawing patriarch = (XSSFDrawing)sheet.createDrawingPatriarch();
                XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 0, 0, col1, row1, col2, row2);
                patriarch.createPicture(anchor, workBook.addPicture(byteArrayOut.toByteArray(), Workbook.PICTURE_TYPE_PNG));
                System.out.println("插入成功");
            }
            else {
                BaseLog.writeLog("图片位置行列不能为0", OnlineExcelUtil.class);
            }
        }
        catch (IOException io) {
            io.printStackTrace();
            System.out.println("插入失败 : " + io.getMessage());
        }
    }

    /**
     * Demo that builds a workbook with one picture fetched by URL at column and row index 10,
     * scaled by 3.0 on both axes, and saves it to a local file.
     */
    public static void main(String[] args) {
        try {
            String pic1 = "C:\\Users\\Administrator\\Downloads\\a.png";
            String savePath = "C:\\Users\\Administrator\\Downloads\\Excel插入图片.xlsx";
            String imgUrlString = "http://127.0.0.1:8080/workflow/security/baseCommon/getShowImage/?pathType=&groupName=group1&filePath=M00/00/00/rBAAEWIwZi2AX_MxAAEXqS_xcQA757.png";
            Workbook workBook = new XSSFWorkbook();
            Sheet sheet1 = workBook.createSheet("test picture");
            File file = new File(savePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            insertPicCostByImgUrl(workBook, sheet1, imgUrlString, 3.0, 3.0, 10, 10);
            try (FileOutputStream os = new FileOutputStream(savePath)) {
                workBook.write(os);
                os.flush();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}

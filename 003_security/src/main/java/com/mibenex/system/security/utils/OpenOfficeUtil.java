/*
 * Converts documents through an OpenOffice service reached over a socket with JODConverter, and
 * uses PDFBox to render a PDF into one tall PNG. Each convert call opens its own connection,
 * converts with a stream converter and disconnects in a finally block, so no connection is shared
 * between calls. The default host and port come from the openOfficeIP and openOfficePort settings.
 * pdf2image works on its own and needs no connection.
 */
package com.mibenex.system.security.utils;

import com.artofsolving.jodconverter.DefaultDocumentFormatRegistry;
import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.connection.SocketOpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.StreamOpenOfficeDocumentConverter;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.tools.imageio.ImageIOUtil;

public class OpenOfficeUtil {

    /**
     * Only the stream overload of convert reads this registry, to turn the given extensions into
     * formats.
     */
    public static DocumentFormatRegistry formatFactory = new DefaultDocumentFormatRegistry();

    static String getIP()
    {
        return AppConfig.getApp("openOfficeIP");
    }
    static int getPort()
    {
        return AppConfig.getIntApp("openOfficePort");
    }


    /**
     * Uses the configured host and port; an empty host setting is rejected by the overload below.
     */
    public static void convert(String inputFilePath, String outputFilePath) throws Exception {
        convert(inputFilePath, outputFilePath,getIP(), getPort());
    }

    /**
     * The port is not checked here; only the two paths and the host must be non-empty.
     */
    public static void convert(String inputFilePath, String outputFilePath,String connectIp, int connectPort) throws Exception {

        //参数不正确，直接抛错
        if (StringUtil.isEmpty(inputFilePath)
                ||StringUtil.isEmpty(outputFilePath)||
                StringUtil.isEmpty(connectIp) )
            throw new IllegalArgumentException("参数异常！！");

        //连接OpenOffice服务
        OpenOfficeConnection connection = new SocketOpenOfficeConnection(connectIp,connectPort);
        // A failed connect is logged and thrown to the caller.
        try {
            Date sDate = DateUtil.getCurrentDate();
            System.out.println("开启连接");
            connection.connect();
            // Elapsed seconds for the connect, printed to standard output for timing only.
            int n = DateUtil.getSecondDiff(DateUtil.getCurrentDate(), sDate);
            System.out.println("连接成功:"+ n);
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            System.out.println("连接失败");
            System.err.println(errorMessage);
            LogUtil.writeLog(e.toString(), OpenOfficeUtil.class);
            throw e;
        }
        // The timer starts after connecting, so the printed figure covers the conversion alone.
        Date convertStartDate = DateUtil.getCurrentDate();
        //转换获取PDF文档
        DocumentConverter converter = getConverter(connection);
        try {
            // The timing line runs only on success, while the finally block disconnects either
            // way.
            converter.convert(new File(inputFilePath), new File(outputFilePath));
            int n = DateUtil.getSecondDiff(DateUtil.getCurrentDate(), convertStartDate);
            System.out.println("转PDF成功：" + n);
        } finally {
            //断开OpenOffice连接
            connection.disconnect();
        }
    }

    /**
     * As in the file overload, a connect failure is thrown to the caller. Formats are looked up in
     * formatFactory by the given extensions.
     */
    public static void convert(InputStream inputStream, String inputFileExtension, OutputStream outputStream,String outputFileExtension, String connectIp, int connectPort) throws IOException {
        // All five inputs are checked before any connection is made, so bad arguments never open a
        // socket.
        if (inputStream == null ||
                StringUtil.isEmpty(inputFileExtension)
                || outputStream == null
                || StringUtil.isEmpty(outputFileExtension)
                ||StringUtil.isEmpty(connectIp) )
            throw new IllegalArgumentException("参数异常！！");
        OpenOfficeConnection connection = new SocketOpenOfficeConnection(connectIp,connectPort);
        // Connect comes before the try, so disconnect runs only after a connection was made.
        connection.connect();
        try {
            DocumentConverter converter = getConverter(connection);
            // Neither stream is closed here, so the caller owns both.
            converter.convert(inputStream, formatFactory.getFormatByFileExtension(inputFileExtension), outputStream, formatFactory.getFormatByFileExtension(outputFileExtension));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Renders each page at 100 DPI in RGB and stacks the pages top to bottom into one PNG named
     * after the PDF in the same folder, for example report.pdf to report.png. The file is
     * returned.
     */
    public static File pdf2image(File pdfFile) throws Exception {
        int w = 0, h = 0;
        List<BufferedImage> images = new ArrayList<BufferedImage>();
        String path = pdfFile.getAbsoluteFile().getParent() + File.separator;
        // Every ".pdf" in the name is removed, not just the ending: "a.pdf.pdf" gives "a", and an
        // upper-case "X.PDF" keeps its name and becomes "X.PDF.png".
        String fileName = pdfFile.getName().replace(".pdf", "");
        File destinationFile = new File(path);
        if (!destinationFile.exists()) {
            destinationFile.mkdir();
        }
        PDDocument document = PDDocument.load(pdfFile);
        try {
            PDPageTree list = document.getDocumentCatalog().getPages();
            int pageCounter = 0;
            for (PDPage page : list) {
                PDFRenderer pdfRenderer = new PDFRenderer(document);
                // pageCounter is the zero-based page index and follows the loop order, so page i
                // is rendered at index i.
                BufferedImage image = pdfRenderer.renderImageWithDPI(pageCounter, 100, ImageType.RGB);
                // The post-increment names the first page "-0.png"; this per-page file is written
                // and then deleted below, and only the in-memory image is kept.
                String target = path + fileName + "-" + pageCounter++ + ".png";
                ImageIOUtil.writeImage(image, target, 100);
                // Width is that of the widest page, height the sum of all pages. Example: three A4
                // pages at 100 DPI are about 826x1169 px each, giving about 826x3507.
                w = Math.max(w, image.getWidth());
                h += image.getHeight();
                images.add(image);
                new File(target).delete();
            }
        } finally {
            document.close();
        }
        // 将所有页面图片纵向拼接成一张图
        BufferedImage combined = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics g = combined.getGraphics();
        int y = 0;
        for (BufferedImage image : images) {
            // Every page is drawn at x = 0, so pages narrower than w leave a transparent strip on
            // the right of the ARGB canvas.
            g.drawImage(image, 0, y, null);
            y += image.getHeight();
        }
        File image = new File(path, fileName + ".png");
        // An existing file with the same name is overwritten.
        javax.imageio.ImageIO.write(combined, "PNG", image);
        return image;
    }

    /**
     * A new converter is bound to each connection, so it lives only as long as that one call.
     */
    private static DocumentConverter getConverter(OpenOfficeConnection connection) {
        // 建立转换器
        return new StreamOpenOfficeDocumentConverter(connection);
    }

    /**
     * Runs the two-argument convert on fixed local paths, using the configured host and port.
     */
    public static void main(String[] args) throws Exception {
        convert("C:\\Users\\Administrator\\Desktop\\demo\\sample\\周报20190322.doc","C:\\Users\\Administrator\\Desktop\\demo\\sample\\周报20190322.pdf");
    }
}

/*
 * Runs OpenOfficeUtil end to end inside a Spring Boot context. An RTF file in a temp directory is
 * converted to PDF by path, first with the default connection and then with an explicit loopback
 * host and port 8100. HTML bytes are then converted stream to stream, and the first PDF is
 * rendered into a single PNG beside it. Assertions pin page counts, image size and the exact files
 * left behind, and invalid arguments are expected to raise IllegalArgumentException.
 */
package com.mibenex.system.office;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mibenex.system.Application;
import com.mibenex.system.security.utils.OpenOfficeUtil;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;

/** Office documents to PDF through LibreOffice on openOfficeIP:openOfficePort, and a PDF to one PNG. */
@SpringBootTest(classes = Application.class)
class OpenOfficeTest {
    /**
     * JUnit gives each test a fresh directory, so the final listing can demand exactly the files
     * this test wrote.
     */
    @TempDir
    Path dir;

    /**
     * Closes the passed document through try-with-resources after reading its count, so callers
     * can hand in PDDocument.load(...) inline without leaking it.
     */
    static int pages(PDDocument doc) throws Exception {
        try (doc) {
            return doc.getNumberOfPages();
        }
    }

    @Test
    void documentToPdfAndPdfToOneImage() throws Exception {
        Path rtf = dir.resolve("a.rtf");
        // The RTF \page control word forces a break, so the source has two pages and both PDFs are
        // expected to keep that count.
        Files.write(rtf, "{\\rtf1\\ansi Page one\\page Page two\\par}".getBytes(StandardCharsets.US_ASCII));
        String pdf = dir.resolve("a.pdf").toString();
        OpenOfficeUtil.convert(rtf.toString(), pdf);
        assertEquals(2, pages(PDDocument.load(new File(pdf))));
        OpenOfficeUtil.convert(rtf.toString(), dir.resolve("b.pdf").toString(), "127.0.0.1", 8100);
        assertEquals(2, pages(PDDocument.load(dir.resolve("b.pdf").toFile())));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] html = "<html><body><p>One</p></body></html>".getBytes(StandardCharsets.US_ASCII);
        // Streams carry no file extension, so the input and output formats are passed as "html"
        // and "pdf"; the one short paragraph yields one page.
        OpenOfficeUtil.convert(new ByteArrayInputStream(html), "html", out, "pdf", "127.0.0.1", 8100);
        assertEquals(1, pages(PDDocument.load(out.toByteArray())));

        // The PNG is expected next to the PDF with the same base name, so a.pdf gives a.png.
        File png = OpenOfficeUtil.pdf2image(new File(pdf));
        assertEquals(dir.resolve("a.png").toFile(), png);
        BufferedImage img = ImageIO.read(png);
        BufferedImage page;
        try (PDDocument doc = PDDocument.load(new File(pdf))) {
            // One page rendered at 100 DPI is the reference: the PNG must be as wide as a page and
            // twice as tall, i.e. both pages stacked.
            page = new PDFRenderer(doc).renderImageWithDPI(0, 100);
        }
        assertEquals(page.getWidth(), img.getWidth());
        assertEquals(2 * page.getHeight(), img.getHeight());
        assertEquals(Set.of("a.rtf", "a.pdf", "b.pdf", "a.png"),
                Files.list(dir).map(p -> p.getFileName().toString()).collect(Collectors.toSet()));

        // An empty source path, a null host and a null input stream are each expected to fail with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> OpenOfficeUtil.convert("", pdf));
        assertThrows(IllegalArgumentException.class, () -> OpenOfficeUtil.convert(rtf.toString(), pdf, null, 8100));
        assertThrows(IllegalArgumentException.class,
                () -> OpenOfficeUtil.convert(null, "html", out, "pdf", "127.0.0.1", 8100));
    }

    @Test
    void pdfWithWiderFirstPageToOneImage() throws Exception {
        File pdf = dir.resolve("mixed.pdf").toFile();
        try (PDDocument doc = new PDDocument()) {
            // Pages of different sizes: 730x37 points and then 73x145 points.
            doc.addPage(new PDPage(new PDRectangle(730, 37)));
            doc.addPage(new PDPage(new PDRectangle(73, 145)));
            doc.save(pdf);
        }
        BufferedImage img = ImageIO.read(OpenOfficeUtil.pdf2image(pdf));
        // At 100 DPI, 730*100/72 = 1013.9 gives 1013, the widest page; heights 37→51 and 145→201
        // add up to 252.
        assertEquals(1013, img.getWidth());
        assertEquals(252, img.getHeight());
    }
}

package com.mibenex.base.core.utils;

import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Sends files to the HTTP response.
 */
public class FileDownUtil {

    /** Streams the image file to the response, typed by its extension. */
    public static void responceImage(String fileName, HttpServletResponse response) throws IOException {
        Path path = Paths.get(fileName);
        String type = URLConnection.guessContentTypeFromName(path.getFileName().toString());
        response.setContentType(type != null ? type : "application/octet-stream");
        response.setContentLengthLong(Files.size(path));
        Files.copy(path, response.getOutputStream());
        response.getOutputStream().flush();
    }
}

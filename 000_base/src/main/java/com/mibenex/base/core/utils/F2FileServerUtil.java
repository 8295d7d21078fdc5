package com.mibenex.base.core.utils;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Uploads files to the remote file server.
 */
public class F2FileServerUtil {

    /**
     * Posts a multipart form: text parts "authorJson" and "paramJson", and one part "fileUpload"
     * per file (file name -> content). Returns the server's JSON reply.
     */
    public static String uploadToRemoteServer(String authorJson, String paramJson, Map<String, InputStream> files, String url) {
        ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
        MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                .setMode(HttpMultipartMode.RFC6532)
                .setCharset(StandardCharsets.UTF_8)
                .addTextBody("authorJson", authorJson, text)
                .addTextBody("paramJson", paramJson, text);
        for (Map.Entry<String, InputStream> file : files.entrySet()) {
            builder.addBinaryBody("fileUpload", file.getValue(), ContentType.DEFAULT_BINARY, file.getKey());
        }
        HttpPost post = new HttpPost(url);
        post.setEntity(builder.build());
        return HttpClientUtil.execute(post, null);
    }
}

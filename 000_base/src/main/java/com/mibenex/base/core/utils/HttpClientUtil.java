/*
 * Sends form POSTs and query-string GETs to remote URLs. Both build an Apache HttpClient request
 * from a string map through toPairs, and execute adds the headers, runs the request on a new
 * client and reads the body as UTF-8 text. Any I/O failure surfaces as an unchecked exception
 * carrying the URL.
 */
package com.mibenex.base.core.utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP calls to remote peers; each returns the response body (UTF-8).
 */
public class HttpClientUtil {

    /** POST with params as a form body. */
    public static String post(String url, Map<String, String> params, Map<String, String> headers) {
        HttpPost post = new HttpPost(url);
        // Null params give an empty form body, because toPairs then returns an empty list.
        post.setEntity(new UrlEncodedFormEntity(toPairs(params), StandardCharsets.UTF_8));
        return execute(post, headers);
    }

    /** GET with params in the query string. */
    public static String get(String url, Map<String, String> params, Map<String, String> headers) {
        try {
            URIBuilder builder = new URIBuilder(url);
            builder.addParameters(toPairs(params));
            return execute(new HttpGet(builder.build()), headers);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("invalid url: " + url, e);
        }
    }

    /**
     * Package-private because F2FileServerUtil calls it with a prebuilt multipart request;
     * setHeader replaces any header of the same name already on the request.
     */
    static String execute(HttpRequestBase request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                request.setHeader(h.getKey(), h.getValue());
            }
        }
        // A fresh client per call is closed together with the response by try-with-resources, so
        // each call opens and releases its own connections.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            // A reply with no entity gives "" rather than null; the body is read the same way
            // whatever the status code.
            return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("request failed: " + request.getURI(), e);
        }
    }

    private static List<NameValuePair> toPairs(Map<String, String> params) {
        List<NameValuePair> pairs = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                pairs.add(new BasicNameValuePair(p.getKey(), p.getValue()));
            }
        }
        return pairs;
    }
}

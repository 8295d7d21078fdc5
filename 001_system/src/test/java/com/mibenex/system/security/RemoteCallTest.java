package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.IClusterWebsiteService;
import com.mibenex.system.security.impl.model.ClusterWebsite;
import com.mibenex.system.security.web.WebHelper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;

/** Upload to the file server, cluster cache refresh and a serial number from the main site, against peers on 127.0.0.1. */
@SpringBootTest(classes = Application.class)
class RemoteCallTest {
    @Autowired
    IClusterWebsiteService sites;
    @Autowired
    JdbcTemplate jdbc;
    HttpServer peer;
    String base;
    /**
     * Maps request path to body, query and token header joined with "|". The map is concurrent
     * because the server's handler thread writes it while the test thread reads it.
     */
    final Map<String, String> seen = new ConcurrentHashMap<>();

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base after start.
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            seen.put(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "|" + ex.getRequestURI().getQuery()
                    + "|" + ex.getRequestHeaders().getFirst("token"));
            // Paths containing serialNum get a JSON reply with a serial number. All other paths
            // get success with msg "ok".
            byte[] b = (path.contains("serialNum") ? "{\"success\":true,\"msg\":\"HT-0042\"}" : "{\"success\":true,\"msg\":\"ok\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        peer.start();
        base = "http://127.0.0.1:" + peer.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        peer.stop(0);
    }

    /**
     * Stores a cluster site of the given type whose URL is the peer base plus path. enabled 0
     * marks a site that should be skipped. The generated id is returned for cleanup.
     */
    String site(String type, String name, String path, int enabled) {
        ClusterWebsite s = new ClusterWebsite();
        s.setId(UUID.randomUUID().toString());
        s.setSiteType(type);
        s.setWebSiteCode("C" + s.getId());
        s.setWebSiteName(name);
        s.setWebSiteUrl(base + path);
        s.setIsEnable(enabled);
        sites.insert(s);
        return s.getId();
    }

    @Test
    void uploadToTheFileServer() {
        MockMultipartHttpServletRequest req = new MockMultipartHttpServletRequest();
        req.addFile(new MockMultipartFile("fileUpload", "note.txt", "text/plain", "hello file".getBytes()));
        // The multipart file part named fileUpload is posted to /webapi/fileServer/fileUpload/
        // under base, and the peer's reply is returned unchanged.
        assertEquals("{\"success\":true,\"msg\":\"ok\"}", WebHelper.uploadToHttpFileServer(base, "attach", "file", req, null));
        String body = seen.get("/webapi/fileServer/fileUpload/");
        assertTrue(body.contains("filename=\"note.txt\"") && body.contains("hello file"), body);
        // Alongside the file, the body carries the upload type and path type as a JSON-like
        // parameter.
        assertTrue(body.contains("{uploadType:\"file\",pathType:\"attach\"}"), body);
        // A request with no file gives a failure result without calling the server, so seen still
        // holds only the first upload.
        JSONObject none = JSONObject.parseObject(WebHelper.uploadToHttpFileServer(base, "attach", "file", new MockMultipartHttpServletRequest(), null));
        assertFalse(none.getBooleanValue("success"));
        assertEquals(1, seen.size());
    }

    @Test
    void clusterCacheRefreshAndMainSiteSerialNumber() throws Exception {
        String u = UUID.randomUUID().toString().substring(0, 8);
        // Two cluster sites, one disabled, and one main site, so refresh and serial-number calls
        // each have a single intended target.
        String[] ids = {site("AppSystem", "Shop " + u, "/a", 1), site("AppSystem", "Old " + u, "/b", 0), site("MainSite", "Main " + u, "/m", 1)};
        try {
            JSONObject r = JSONObject.parseObject(WebHelper.refreshClusterCache("token", "tk-" + u));
            assertTrue(r.getBooleanValue("success"));
            // The result message lists each enabled site as its name, a colon and the reply msg,
            // ending with <br/>. The disabled site does not appear.
            assertTrue(r.getString("msg").contains("Shop " + u + ":ok<br/>"), r.getString("msg"));
            assertFalse(r.getString("msg").contains("Old " + u));
            // The refresh body is cacheName=all with no query string, and the token value travels
            // in the token header.
            assertEquals("cacheName=all|null|tk-" + u, seen.get("/a/rest/api/processEnactmentApi/refreshCache/"));
            assertNull(seen.get("/b/rest/api/processEnactmentApi/refreshCache/"));
            assertEquals("{\"success\":true,\"msg\":\"HT-0042\"}", WebHelper.getClusterSerialNumber("HT" + u, "getSerialNumber", "tk-" + u));
            // The serial number request goes to the main site's serialNum path with counterCode in
            // the body, and its reply is returned unchanged.
            assertEquals("counterCode=HT" + u + "|null|tk-" + u, seen.get("/m/workflow/security/serialNum/getSerialNumber"));
        } finally {
            // Site rows are deleted by id even if an assertion fails, so later runs do not call
            // peers that no longer exist.
            for (String id : ids) {
                jdbc.update("delete from mibenex_sys_clusterwebsite where Id = ?", id);
            }
        }
    }
}

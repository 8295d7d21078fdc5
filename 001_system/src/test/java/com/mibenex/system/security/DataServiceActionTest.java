/*
 * Runs data services looked up by code through DataServiceAction: binding #name# and $name$
 * parameters into SQL, list and tree results from database queries, an update statement, REST
 * calls and the REST access log. service inserts each definition through IDataServiceService under
 * a random code. rest starts at most one local HttpServer per test on a free port, records each
 * request's query and X-Token header in seen, and replies with fixed JSON. done stops the server
 * and clears the web state after every test.
 */
package com.mibenex.system.security;

import static com.mibenex.system.security.ExternalSourceTest.rand;
import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.admin.entity.LoginUser;
import com.mibenex.system.security.dataAction.DataServiceAction;
import com.mibenex.system.security.impl.iservices.IDataServiceService;
import com.mibenex.system.security.impl.model.DataService;
import com.mibenex.system.security.interfaces.IMapAssembly;
import com.mibenex.system.security.web.WebHelper;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/** Data services run by code: SQL binding, select JSON, DB, tree and REST services, the REST access log. */
@SpringBootTest(classes = Application.class)
class DataServiceActionTest {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    IDataServiceService services;
    /**
     * The handler adds to this list on server threads while the test thread reads it, so a
     * copy-on-write list is used.
     */
    final List<String> seen = new CopyOnWriteArrayList<>();
    HttpServer peer;

    /**
     * Builds a session holding a LoginUser under the attribute key the code under test reads;
     * DataMateTest reuses it.
     */
    static MockHttpSession login(String account, String tenantId) {
        LoginUser u = new LoginUser("uid-" + account, account, "Real " + account, tenantId, new HashMap<>());
        u.setOrgId("o1");
        u.setOrgName("Org");
        u.setOrgCode("oc");
        u.setCompanyCode("cc");
        MockHttpSession s = new MockHttpSession();
        s.setAttribute("mibenex_LoginUser", u);
        return s;
    }

    /**
     * Supplies headers built from the service definition, sending X-Token "by-" plus its code,
     * when authorParams names this class.
     */
    public static class Head implements IMapAssembly {
        public Map<String, Object> resolve(Object def) {
            return Map.of("X-Token", "by-" + ((DataService) def).getCode());
        }
    }

    /**
     * Inserts an enabled GET service. flag holds a parent service code, and the tree query selects
     * the Flag column as parentid.
     */
    DataService service(String cat, String source, String impl, String value, String flag) {
        DataService d = new DataService();
        d.setId(UUID.randomUUID().toString());
        d.setCode("t6ds_" + rand());
        d.setName("name " + d.getCode());
        d.setCategoryCode(cat);
        d.setSourceType(source);
        d.setImplType(impl);
        d.setValue(value);
        d.setFlag(flag);
        d.setParentValue("Flag");
        d.setRequestType("get");
        d.setIsEnabled(true);
        services.insert(d);
        return d;
    }

    /**
     * Creates the server only on the first call in a test; port 0 lets the system pick a free
     * port, which is then put into the service URL.
     */
    DataService rest(String authorParams, String path, boolean enabled) throws Exception {
        if (peer == null) {
            peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            HttpHandler h = x -> {
                seen.add(x.getRequestURI().getQuery() + "|" + x.getRequestHeaders().getFirst("X-Token"));
                // Requests to /std get a body already using success, msg and data; requests to any
                // other path get ok, message and rows, which responseParms maps back.
                byte[] b = (x.getRequestURI().getPath().equals("/std") ? "{\"success\":true,\"msg\":\"std\",\"data\":[{\"a\":2}]}"
                        : "{\"ok\":true,\"message\":\"fine\",\"rows\":[{\"a\":1}]}").getBytes(StandardCharsets.UTF_8);
                x.sendResponseHeaders(200, b.length);
                x.getResponseBody().write(b);
                x.close();
            };
            peer.createContext("/svc", h);
            peer.createContext("/std", h);
            peer.start();
        }
        DataService d = service("t6rest", "rest", "List", "http://127.0.0.1:" + peer.getAddress().getPort() + path, null);
        d.setAuthorParams(authorParams);
        // Each entry maps a result property onto the response field it is read from, for example
        // success from ok.
        d.setResponseParms("[{\"property\":\"success\",\"field\":\"ok\"},{\"property\":\"msg\",\"field\":\"message\"},{\"property\":\"data\",\"field\":\"rows\"}]");
        // The enabled flag is applied by a follow-up update because service always inserts enabled
        // definitions.
        d.setIsEnabled(enabled);
        services.update(d);
        return d;
    }

    @AfterEach
    void done() {
        if (peer != null) {
            peer.stop(0);
        }
        Web.clear();
    }

    @Test
    void servicesRunByCode() throws Exception {
        Web.request(login("t6acc", "T1"));
        String cat = "t6cat_" + rand();
        // #cat# is bound as a quoted literal: the next assertion shows o'k becoming 'o''k', with
        // the inner quote doubled.
        String list = "select Code, Name from mibenex_sys_DataService where CategoryCode = #cat# order by Code";
        DataService a = service(cat, "db", "List", list, null);
        DataService tree = service(cat, "db", "Tree", "select Code as id, Flag as parentid, Name as text from mibenex_sys_DataService where CategoryCode = #cat#", a.getCode());
        DataService upd = service(cat, "db", "List", "update mibenex_sys_DataService set Remark = #remark# where Code = #code#", tree.getCode());
        Map<String, String> p = new HashMap<>(Map.of("cat", cat));

        assertEquals(list.replace("#cat#", "'o''k'"), DataServiceAction.getBindedParmSqlByCode(a.getCode(), Map.of("cat", "o'k"), WebHelper.getCurrentUser()));
        // #CurrentUserId# is quoted and $CurrentAccount$ is inserted raw. The
        // stringsToSinglequoteString# key prefix turns "a,b" into 'a','b' for $ids$.
        assertEquals("select 'uid-t6acc', t6acc, 'a','b'", DataServiceAction.getBindedParmSqlByCode(service("t6other", "db", "List", "select #CurrentUserId#, $CurrentAccount$, $ids$", null),
                Map.of("stringsToSinglequoteString#ids", "a,b"), WebHelper.getCurrentUser()));
        // All three services created in this category come back from the list query.
        assertEquals(3, JSONArray.parseArray(DataServiceAction.getJsonDataBySelectCode(a.getCode(), p, WebHelper.getCurrentUser())).size());
        // $r$ sits inside quotes in the SQL. O'Brien must still match the remark, and the code
        // list holding a quoted entry must still return only this service.
        DataService quoted = service("t6q", "db", "List", "select Code as id from mibenex_sys_DataService where Remark = '$r$' and Code in ($codes$)", null);
        quoted.setRemark("O'Brien");
        services.update(quoted);
        assertEquals(List.of(quoted.getCode()), idsOf(DataServiceAction.excuteDataService(quoted.getCode(), null,
                Map.of("r", "O'Brien", "stringsToSinglequoteString#codes", quoted.getCode() + ",O'Brien"))));

        JSONObject r = DataServiceAction.excuteDataService(a.getCode(), null, p);
        assertTrue(r.getBoolean("success"));
        // Rows come back in Code order, matching the query's order by.
        assertEquals(Stream.of(a, tree, upd).map(DataService::getCode).sorted().toList(),
                r.getJSONArray("data").toJavaList(JSONObject.class).stream().map(o -> o.getString("Code")).toList());
        r = DataServiceAction.excuteDataService(tree.getCode(), null, p);
        // a has no flag, so it is the root; tree's flag is a's code, and upd's flag is tree's
        // code, giving a three-level chain.
        JSONObject root = r.getJSONArray("data").getJSONObject(0);
        assertEquals(a.getCode(), root.getString("id"));
        assertEquals(tree.getCode(), root.getJSONArray("children").getJSONObject(0).getString("id"));
        assertEquals(upd.getCode(), root.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("id"));
        // Passing a node code as the second argument returns only that node's children, here just
        // upd.
        assertEquals(List.of(upd.getCode()), idsOf(DataServiceAction.excuteDataService(tree.getCode(), tree.getCode(), p)));

        p.put("remark", "done");
        p.put("code", a.getCode());
        // An update statement answers with the message asserted below and writes the remark onto
        // service a.
        r = DataServiceAction.excuteDataService(upd.getCode(), null, p);
        assertEquals("提交成功", r.getString("msg"));
        assertEquals("done", services.getModelByCode(a.getCode()).getRemark());

        // authorParams "X-Token:abc" sets that header; the URL's #CurrentAccount# and #cat# are
        // bound before the call, and the server sees more parameters after them.
        DataService get = rest("X-Token:abc", "/svc?u=#CurrentAccount#&c=#cat#", true);
        r = DataServiceAction.excuteDataService(get.getCode(), null, p);
        assertTrue(r.getBoolean("success"));
        assertEquals("fine", r.getString("msg"));
        assertEquals(1, r.getJSONArray("data").getJSONObject(0).getIntValue("a"));
        assertTrue(seen.get(0).startsWith("u=t6acc&c=" + cat + "&"), seen.get(0));
        assertTrue(seen.get(0).endsWith("|abc"));

        // An unknown code returns success false, and binding SQL for an unknown code returns an
        // empty string.
        r = DataServiceAction.excuteDataService("t6nope_" + rand(), null, p);
        assertFalse(r.getBoolean("success"));
        assertEquals("", DataServiceAction.getBindedParmSqlByCode("t6nope", p, WebHelper.getCurrentUser()));
    }

    @Test
    void restHeadersFailuresAndTheirLog() throws Exception {
        Web.request(login("t6log", "T1"));
        DataService byClass = rest(Head.class.getName(), "/svc", true);
        assertTrue(DataServiceAction.excuteDataService(byClass.getCode(), null, Map.of()).getBoolean("success"));
        // /svc has no query, so the recorded entry begins with null, and the header comes from
        // Head.
        assertEquals("null|by-" + byClass.getCode(), seen.get(0));

        // Neither the disabled service nor the one with unbound #x# reaches the server, so seen
        // still holds one entry.
        DataService off = rest("X-Token:abc", "/svc", false);
        assertFalse(DataServiceAction.excuteDataService(off.getCode(), null, Map.of()).getBoolean("success"));
        String key = rand();
        DataService unbound = rest("X-Token:abc", "/svc?" + key + "=#x#", true);
        assertTrue(DataServiceAction.excuteDataService(unbound.getCode(), null, Map.of()).getString("msg").startsWith("存在变量未赋值"));
        assertEquals(1, seen.size());
        for (DataService d : List.of(off, unbound)) {
            // Each failure logs one access row for this user, found by the service code or by the
            // unbound URL fragment.
            assertEquals(1, jdbc.queryForObject("select count(*) from mibenex_sys_logrestaccess where OperatorUserId = 'uid-t6log' and MonitorLogContent like ?",
                    Integer.class, "%" + (d == off ? d.getCode() : key + "=#x#") + "%"));
        }

        // A db service with dBSource set runs against the external source, and database() reports
        // mibenex_ext.
        String ext = ExternalSourceTest.source(jdbc, true, "mibenex").getDbCode();
        DataService db = service("t6db", "db", "List", "select database() as db", null);
        db.setdBSource(ext);
        services.update(db);
        assertEquals("mibenex_ext", DataServiceAction.excuteDataService(db.getCode(), null, Map.of()).getJSONArray("data").getJSONObject(0).getString("db"));
        db.setdBSource(ExternalSourceTest.source(jdbc, false, "mibenex").getDbCode());
        services.update(db);
        // The source is then switched to one created with false, and then the service itself is
        // disabled; each case yields its own message.
        assertEquals("结果为null", DataServiceAction.excuteDataService(db.getCode(), null, Map.of()).getString("msg"));
        db.setIsEnabled(false);
        services.update(db);
        assertEquals("DB数据源已停用", DataServiceAction.excuteDataService(db.getCode(), null, Map.of()).getString("msg"));
    }

    @Test
    void restWithoutMappingAndHeaderWithoutValue() throws Exception {
        Web.request(login("t6std", "T1"));
        // "X-Token" without a colon and value is accepted. With responseParms null, the /std body
        // is returned as received.
        DataService d = rest("X-Token", "/std", true);
        d.setResponseParms(null);
        services.update(d);
        JSONObject r = DataServiceAction.excuteDataService(d.getCode(), null, Map.of());
        assertTrue(r.getBoolean("success"));
        assertEquals("std", r.getString("msg"));
        assertEquals(2, r.getJSONArray("data").getJSONObject(0).getIntValue("a"));
    }

    /**
     * Collects the id field of each row in data, in order.
     */
    static List<String> idsOf(JSONObject r) {
        return r.getJSONArray("data").toJavaList(JSONObject.class).stream().map(o -> o.getString("id")).toList();
    }
}

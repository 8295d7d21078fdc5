/*
 * Integration tests for the three logging helpers that write change, process-monitor and
 * REST-access rows. Each overload is called once with explicit tenant and operator, once with no
 * session bound, and once after WebHelperTest.login puts a user in a mock session. Each row is
 * then read back by a value carrying the suffix u. Rows written without explicit operator data
 * take user id, tenant and real name from the session user. The helpers differ when no user is
 * logged in: change and monitor writes throw, while the REST-access write silently stores nothing.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.admin.impl.model.Users;
import com.mibenex.system.security.impl.model.LogMonitor;
import com.mibenex.system.security.utils.*;
import java.util.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/** Change, process-monitor and REST-access log rows, with and without a logged-in user. */
@SpringBootTest(classes = Application.class)
class LogUtilsTest {
    @Autowired
    JdbcTemplate jdbc;
    final String u = UUID.randomUUID().toString().substring(0, 8);

    @AfterEach
    void clear() {
        Web.clear();
    }

    /**
     * Reads the single row matching value, as queryForMap requires exactly one, and returns the
     * named columns in order. A null cell becomes the string "null", because the expected lists
     * are built with List.of, which rejects null elements.
     */
    List<Object> row(String table, String column, String value, String... cols) {
        Map<String, Object> r = jdbc.queryForMap("select * from " + table + " where " + column + " = ?", value);
        return List.of(cols).stream().map(c -> r.get(c) == null ? "null" : r.get(c)).toList();
    }

    /**
     * Counts matching rows, used to prove that a call which threw or returned early wrote nothing.
     */
    int count(String table, String column, String value) {
        return jdbc.queryForObject("select count(*) from " + table + " where " + column + " = ?", Integer.class, value);
    }

    @Test
    void changeLog() throws Exception {
        String t = "mibenex_sys_logchange";
        // Full form: log type, before, after, Wiid, sheet id, tenant, creator id and creator name,
        // all written as given.
        LogChangeUtil.wirteChangeLog("edit", "before", "after", "w" + u, "s1", "tnA" + u, "op1", "Op One");
        assertEquals(List.of("edit", "before", "after", "s1", "tnA" + u, "op1", "Op One"),
                row(t, "Wiid", "w" + u, "LogType", "ChangeBeforeContent", "ChangeAfterContent", "SheetId", "TenantId", "CreatorId", "CreatorRealName"));
        Web.request(null);
        // With no logged-in user, the short form has no user to take creator and tenant from and
        // throws NullPointerException, and no row is written.
        assertThrows(NullPointerException.class, () -> LogChangeUtil.wirteChangeLog("edit", "b", "none" + u));
        assertEquals(0, count(t, "ChangeAfterContent", "none" + u));
        MockHttpSession session = new MockHttpSession();
        Users user = WebHelperTest.login(session);
        Web.request(session);
        // With a logged-in user, the short form fills creator id, tenant and real name from the
        // session user.
        LogChangeUtil.wirteChangeLog("edit", "b", "x" + u);
        assertEquals(List.of(user.getUserId(), user.getTenantId(), user.getRealName()),
                row(t, "ChangeAfterContent", "x" + u, "CreatorId", "TenantId", "CreatorRealName"));
        // The six-argument form adds Wiid, sheet id and remarks, while the creator still comes
        // from the session.
        LogChangeUtil.wirteChangeLog("edit", "b", "y" + u, "w2" + u, "s2", "remark");
        assertEquals(List.of(user.getUserId(), "s2", "remark"), row(t, "Wiid", "w2" + u, "CreatorId", "SheetId", "Remarks"));
    }

    @Test
    void monitorLog() throws Exception {
        String t = "mibenex_sys_LogMonitor";
        // The User-Agent header is copied into the row, and the mock request's address becomes the
        // client IP 127.0.0.1.
        Web.request(null).addHeader("User-Agent", "agent " + u);
        LogMonitorUtil.wirteMonitorLog("start", "m5" + u, "tnA" + u, "op1", "Op One");
        // This overload takes no Wiid, so that column is null and shows as "null".
        assertEquals(List.of("start", "tnA" + u, "op1", "Op One", "127.0.0.1", "agent " + u, "null"),
                row(t, "MonitorLogContent", "m5" + u, "MonitorLogType", "TenantId", "OperatorUserId", "OperatorRealName", "ClientIP", "UserAgent", "Wiid"));
        // The overload with a leading Wiid stores it alongside the given operator.
        LogMonitorUtil.wirteMonitorLog("w" + u, "start", "m6" + u, "tnA" + u, "op1", "Op One");
        assertEquals(List.of("w" + u, "op1"), row(t, "MonitorLogContent", "m6" + u, "Wiid", "OperatorUserId"));
        LogMonitorUtil.wirteMonitorLogByNoneUser("delete", "mn" + u);
        // Writing with no user stores tenant System and operator DataMate.
        assertEquals(List.of("System", "DataMate"), row(t, "MonitorLogContent", "mn" + u, "TenantId", "OperatorUserId"));
        // The short form with no logged-in user throws, and the count at the end shows no row was
        // written.
        assertThrows(NullPointerException.class, () -> LogMonitorUtil.wirteMonitorLog("start", "m2none" + u));
        // Writing an entirely empty LogMonitor object does not throw.
        assertDoesNotThrow(() -> LogMonitorUtil.wirteMonitorLog(new LogMonitor()));
        MockHttpSession session = new MockHttpSession();
        Users user = WebHelperTest.login(session);
        Web.request(session);
        LogMonitorUtil.wirteMonitorLog("start", "m2" + u);
        assertEquals(List.of(user.getUserId(), user.getTenantId(), user.getRealName()),
                row(t, "MonitorLogContent", "m2" + u, "OperatorUserId", "TenantId", "OperatorRealName"));
        LogMonitorUtil.wirteMonitorLog("w3" + u, "start", "m3" + u);
        assertEquals(List.of("w3" + u, user.getUserId()), row(t, "MonitorLogContent", "m3" + u, "Wiid", "OperatorUserId"));
        assertEquals(0, count(t, "MonitorLogContent", "m2none" + u));
    }

    @Test
    void restAccessLog() throws Exception {
        String t = "mibenex_sys_logrestaccess";
        Web.request(null);
        // Unlike change and monitor logging, the short REST form with no logged-in user neither
        // throws nor writes a row.
        LogRestAccessUtil.wirteRestLog("rest", "none" + u);
        assertEquals(0, count(t, "MonitorLogContent", "none" + u));
        LogRestAccessUtil.wirteRestLog("rest", "r5" + u, "tnA" + u, "op1", "Op One");
        // monitorLogType matches the column although its case differs, since the column map
        // ignores case.
        assertEquals(List.of("rest", "tnA" + u, "op1", "Op One", "127.0.0.1"),
                row(t, "MonitorLogContent", "r5" + u, "monitorLogType", "TenantId", "OperatorUserId", "OperatorRealName", "ClientIP"));
        MockHttpSession session = new MockHttpSession();
        Users user = WebHelperTest.login(session);
        Web.request(session);
        LogRestAccessUtil.wirteRestLog("rest", "r2" + u);
        assertEquals(List.of(user.getUserId(), user.getTenantId(), user.getRealName()),
                row(t, "MonitorLogContent", "r2" + u, "OperatorUserId", "TenantId", "OperatorRealName"));
    }
}

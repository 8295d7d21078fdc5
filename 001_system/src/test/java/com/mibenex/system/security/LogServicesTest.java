/*
 * Integration tests for the log stores: exception rows and lookup by their numeric id, the
 * configurable log path, change and monitor rows read back through paging, a REST-access row
 * written without a logged-in user, and the JSON name of a change's before-content. Rows are
 * tagged with the per-instance suffix u in ExtStr1, Wiid or the user id, so queries see only this
 * test's rows. The shared MyInteger holders are refilled by each paging call.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.security.impl.iservices.ILogChangeService;
import com.mibenex.system.security.impl.iservices.ILogExceptionService;
import com.mibenex.system.security.impl.iservices.ILogMonitorService;
import com.mibenex.system.security.impl.model.LogChange;
import com.mibenex.system.security.impl.model.LogException;
import com.mibenex.system.security.impl.model.LogMonitor;
import com.mibenex.system.security.impl.services.LogExceptionService;
import com.mibenex.system.security.utils.LogRestAccessUtil;
import com.mibenex.system.security.utils.LogUtil;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Exception log and log path, and the change, monitor and REST-access log stores. */
@SpringBootTest(classes = Application.class)
class LogServicesTest {
    @Autowired
    ILogExceptionService exceptions;
    @Autowired
    ILogChangeService changes;
    @Autowired
    ILogMonitorService monitors;
    @Autowired
    JdbcTemplate jdbc;
    final String u = Guid.getNewGuid().substring(0, 8);
    /**
     * Out-parameters that every getListByPage call overwrites with its record count and page
     * count.
     */
    final MyInteger records = new MyInteger(), pages = new MyInteger();

    @Test
    void exceptionLogsAreFoundByIdAndTheLogPathIsKept() {
        for (String m : new String[] {"first", "second"}) {
            LogException e = new LogException();
            e.setMessages(m);
            e.setExtStr1(u);
            e.setCreatedTime(new Date());
            // insert reports one affected row for each exception.
            assertEquals(1, exceptions.insert(e));
        }
        // Ordered by ExceptionID, so the row inserted second sits at index 1 with the larger id.
        List<LogException> rows = exceptions.getListByPage("ExtStr1 = '" + u + "'", "ExceptionID", 1, 10, records, pages, 1);
        assertEquals(2, records.getValue());
        long second = rows.get(1).getExceptionID();
        assertTrue(second > rows.get(0).getExceptionID());
        // Lookup by exception id is called on the concrete service class, so that bean is fetched
        // directly.
        LogExceptionService service = AppUtil.getBean(LogExceptionService.class);
        assertEquals("second", service.getModelByExceptionID(second).getMessages());
        // An id with no row gives null rather than throwing.
        assertNull(service.getModelByExceptionID(-1));

        // The current path is saved and restored in finally, so the overrides here do not leak
        // into other tests.
        String path = LogUtil.getLogPath();
        try {
            LogUtil.setLogPath("/var/log/wf" + u);
            assertEquals("/var/log/wf" + u, LogUtil.getLogPath());
            // Setting null makes the getter fall back to the LogPath setting, or "\\WfLogs\\" when
            // that setting is absent.
            LogUtil.setLogPath(null);
            assertEquals(AppConfig.getApp("LogPath", "\\WfLogs\\"), LogUtil.getLogPath());
        } finally {
            LogUtil.setLogPath(path);
        }
    }

    @Test
    void changeMonitorAndRestLogsAreStored() {
        for (String n : new String[] {"1", "2"}) {
            LogChange c = new LogChange();
            c.setId(Guid.getNewGuid());
            c.setChangeBeforeContent("before" + n);
            c.setChangeAfterContent("after" + n);
            c.setWiid(u);
            c.setTenantId("T" + u);
            c.setCreatedTime(new Date());
            changes.insert(c);
            LogMonitor m = new LogMonitor();
            m.setId(Guid.getNewGuid());
            m.setWiid(u);
            m.setMonitorLogContent("content" + n);
            m.setTenantId("T" + u);
            monitors.insert(m);
        }
        // Sorting by after-content puts "after1" before "after2", so index 1 is the second change
        // with "before2".
        List<LogChange> changed = changes.getListByPage("Wiid = '" + u + "'", "ChangeAfterContent", 1, 10, records, pages, 1);
        assertEquals(2, records.getValue());
        assertEquals("before2", changed.get(1).getChangeBeforeContent());
        assertEquals("T" + u, changes.getModel(changed.get(0).getId()).getTenantId());
        assertEquals("before1", changes.getModel(changed.get(0).getId()).getChangeBeforeContent());
        // Descending order on the content returns content2 before content1.
        List<LogMonitor> monitored = monitors.getListByPage("Wiid = '" + u + "' and TenantId = 'T" + u + "'", "MonitorLogContent desc", 1, 10, records, pages, 1);
        assertEquals(List.of("content2", "content1"), monitored.stream().map(LogMonitor::getMonitorLogContent).toList());

        Web.request(null);
        try {
            LogRestAccessUtil.wirteRestLog("rest", "GET /api/" + u, "T" + u, "user" + u, "Rest User");
        } finally {
            Web.clear();
        }
        // Spring's column map matches names regardless of case, so the column names below need not
        // match the table's exact case.
        Map<String, Object> row = jdbc.queryForMap("select * from mibenex_sys_logrestaccess where OperatorUserId = ?", "user" + u);
        assertEquals("GET /api/" + u, row.get("MonitorLogContent"));
        assertEquals("Rest User", row.get("OperatorRealName"));
        assertEquals("127.0.0.1", row.get("ClientIP"));
        assertNotNull(row.get("OperatorTime"));
    }

    @Test
    void changeBeforeContentIsSerializedUnderItsPropertyName() {
        LogChange c = new LogChange();
        c.setChangeBeforeContent("before");
        // The before-content must serialize under the key changeBeforeContent.
        assertEquals("before", JSONObject.parseObject(JsonHelper.objectToJSON(c)).getString("changeBeforeContent"));
    }
}

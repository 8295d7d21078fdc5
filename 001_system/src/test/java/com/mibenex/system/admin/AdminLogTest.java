/*
 * Drives the admin log and link services against the real database and checks what comes back.
 * Each test tags its rows with the random string t, or with fresh ids, so queries only match that
 * run's rows. The login-log test moves the log into a new table for the next year and restores the
 * table and the stored year in a finally block. getListByPage calls take a where string, an order
 * string, the page number and the page size, and fill rc and pc.
 */
package com.mibenex.system.admin;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.system.Application;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import com.mibenex.system.admin.impl.services.AttachmentService;
import com.mibenex.system.admin.impl.services.HyperlinkService;
import com.mibenex.system.security.impl.iservices.ISystemStatusService;
import com.mibenex.utils.TableStructureUtil;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Hyperlinks, attachments, the login log with its yearly table, login locks and the operation log. */
@SpringBootTest(classes = Application.class)
class AdminLogTest {
    @Autowired HyperlinkService links;
    @Autowired AttachmentService attachments;
    @Autowired IAttachmentInEntityService attachmentInEntity;
    @Autowired ILoginLogService logs;
    @Autowired ISystemStatusService status;
    @Autowired ILoginLockService locks;
    @Autowired ILogOperateService ops;
    @Autowired JdbcTemplate jdbc;

    /**
     * JUnit makes a new instance for each test method, so every test gets its own tag for titles,
     * user names and tenant ids.
     */
    final String t = "t3-" + UUID.randomUUID();
    /**
     * Out-parameters filled by getListByPage; the tests read rc as the total number of matching
     * rows, not the size of the page.
     */
    final MyInteger rc = new MyInteger(), pc = new MyInteger();

    static String id() {
        return UUID.randomUUID().toString();
    }

    /**
     * Inserts a link under function fn with a fresh id and a unique link code, so
     * getModelByLinkCode finds exactly this row.
     */
    Hyperlink link(String fn, String title, double order) {
        Hyperlink h = new Hyperlink();
        h.setHyperlinkID(id());
        h.setHyperlinkTitle(title);
        h.setFunctionID(fn);
        h.setOrderNo(order);
        h.setLinkCode("k" + id());
        links.insert(h);
        return h;
    }

    @Test
    void hyperlinks() {
        String fn = id();
        // The orders 2, 1 and 3 give ascending order tb, ta, tc, so the top two by OrderNo are tb
        // then ta.
        Hyperlink a = link(fn, "ta", 2), b = link(fn, "tb", 1), c = link(fn, "tc", 3);
        assertTrue(links.isExistTitle("ta", fn));
        assertFalse(links.isExistTitle("ta", id()));
        assertEquals(b.getHyperlinkTitle(), links.getModelByLinkCode(b.getLinkCode()).getHyperlinkTitle());
        assertEquals(3, links.getListByFunctionID(fn).size());
        assertEquals(Arrays.asList("tb", "ta"), links.getTopNListByFunctionID(fn, 2, "OrderNo").stream().map(Hyperlink::getHyperlinkTitle).collect(Collectors.toList()));
        // Page 1 of size 2 sorted by OrderNo desc: rc still counts all 3 rows, and the first row
        // is tc, which has order 3.
        List<Hyperlink> page = links.getListByPage("FunctionID='" + fn + "'", "OrderNo desc", 1, 2, rc, pc, 1);
        assertEquals(3, rc.getValue());
        assertEquals("tc", page.get(0).getHyperlinkTitle());
        assertEquals(3, links.deleteByList(Arrays.asList(a.getHyperlinkID(), b.getHyperlinkID(), c.getHyperlinkID())));
    }

    /**
     * CreatedTime is set age milliseconds in the past, so an attachment made with 60000 is one
     * minute older than one made with 0.
     */
    Attachment attachment(String title, long age) {
        Attachment a = new Attachment();
        a.setAttachmentId(id());
        a.setTitle(title);
        a.setAttachmentType("file");
        a.setIsActive(true);
        a.setCreatedTime(new Date(System.currentTimeMillis() - age));
        attachments.insert(a);
        return a;
    }

    void attach(Attachment a, String entityId, String type) {
        AttachmentInEntity ae = new AttachmentInEntity();
        ae.setAttachmentId(a.getAttachmentId());
        ae.setEntityId(entityId);
        ae.setEntityType(type);
        attachmentInEntity.insert(ae);
    }

    @Test
    void attachments() {
        String e = id();
        Attachment a = attachment("a" + t, 60000), b = attachment("b" + t, 0);
        attach(b, e, "doc");
        attach(a, e, "doc");
        // A second link of a to another entity, of type mail, is why the link page for a counts 2
        // rows at the later check.
        attach(a, id(), "mail");
        // b is attached first, yet the expected order is a, b, which matches a's earlier
        // CreatedTime.
        assertEquals(Arrays.asList(a.getAttachmentId(), b.getAttachmentId()), attachments.getList("doc", e).stream().map(Attachment::getAttachmentId).collect(Collectors.toList()));
        assertTrue(attachments.getList("mail", e).isEmpty());
        assertTrue(attachments.isExistTitle("a" + t, "file"));
        assertFalse(attachments.isExistTitle("a" + t, "image"));
        assertEquals(1, attachments.updateIsActive(a.getAttachmentId(), false));
        // The test expects the join flag to come back on the reloaded model as ExtStr2 "1".
        assertEquals(1, attachments.updateIsJoin(a.getAttachmentId(), true));
        // Called twice, so the reloaded attachment is expected to show 2 downloads.
        attachments.updateDownloads(a.getAttachmentId());
        attachments.updateDownloads(a.getAttachmentId());
        Attachment got = attachments.getModel(a.getAttachmentId());
        assertFalse(got.getIsActive());
        assertEquals("1", got.getExtStr2());
        assertEquals(2, got.getDownloads());
        // The where and order strings use the aliases ae and a; sorting by a.CreatedTime ascending
        // puts the older a first.
        List<Attachment> page = attachments.getListByPage("ae.EntityId='" + e + "'", "a.CreatedTime", 1, 10, rc, pc, 1);
        assertEquals(2, rc.getValue());
        assertEquals(a.getAttachmentId(), page.get(0).getAttachmentId());
        assertEquals(2, attachmentInEntity.getListByPage("AttachmentId='" + a.getAttachmentId() + "'", "", 1, 10, rc, pc, 1).size());
        // An empty id list deletes nothing and returns 0.
        assertEquals(0, attachments.deleteByList(new ArrayList<>()));
        // Deleting the attachments is expected to also remove their entity links, as the empty
        // link page below asserts.
        attachments.deleteByList(Arrays.asList(a.getAttachmentId(), b.getAttachmentId()));
        assertNull(attachments.getModel(a.getAttachmentId()));
        assertTrue(attachmentInEntity.getListByPage("AttachmentId='" + a.getAttachmentId() + "'", "", 1, 10, rc, pc, 1).isEmpty());
    }

    LoginLog log(String user, boolean ok, String day) {
        return log(user, ok, day, new Date());
    }

    /**
     * The row's CreatedTime is time; the rollover test shows that a time in a later year than the
     * stored one switches createLogByYear to a new table.
     */
    LoginLog log(String user, boolean ok, String day, Date time) {
        LoginLog l = new LoginLog();
        l.setId(id());
        l.setUserName(user);
        l.setStatus(ok);
        l.setLoginDate(day);
        l.setLoginTime(new Date());
        l.setCreatedTime(time);
        l.setSerialNumber(id());
        l.setTenantId(t);
        logs.createLogByYear(l);
        return l;
    }

    /**
     * Counts tables of exactly this name in the current schema, so the result is 0 or 1.
     */
    int tables(String name) {
        return jdbc.queryForObject("select count(*) from information_schema.TABLES where TABLE_SCHEMA=database() and TABLE_NAME=?", Integer.class, name);
    }

    /**
     * Reads the year stored under loginLogTableYear for tenant System, which tells which year the
     * live log table holds.
     */
    String year() {
        return jdbc.queryForObject("select CurrentValue from mibenex_sys_system_status where ObjCode=? and TenantId=?", String.class, "loginLogTableYear", "System");
    }

    @Test
    void loginLogRollsByYear() {
        // If the current year is Y, next is Y+1; user and day carry the tag, so only this run's
        // logs match.
        String year = new SimpleDateFormat("yyyy").format(new Date()), next = String.valueOf(Integer.parseInt(year) + 1), user = "u" + t, day = "d" + t;
        assertEquals(year, year());
        log(user, false, day);
        log(user, false, day);
        LoginLog ok = log(user, true, day);
        // The two failures count; the successful login does not.
        assertEquals(2, logs.getFailLoginTimes(user, day, t));
        assertEquals(2, logs.getFailLoginByUserNameLoginDate(user, day, t).size());
        assertEquals(1, logs.updateLogoutTime(ok.getSerialNumber()));
        assertNotNull(logs.getModel(ok.getId()).getLogoutTime());
        // All three rows of the user and day move to the date "x"+day, so the fail count for day
        // drops to 0.
        assertEquals(3, logs.updateLoginDateToDisabled(user, day, "x" + day, t));
        assertEquals(0, logs.getFailLoginTimes(user, day, t));
        // Before any rollover there is no archived table for this year.
        assertEquals(0, tables("sys_loginlog_" + year));

        try {
            // Month 11 of the zero-based calendar is December, so this time falls in the previous
            // year and leaves the stored year unchanged.
            log(user, false, day, new GregorianCalendar(Integer.parseInt(year) - 1, 11, 31).getTime());
            assertEquals(year, year());
            // Month 0 is January of the next year; this log is expected to move the old table to
            // sys_loginlog_<year>, store the next year and start a new table.
            LoginLog later = log(user, false, day, new GregorianCalendar(Integer.parseInt(next), 0, 1).getTime());
            assertEquals(next, year());
            assertEquals(1, tables("sys_loginlog_" + year));
            // Only the later failure sits at day in the new table; the earlier rows were moved to
            // "x"+day or stayed in the archived table.
            assertEquals(1, logs.getFailLoginTimes(user, day, t));
            assertNotNull(logs.getModel(later.getId()));
            // ok's row stayed in the archived table, so getModel no longer finds it.
            assertNull(logs.getModel(ok.getId()));
        } finally {
            // The drop must come first: modifyTableName does nothing while a table named
            // sys_loginlog exists, so the archived table could not take the name back.
            MapperDbHelper.execute("drop table sys_loginlog");
            TableStructureUtil.modifyTableName(AppConfig.getDbType(), "sys_loginlog_" + year, "sys_loginlog");
            status.updateCurrentValueByObjCodeTenantId(year, "loginLogTableYear", "System");
        }
    }

    /**
     * deadline is an offset from now in milliseconds; a negative one gives a lock that has already
     * ended.
     */
    LoginLock lock(String account, int state, long deadline) {
        LoginLock l = new LoginLock();
        l.setId(id());
        l.setAccount(account);
        l.setStatus(state);
        l.setLockTime(new Date());
        l.setDeadlineTime(new Date(System.currentTimeMillis() + deadline));
        l.setTenantid(t);
        locks.insert(l);
        return l;
    }

    @Test
    void loginLocks() {
        // now is passed as a yyyy-MM-dd HH:mm:ss string, the form isExistLockAccount takes.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), a = "a" + t, b = "b" + t;
        // Account a gets a status-0 lock ending in an hour and a status-1 lock; b gets a status-0
        // lock that ended an hour ago. The test expects only a status-0 lock whose deadline is
        // after now, in tenant t, to count.
        LoginLock locked = lock(a, 0, 3600000);
        lock(a, 1, 3600000);
        lock(b, 0, -3600000);
        assertTrue(locks.isExistLockAccount(now, a, t));
        assertFalse(locks.isExistLockAccount(now, b, t));
        assertFalse(locks.isExistLockAccount(now, a, id()));
        // After the only status-0 lock of a changes to status 1, a is no longer expected to be
        // locked.
        locked.setStatus(1);
        locks.update(locked);
        assertFalse(locks.isExistLockAccount(now, a, t));
        assertEquals(t, locks.getModel(locked.getId()).getTenantid());
        assertEquals(3, locks.getListByPage("TenantId='" + t + "'", "Account", 1, 10, rc, pc, 1).size());
    }

    @Test
    void operationLog() {
        // LogID is never set here; the test expects insert to fill it, with b getting a larger
        // number than a.
        LogOperate a = new LogOperate(), b = new LogOperate();
        for (LogOperate l : new LogOperate[] {a, b}) {
            l.setUserName(t);
            l.setTitle(l == a ? "add" : "edit");
            l.setExt_Str1("x" + l.getTitle());
            ops.insert(l);
        }
        assertTrue(b.getLogID() > a.getLogID());
        b.setContent("changed");
        ops.update(b);
        LogOperate got = ops.getModel(String.valueOf(b.getLogID()));
        assertEquals("changed", got.getContent());
        // update is expected to keep Ext_Str1 while it changes Content.
        assertEquals("xedit", got.getExt_Str1());
        // Page size 1 sorted by LogID desc: rc counts both rows, and the single row on the page is
        // b.
        List<LogOperate> page = ops.getListByPage("UserName='" + t + "'", "LogID desc", 1, 1, rc, pc, 1);
        assertEquals(2, rc.getValue());
        assertEquals(b.getLogID(), page.get(0).getLogID());
        // No row has LogID 0, so getModel returns null.
        assertNull(ops.getModel("0"));
    }
}

/*
 * Checks the services for hand signatures, integrations, reports, selector dialogs, solutions and
 * task jobs. Each test inserts a few rows keyed by the per-instance GUID suffix u. It then asserts
 * reads, updates, paged queries and null results for missing keys. The records and pages counters
 * are shared fields that each paged query overwrites. Rows are not deleted, so the suffix keeps
 * runs apart.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.*;
import com.mibenex.system.security.impl.model.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Hand signatures, integrations, reports, selector dialogs, solutions and task jobs. */
@SpringBootTest(classes = Application.class)
class SecurityRecordsTest {
    @Autowired
    IHandsignService signs;
    @Autowired
    IIntegrationService integrations;
    @Autowired
    IReportService reports;
    @Autowired
    ISelectorDailogService dialogs;
    @Autowired
    ISolutionService solutions;
    @Autowired
    ITaskJobService jobs;
    final String u = Guid.getNewGuid().substring(0, 8);
    /**
     * Output arguments of getListByPage, which receive the total row count and page count of the
     * most recent query.
     */
    final MyInteger records = new MyInteger(), pages = new MyInteger();

    @Test
    void handSignaturesAreStoredAndRead() {
        for (String n : new String[] {"1", "2"}) {
            Handsign h = new Handsign();
            h.setSignId(n + u);
            // The image data is stored as given and compared as plain text when read back.
            h.setImgData("data:image/png;base64,iVBOR" + n);
            h.setLinkEntityId("E" + u);
            signs.insert(h);
        }
        Handsign h = signs.getModel("2" + u);
        assertEquals("data:image/png;base64,iVBOR2", h.getImgData());
        h.setIsLock(true);
        signs.update(h);
        assertTrue(signs.getModel("2" + u).getIsLock());
        assertNull(signs.getModel("none" + u));
        // Signature 2 was locked, so only signature 1 has IsLock 0 for this entity id; this shows
        // the lock flag is stored as 0 or 1.
        List<Handsign> page = signs.getListByPage("LinkEntityId = 'E" + u + "' and IsLock = 0", "", 1, 10, records, pages, 1);
        assertEquals("1" + u, page.get(0).getSignId());
        assertEquals(1, records.getValue());
    }

    /**
     * Inserts an integration of type "wx"+u whose corp id is "corp" plus the tenant letter and
     * whose tenant id is that letter plus u.
     */
    Integration integration(String tenant, boolean enabled) {
        Integration i = new Integration();
        i.setId(Guid.getNewGuid());
        i.setIntegrationType("wx" + u);
        i.setCorpId("corp" + tenant);
        i.setIsEnabled(enabled);
        i.setTenantId(tenant + u);
        integrations.insert(i);
        return i;
    }

    @Test
    void integrationsAreFoundByTypeStateAndTenant() {
        Integration a = integration("A", true), b = integration("B", false);
        // Lookup by type, enabled state and tenant. A is enabled and B is disabled, so asking for
        // enabled B gives null and asking for disabled B gives corpB.
        assertEquals(a.getId(), integrations.getModelByIntegrationType("wx" + u, true, "A" + u).getId());
        assertNull(integrations.getModelByIntegrationType("wx" + u, true, "B" + u));
        assertEquals("corpB", integrations.getModelByIntegrationType("wx" + u, false, "B" + u).getCorpId());
        // Without a tenant only the state filters, and b is the only disabled integration of this
        // type.
        assertEquals(b.getId(), integrations.getModelByIntegrationType("wx" + u, false).getId());
        assertTrue(integrations.isExistTntegrationTypeTenantId("wx" + u, "A" + u));
        assertFalse(integrations.isExistTntegrationTypeTenantId("wx" + u, "C" + u));
        assertNull(integrations.getModelByIntegrationType("none" + u, true));
    }

    /**
     * Inserts a report whose code and tenant are suffixed with u and whose grid SQL names the
     * code.
     */
    Report report(String code, String tenant) {
        Report r = new Report();
        r.setId(Guid.getNewGuid());
        r.setReportCode(code + u);
        r.setReportName("report " + code);
        r.setGridSql("select * from report_" + code);
        r.setTenantId(tenant + u);
        reports.insert(r);
        return r;
    }

    @Test
    void reportsAreListedPerTenantAndFoundByCode() {
        Report r1 = report("r1", "A"), r2 = report("r2", "A"), r3 = report("r3", "B");
        // r1 and r2 belong to tenant A; containsAll leaves their order unchecked.
        List<String> ids = reports.getEnabledList("A" + u).stream().map(Report::getId).toList();
        assertEquals(2, ids.size());
        assertTrue(ids.containsAll(List.of(r1.getId(), r2.getId())));
        // Outside multi-tenant mode the tenant argument does not restrict this lookup: r3 belongs
        // to B yet is found under A.
        assertEquals("select * from report_r3", reports.getModelByCode("r3" + u, "A" + u).getGridSql());
        assertNull(reports.getModelByCode("none" + u, "A" + u));
        // Inside this block the tenant takes effect: r3 is no longer found under A but is found
        // under B.
        SerialNumRulesTest.inMultiTenantMode(() -> {
            assertNull(reports.getModelByCode("r3" + u, "A" + u));
            assertEquals(r3.getId(), reports.getModelByCode("r3" + u, "B" + u).getId());
        });
    }

    @Test
    void selectorDialogsAndSolutionsAreFoundByTheirKeys() {
        SelectorDailog d = null;
        for (String n : new String[] {"1", "2"}) {
            d = new SelectorDailog();
            d.setId(n + u);
            d.setName("dialog" + n);
            d.setJsMethod("openUser" + n + u);
            dialogs.insert(d);
        }
        // Reads one named column by id as text, or null for a missing id.
        assertEquals("openUser2" + u, dialogs.getSingleColumnById("JsMethod", "2" + u));
        assertNull(dialogs.getSingleColumnById("JsMethod", "none" + u));
        assertEquals("dialog1", dialogs.getModelById("1" + u).getName());
        assertEquals("2" + u, dialogs.getModelByJsMethod("openUser2" + u).getId());
        assertNull(dialogs.getModelByJsMethod("none" + u));

        for (String n : new String[] {"1", "2"}) {
            Solution s = new Solution();
            s.setId(n + u);
            s.setSolutionTitle("title" + n + u);
            s.setSolutionKey("key" + n + u);
            s.setFormKey("form" + n + u);
            s.setTenantId("T" + u);
            solutions.insert(s);
        }
        // The title check is scoped by tenant: the same title under X is not found.
        assertTrue(solutions.isExistSolutionTitle("title1" + u, "T" + u));
        assertFalse(solutions.isExistSolutionTitle("title1" + u, "X" + u));
        assertEquals("2" + u, solutions.getModelBySoluitonKey("key2" + u).getId());
        assertEquals("form1" + u, solutions.getModelByFormKey("form1" + u).getFormKey());
        assertNull(solutions.getModelBySoluitonKey("none" + u));
    }

    @Test
    void taskJobRecordsAreStoredUpdatedAndPaged() {
        for (String n : new String[] {"1", "2"}) {
            TaskJob j = new TaskJob();
            j.setJobId(n + u);
            j.setJobName("job" + u);
            // The cron expressions differ by n, so the job left enabled can be identified by its
            // cron.
            j.setCron("0 0/" + n + " * * * ?");
            j.setIsEnable(1);
            jobs.insert(j);
        }
        TaskJob j = jobs.getModel("1" + u);
        j.setLastRunStatus("failed");
        j.setIsEnable(0);
        // update returns the number of affected rows, 1 for this job.
        assertEquals(1, jobs.update(j));
        assertEquals("failed", jobs.getModel("1" + u).getLastRunStatus());
        // Job 1 was disabled, so only job 2 matches; its cron identifies it.
        List<TaskJob> page = jobs.getListByPage("JobName = 'job" + u + "' and IsEnable = 1", "", 1, 10, records, pages, 1);
        assertEquals("0 0/2 * * * ?", page.get(0).getCron());
        assertEquals(1, records.getValue());
        assertNull(jobs.getModel("none" + u));
    }
}

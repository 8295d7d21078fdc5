/*
 * Checks the catalogue services for applications, application groups and items, articles, cluster
 * websites, custom data grids and custom dialogs against the application's database. Each test
 * builds a 12-character suffix and inserts a small, deliberately varied set of rows through the
 * services. It then asserts counts and ids from lookups, flag updates and paged queries, and each
 * expected result follows from which of those rows match each filter. Only the article test
 * deletes its rows; the others rely on the suffix to stay apart from earlier runs.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.*;
import com.mibenex.system.security.impl.model.*;
import com.mibenex.system.security.impl.services.ArticlessService;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Applications with groups and items, articles, cluster websites, custom data grids and custom dialogs. */
@SpringBootTest(classes = Application.class)
class SecurityCatalogTest {
    @Autowired IApplicationService apps;
    @Autowired IApplicationGroupService appGroups;
    @Autowired IApplicationItemService appItems;
    @Autowired ArticlessService articles;
    @Autowired IClusterWebsiteService sites;
    @Autowired ICustomDataGridService grids;
    @Autowired ICustomDialogService dialogs;

    static String u() {
        // Takes the first 12 hex characters of a random UUID with the hyphens removed, so each
        // test gets its own tenant, group and id suffix.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    @Test
    void applicationCatalogue() {
        String u = u(), t = "t" + u, g = "g" + u;
        // Three rounds build the fixture. The applications are named alpha1, beta2 and beta3, with
        // remarks rem1 to rem3, and only applications 1 and 2 are enabled. Groups 1 and 2 are in
        // tenant t and group 3 is in another tenant. Items 1 to 3 are all attached to application
        // a1, and item 2 is disabled.
        for (int i = 1; i <= 3; i++) {
            com.mibenex.system.security.impl.model.Application a = new com.mibenex.system.security.impl.model.Application();
            a.setApplicationId("a" + i + u); a.setApplicationName((i == 1 ? "alpha" : "beta") + i); a.setApplicationGroupKey(g);
            a.setRemarks("rem" + i); a.setIsEnabled(i < 3); a.setTenantId(t);
            apps.insert(a);
            ApplicationGroup grp = new ApplicationGroup();
            grp.setGroupId("g" + i + u); grp.setGroupKey("k" + i); grp.setTenantId(i < 3 ? t : "other" + u);
            appGroups.insert(grp);
            ApplicationItem item = new ApplicationItem();
            item.setItemId("i" + i + u); item.setRefApplicationId("a1" + u); item.setItemName("item" + i);
            item.setIsEnabled(i != 2); item.setTenantId(t);
            appItems.insert(item);
        }
        assertEquals(3, apps.getListApplication(t).size());
        assertEquals(0, apps.getListApplication("none" + u).size());
        assertEquals(Set.of("a1" + u, "a2" + u), ids(apps.getEnabledListByTenantId(t)));
        // All three applications come back although the tenant passed is "other". In this overload
        // the group key selects the rows, and the empty and null text filters add no restriction.
        assertEquals(3, apps.getListApplication("other", g, "", null).size());
        // "em2" occurs only in a2's remarks and "eta" only in the names beta2 and beta3, so
        // together they leave a2. "alp" matches only alpha1, whose remarks are rem1, so the next
        // call finds nothing.
        assertEquals(Set.of("a2" + u), ids(apps.getListApplication(t, g, "em2", "eta")));
        assertEquals(0, apps.getListApplication(t, g, "em2", "alp").size());
        // Group 3 sits in another tenant, so only two of the three groups belong to t.
        assertEquals(2, appGroups.getListGroup(t).size());
        // All three items reference a1, so a2 has none.
        assertEquals(3, appItems.getListByApplicationId("a1" + u).size());
        assertEquals(0, appItems.getListByApplicationId("a2" + u).size());
        // Item 2 is disabled, leaving two of the three enabled in tenant t.
        assertEquals(2, appItems.getEnabledListByTenantId(t).size());
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // rc and pc are output arguments that receive the total record and page counts; here only
        // the size of the returned list is checked.
        assertEquals(3, apps.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
        assertEquals(2, appGroups.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
        assertEquals(3, appItems.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
    }

    /**
     * Collects the ids into a set so the assertions do not depend on the order in which the
     * service returns rows.
     */
    static Set<String> ids(List<com.mibenex.system.security.impl.model.Application> list) {
        return list.stream().map(com.mibenex.system.security.impl.model.Application::getApplicationId).collect(Collectors.toSet());
    }

    @Test
    void articlesTopNAndFlags() {
        String u = u(), f = "f" + u;
        // OrderNo values are the current time in milliseconds plus 1 to 4. This makes ar4 the
        // expected leader of the table-wide top-1 list checked below, which has no function
        // filter.
        double top = System.currentTimeMillis();
        for (int i = 1; i <= 4; i++) {
            Article a = new Article();
            // Articles 1 to 3 share one code and article 4 has another. Article 2 is the only one
            // with IsAudited 0.
            a.setArticleId("ar" + i + u); a.setArticleCode(i < 4 ? "code" + u : "other" + u); a.setArticleTitle("title" + i);
            a.setFunctionID(f); a.setIsAudited(i == 2 ? 0 : 1); a.setOrderNo(top + i);
            articles.insert(a);
        }
        assertTrue(articles.isExistFuncTile("title1", f));
        assertFalse(articles.isExistFuncTile("title1", "none" + u));
        assertEquals("title3", articles.getModelByArticleId("ar3" + u).getArticleTitle());
        assertEquals("title3", articles.getModelById("ar3" + u).getArticleTitle());
        assertEquals("ar4" + u, articles.getModelByArticleCode("other" + u).getArticleId());
        assertNull(articles.getModelById("none" + u));
        // With the last argument 1 and OrderNo desc, the two highest of ar1, ar3 and ar4 are ar4
        // and ar3. With 0, only ar2 comes back, so that flag chooses between audited and unaudited
        // rows.
        assertEquals(List.of("ar4" + u, "ar3" + u), artIds(articles.getListTopN(2, f, "OrderNo desc", 1)));
        assertEquals(List.of("ar2" + u), artIds(articles.getListTopN(5, f, "OrderNo", 0)));
        assertEquals(List.of("ar4" + u), artIds(articles.getListTopN(1, "OrderNo desc", 1)));
        // ar1 and ar3 are the audited articles with the shared code, in OrderNo order. ar4 has
        // another code and ar2 is unaudited.
        assertEquals(List.of("ar1" + u, "ar3" + u), artIds(articles.getArticleByArticleCode("code" + u, 5, "OrderNo", 1)));
        assertEquals(1, articles.updateIsActive("ar3" + u, 0));
        // After ar3 is set inactive it no longer appears, so this lookup also requires the active
        // flag.
        assertEquals(List.of("ar1" + u), artIds(articles.getArticleByArticleCode("code" + u, 5, "OrderNo", 1)));
        assertEquals(1, articles.updateIsJoin("ar1" + u, true));
        assertEquals(1, articles.getModelById("ar1" + u).getIsJoin());
        assertEquals(0, articles.getModelById("ar2" + u).getIsJoin());
        // Clears the join flag on the whole table, so the count is at least the four rows inserted
        // here plus any others in the table.
        assertTrue(articles.updateIsAllJoin(false) >= 4);
        assertEquals(0, articles.getModelById("ar1" + u).getIsJoin());
        // An unknown id updates no rows and returns 0 rather than failing.
        assertEquals(0, articles.updateIsJoin("none" + u, true));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        assertEquals(4, articles.getListByPage("FunctionID='" + f + "'", "OrderNo", 1, 10, rc, pc, 1).size());
        // Removes the four articles, since the join reset and the top-N list read the whole table.
        articles.deleteByList(List.of("ar1" + u, "ar2" + u, "ar3" + u, "ar4" + u));
    }

    static List<String> artIds(List<Article> list) {
        return list.stream().map(Article::getArticleId).collect(Collectors.toList());
    }

    @Test
    void clusterWebsitesCustomGridsAndDialogs() {
        String u = u(), s = "S" + u;
        for (int i = 1; i <= 3; i++) {
            ClusterWebsite w = new ClusterWebsite();
            w.setId("w" + i + u); w.setSiteType(s); w.setWebSiteCode("code" + i + u); w.setWebSiteUrl("http://127.0.0.1/" + i);
            sites.insert(w);
            CustomDataGrid g = new CustomDataGrid();
            g.setId("cg" + i + u); g.setConfigTableName("tbl" + i + u);
            grids.insert(g);
            CustomDialog d = new CustomDialog();
            d.setId("cd" + i + u); d.setCode("dlg" + i + u);
            dialogs.insert(d);
        }
        assertTrue(sites.isExistSiteType(s));
        assertFalse(sites.isExistSiteType("none" + u));
        assertTrue(sites.isExistWebSiteCode("code2" + u));
        assertFalse(sites.isExistWebSiteCode("none" + u));
        assertEquals(3, sites.getListBySiteType(s).size());
        // The padded name still finds cg2, so the lookup trims surrounding spaces.
        assertEquals("cg2" + u, grids.getModelByConfigTableName(" tbl2" + u + " ").getId());
        // The extra argument "other" does not stop cg3 from being found.
        assertEquals("cg3" + u, grids.getModelByConfigTableName("tbl3" + u, "other").getId());
        assertNull(grids.getModelByConfigTableName("none" + u));
        // Reads one named column of the row with the given id as a string, or null when no row
        // matches.
        assertEquals("dlg2" + u, dialogs.getSingleColumnById("Code", "cd2" + u));
        assertNull(dialogs.getSingleColumnById("Code", "none" + u));
        assertEquals("dlg3" + u, dialogs.getModelById("cd3" + u).getCode());
        assertEquals("cd1" + u, dialogs.getModelByCode("dlg1" + u).getId());
        assertNull(dialogs.getModelByCode("none" + u));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        assertEquals(3, sites.getListByPage("SiteType='" + s + "'", "", 1, 10, rc, pc, 1).size());
        assertEquals(1, grids.getListByPage("ConfigTableName='tbl1" + u + "'", "", 1, 10, rc, pc, 1).size());
        // The pattern matches the three dialog codes. With a page size of 2, the first page holds
        // 2 rows, rc receives 3, and pc receives 2 pages (3 divided by 2, rounded up).
        assertEquals(2, dialogs.getListByPage("Code like 'dlg%" + u + "'", "Code", 1, 2, rc, pc, 1).size());
        assertEquals(3, rc.getValue());
        assertEquals(2, pc.getValue());
    }
}

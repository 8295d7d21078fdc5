/*
 * Integration tests that start the Spring Boot application and check the organisation, post-job,
 * position and user-in-position services against the configured database. Each test instance draws
 * a fresh tenant id, and every row the tests write carries it. That keeps counts, pages and
 * tenant-wide deletes limited to the current test's rows. The org and job helpers insert as soon
 * as they build an entity, so later service calls can find those rows. Most tests end by deleting
 * what they made.
 */
package com.mibenex.system.admin;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Organisations with their tree and path, job posts, positions and users in positions. */
@SpringBootTest(classes = Application.class)
class OrganizationTest {
    @Autowired IOrganizationService orgs;
    @Autowired IPostJobService jobs;
    @Autowired IPositionService positions;
    @Autowired IUserInPositionService userInPosition;

    /**
     * JUnit Jupiter creates a new instance for each test method by default, so each test gets its
     * own tenant id.
     */
    final String t = "t3-" + UUID.randomUUID();

    static String id() {
        return UUID.randomUUID().toString();
    }

    /**
     * Inserts at once and returns the entity, so callers can chain parent ids; the tests pass
     * Guid.getEmpty() as the parent of a top-level organisation.
     */
    Organization org(String name, String parentId, int order) {
        Organization o = new Organization();
        o.setOrgId(id());
        o.setOrgName(name);
        o.setParentOrgId(parentId);
        o.setOrgOrderNo(order);
        o.setTenantId(t);
        orgs.insert(o);
        return o;
    }

    /**
     * The job name is always "n" plus the code, and the tests rely on this for the name lookup and
     * the tree text.
     */
    PostJob job(String code, String parentCode) {
        PostJob j = new PostJob();
        j.setId(id());
        j.setJobCode(code);
        j.setJobName("n" + code);
        j.setParentCode(parentCode);
        j.setTenantId(t);
        jobs.insert(j);
        return j;
    }

    /**
     * Builds the chain A, B under A, C under B, plus a separate root D, with order numbers 1 to 4.
     */
    @Test
    void organisations() {
        Organization a = org("A", Guid.getEmpty(), 1), b = org("B", a.getOrgId(), 2), c = org("C", b.getOrgId(), 3),
                d = org("D", Guid.getEmpty(), 4);
        // With true the path includes C itself; with false it stops at C's parent.
        assertEquals("A=>B=>C", orgs.getDepartmentPathName(c.getOrgId(), true));
        assertEquals("A=>B", orgs.getDepartmentPathName(c.getOrgId(), false));
        assertTrue(orgs.isExistOrgName(t, "D"));
        assertFalse(orgs.isExistOrgId(t, id()));
        assertEquals(d.getOrgId(), orgs.getModelByDpName(t, "D").getOrgId());
        // B is A's only child, so index 0 is deterministic.
        assertEquals(b.getOrgId(), orgs.getChilredDepartmentsByParentId(a.getOrgId(), t).get(0).getOrgId());
        // Compared as sets so the order is ignored; A itself is expected alongside B and C, while
        // D, which sits outside A's subtree, is not.
        assertEquals(new HashSet<>(Arrays.asList(a.getOrgId(), b.getOrgId(), c.getOrgId())),
                orgs.getOrganizationAndAllSubOrganization(t, a.getOrgId()).stream().map(Organization::getOrgId).collect(Collectors.toSet()));
        // The "data" array also holds the root D, so A is found by id rather than by position; its
        // first child is B, whose first child is C.
        JSONArray tree = JSON.parseObject(orgs.getJsonNodes(false, t)).getJSONArray("data");
        JSONObject na = tree.stream().map(o -> (JSONObject) o).filter(o -> a.getOrgId().equals(o.getString("id"))).findFirst().get();
        assertEquals(c.getOrgId(), na.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("id"));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // Page 1 of size 3 by OrgOrderNo desc over 4 rows: rc becomes 4 and pc becomes ceil(4/3) =
        // 2, and D (order 4) comes first.
        List<Organization> page = orgs.getListByPage("TenantId='" + t + "'", "OrgOrderNo desc", 1, 3, rc, pc, 1);
        assertEquals(4, rc.getValue());
        assertEquals(2, pc.getValue());
        assertEquals("D", page.get(0).getOrgName());
        // Deleting B with its subtree removes B and C (2 rows), which leaves A alone (1), then D
        // (1), so the tenant ends up empty.
        assertEquals(2, orgs.deleteAndAllSubsOrgByOrgId(t, b.getOrgId()));
        assertEquals(1, orgs.deleteAndAllSubsOrgByList(t, Arrays.asList(a.getOrgId())));
        assertEquals(1, orgs.deleteByOrgIdTenantId(d.getOrgId(), t));
        assertTrue(orgs.getListByTenantId(t).isEmpty());
    }

    @Test
    void postJobsAndPositions() {
        // The code suffix t keeps codes unique across runs; top hangs under the parent code "root"
        // and sub under top.
        PostJob top = job("j1" + t, "root"), sub = job("j2" + t, top.getJobCode());
        assertTrue(jobs.isExisPostJobName(sub.getJobName(), t));
        assertTrue(jobs.isExisPostJobCode(top.getJobCode(), t));
        // The same code under a different tenant id is expected to be absent, so the lookups are
        // tenant-scoped.
        assertFalse(jobs.isExisPostJobCode(top.getJobCode(), id()));
        assertTrue(jobs.isExistChildByParentCode(top.getJobCode(), t));
        assertFalse(jobs.isExistChildByParentCode(sub.getJobCode(), t));
        assertEquals(sub.getId(), jobs.getPostJobByCode(sub.getJobCode(), t).getId());
        // With true, the first data node is expected to have id "root"; its first child is top,
        // and top's first child is labelled with sub's name.
        JSONObject root = JSON.parseObject(jobs.getJsonNodes(t, true)).getJSONArray("data").getJSONObject(0);
        assertEquals("root", root.getString("id"));
        JSONObject n1 = root.getJSONArray("children").getJSONObject(0);
        assertEquals(sub.getJobName(), n1.getJSONArray("children").getJSONObject(0).getString("text"));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // By JobCode desc, "j2…" sorts before "j1…", so page 1 of size 1 holds sub, and the count
        // covers both jobs.
        assertEquals(sub.getId(), jobs.getListByPage("TenantId='" + t + "'", "JobCode desc", 1, 1, rc, pc, 1).get(0).getId());
        assertEquals(2, rc.getValue());
        // The position points at top's job code and at a new organisation O, and the info lookup
        // is expected to join in both names.
        Position p = new Position();
        p.setId(id());
        p.setPostCode("p1" + t);
        p.setPostName("post " + t);
        p.setPostJobCode(top.getJobCode());
        Organization o = org("O", Guid.getEmpty(), 1);
        p.setOrgId(o.getOrgId());
        p.setTenantId(t);
        positions.insert(p);
        Position info = positions.getPositionInfoByPostCode(p.getPostCode(), t);
        assertEquals(top.getJobName(), info.getJobName());
        assertEquals("O", info.getOrgName());
        assertEquals(p.getPostCode(), positions.getPositionInfoById(p.getId()).getPostCode());
        assertTrue(positions.isExisPostName(p.getPostName(), t));
        assertTrue(positions.isExistByJobCode(top.getJobCode(), t));
        // Only top's code is referenced by a position, so sub's code reports none.
        assertFalse(positions.isExistByJobCode(sub.getJobCode(), t));
        assertNull(positions.getModelByPostCode(id(), t));
        assertEquals(p.getPostName(), positions.getModelById(p.getId(), t).getPostName());
        assertEquals(1, positions.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
        orgs.deleteByTenantId(t);
    }

    @Test
    void usersInPositions() {
        String u = id(), p1 = "p1" + t, p2 = "p2" + t, org = id();
        // Rows are user, post code and master flag: u is master in p1 and non-master in p2, and a
        // second user is master in p1; all share one org.
        String[][] rows = {{u, p1, "1"}, {u, p2, "0"}, {id(), p1, "1"}};
        for (String[] row : rows) {
            UserInPosition m = new UserInPosition();
            m.setId(id());
            m.setUserId(row[0]);
            m.setPostCode(row[1]);
            m.setOrgId(org);
            m.setIsMaster(Integer.parseInt(row[2]));
            m.setTenantId(t);
            userInPosition.insert(m);
        }
        assertEquals(2, userInPosition.getListByPostCode(p1, t).size());
        // After both updates the expected flags are p1=0 and p2=1, so the un-master call clears
        // u's master flag on posts other than p2, not on p2 itself.
        assertTrue(userInPosition.updateMasterByPostCodeUserId(p2, u, t));
        assertTrue(userInPosition.updateUnMasterByPostCodeUserId(p2, u, t));
        Map<String, Integer> master = userInPosition.getListByUserId(u, t).stream().collect(Collectors.toMap(UserInPosition::getPostCode, UserInPosition::getIsMaster));
        assertEquals(Map.of(p1, 0, p2, 1), master);
        assertTrue(userInPosition.isExisUserByPostCode(p2, t));
        assertFalse(userInPosition.isExisUserByUserId(id(), t));
        assertEquals(2, userInPosition.getListByOrgIdUserId(org, u, t).size());
        // The second delete of the same pair finds no row and returns false.
        assertTrue(userInPosition.deleteByUserIdPostCode(u, p2, t));
        assertFalse(userInPosition.deleteByUserIdPostCode(u, p2, t));
        // This removes both p1 rows, so u has no rows left and the tenant is empty; the two
        // deletes after it return false.
        assertTrue(userInPosition.deleteListByPostCode(p1, t));
        assertFalse(userInPosition.deleteListByUserId(u, t));
        assertFalse(userInPosition.deleteByTenantId(t));
    }
}

/*
 * Checks configuration and authorisation services: app system configs and their corp-id cache,
 * authorisation definitions with their sources and member users, database version rows with master
 * flags, and data service definitions. Each test inserts rows under a fresh 12-character suffix
 * and asserts lookups, cache refreshes, flag updates and deletes. Each test then removes what it
 * inserted. JdbcTemplate is used only to find the current highest database version id, so the new
 * version rows do not collide with existing ones.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.system.Application;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.impl.iservices.*;
import com.mibenex.system.security.impl.model.*;
import com.mibenex.system.security.impl.services.*;
import com.mibenex.system.security.utils.AppSystemConfigUtil;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** App system configs, authorisation definitions/sources/users, database versions and data services. */
@SpringBootTest(classes = Application.class)
class SecurityConfigTest {
    @Autowired AppSystemConfigService configs;
    @Autowired AuthorizeDefService defs;
    @Autowired IAuthorizeSourceService sources;
    @Autowired IAuthorizeUserService users;
    @Autowired DBVersionService versions;
    @Autowired DataServiceService dataServices;
    @Autowired JdbcTemplate jdbc;

    static String u() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    @Test
    void appSystemConfigIsCachedByCorpId() {
        String u = u();
        AppSystemConfig a = new AppSystemConfig(), b = new AppSystemConfig();
        a.setId("a" + u); a.setCorpId("ca" + u); a.setCorpName("A");
        b.setId("b" + u); b.setCorpId("cb" + u); b.setCorpName("B");
        configs.insert(a);
        // The row just inserted is already visible through the cache.
        assertEquals("A", AppSystemConfigUtil.getCacheModelByCorpId("ca" + u).getCorpName());
        configs.insert(b);
        // b was inserted after the cache was first read and is still found.
        assertEquals("b" + u, AppSystemConfigUtil.getCacheModelByCorpId("cb" + u).getId());
        assertNull(AppSystemConfigUtil.getCacheModelByCorpId("none" + u));
        a.setCorpName("A2");
        configs.update(a);
        // update leaves the cache alone: the old name A stays until refreshCache reloads it, so
        // code that updates a config must refresh the cache before it can read the new value
        // there.
        assertEquals("A", AppSystemConfigUtil.getCacheModelByCorpId("ca" + u).getCorpName());
        AppSystemConfigUtil.refreshCache();
        assertEquals("A2", AppSystemConfigUtil.getCacheModelByCorpId("ca" + u).getCorpName());
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // Page 2 with a page size of 1, ordered by CorpId, returns one row, while rc counts both
        // configs.
        assertEquals(1, configs.getListByPage("CorpId like '%" + u + "'", "CorpId", 2, 1, rc, pc, 1).size());
        assertEquals(2, rc.getValue());
        configs.deleteByList(List.of("a" + u, "b" + u));
    }

    @Test
    void authorisationDefinitionsSourcesAndUsers() {
        String u = u(), t = "t" + u, d = "d" + u;
        AuthorizeDef def = new AuthorizeDef();
        def.setAuthorizeId(d); def.setAuthTitle("title" + u); def.setAuthorizeType(AuthorizeType.ProcessApp.getValue());
        def.setTenantId(t);
        defs.insert(def);
        for (int i = 1; i <= 2; i++) {
            AuthorizeSource s = new AuthorizeSource();
            s.setAuthorizeSourceId("s" + i + u); s.setAuthorizeId(d); s.setEntityKey("e" + i + u); s.setEntityName("wf");
            s.setTenantId(t);
            sources.insert(s);
            AuthorizeUser m = new AuthorizeUser();
            // The member keys contain an apostrophe, so the lookups below run with single quotes
            // inside the values and are still expected to match.
            m.setAuthorizeUserId("m" + i + u); m.setAuthorizeId(d); m.setMemberKey("O'k" + i + u);
            m.setPowerType(i == 1 ? "user" : "group"); m.setTenantId(t);
            users.insert(m);
        }
        assertEquals("title" + u, defs.getSingleColumnByAuthorizeId("AuthTitle", d));
        // The type column comes back as text, with ProcessApp stored as 2.
        assertEquals("2", defs.getSingleColumnByAuthorizeId("AuthorizeType", d));
        assertEquals("title" + u, defs.getModelByAuthorizeId(d).getAuthTitle());
        assertNull(defs.getModelByAuthorizeId("none" + u));
        assertEquals("s1" + u, sources.getModelByEntityKeyEntityName("e1" + u, "wf", t).getAuthorizeSourceId());
        // The same entity key and name under another tenant give null, so the tenant is part of
        // the match.
        assertNull(sources.getModelByEntityKeyEntityName("e1" + u, "wf", "other"));
        assertEquals("e2" + u, sources.getSingleColumnByAuthorizeSourceId("EntityKey", "s2" + u));
        assertEquals(d, sources.getModelByAuthorizeSourceId("s2" + u).getAuthorizeId());
        assertEquals(2, sources.getListByAuthorizeId(d).size());
        // Sources are filtered by the type of their definition. Both belong to a ProcessApp
        // definition, so FormApp finds none.
        assertEquals(2, sources.getListByAuthorizeType(t, AuthorizeType.ProcessApp).size());
        assertEquals(0, sources.getListByAuthorizeType(t, AuthorizeType.FormApp).size());

        // The map goes from power type to member keys. The expected counts show that a source is
        // returned when its definition has a member whose power type and key appear together in
        // the map.
        Map<String, List<String>> dic = new HashMap<>();
        dic.put("user", List.of("O'k1" + u));
        // O'k1 is the user member, so both sources of the definition are returned.
        assertEquals(2, sources.getListByPowerTypeMemberKeyDic(t, AuthorizeType.ProcessApp, dic).size());
        dic.put("user", List.of("O'k2" + u));
        // Replacing the user entry with O'k2 finds nothing, because O'k2 is registered as a group,
        // not a user.
        assertEquals(0, sources.getListByPowerTypeMemberKeyDic(t, AuthorizeType.ProcessApp, dic).size());
        dic.put("group", List.of("O'k2" + u));
        // Adding O'k2 under group matches member m2, which brings back both sources again.
        assertEquals(2, sources.getListByPowerTypeMemberKeyDic(t, AuthorizeType.ProcessApp, dic).size());
        // A tenant containing a quote matches nothing and the call still returns a list.
        assertEquals(0, sources.getListByPowerTypeMemberKeyDic("x'" + t, AuthorizeType.ProcessApp, dic).size());

        assertEquals("O'k1" + u, users.getSingleColumnByAuthorizeUserId("MemberKey", "m1" + u));
        assertEquals("group", users.getModelByAuthorizeUserId("m2" + u).getPowerType());
        assertEquals(2, users.getListByAuthorizeId(d).size());
        // The delete returns the number of removed rows, here the two members.
        assertEquals(2, users.deleteByAuthorizeId(d));
        assertEquals(0, users.getListByAuthorizeId(d).size());
        assertEquals(2, sources.deleteByAuthorizeId(d));
        assertNull(sources.getModelByAuthorizeSourceId("s1" + u));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // After the users and sources are deleted, only the definition remains; the final
        // deleteByList removes it.
        assertEquals(1, defs.getListByPage("AuthorizeId='" + d + "'", "", 1, 10, rc, pc, 1).size());
        assertEquals(0, sources.getListByPage("AuthorizeId='" + d + "'", "", 1, 10, rc, pc, 1).size());
        assertEquals(0, users.getListByPage("AuthorizeId='" + d + "'", "", 1, 10, rc, pc, 1).size());
        defs.deleteByList(List.of(d));
    }

    @Test
    void databaseVersionsAndMasterFlags() {
        String u = u();
        // coalesce yields 0 on an empty table, so the new ids start at max+1; on an empty table
        // they would be 1, 2 and 3.
        Long max = jdbc.queryForObject("select coalesce(max(Id), 0) from mibenex_sys_DBVersion", Long.class);
        for (int i = 1; i <= 3; i++) {
            DBVersion v = new DBVersion();
            // Rows 1 and 2 share release r1 and row 3 has r2; all three start as master.
            v.setId(max + i); v.setReleaseName((i < 3 ? "r1" : "r2") + u); v.setIsMaster(1);
            versions.insert(v);
        }
        // The maximum version is the row with the highest Id, max+3.
        assertEquals(max + 3, versions.getModelMaxVersion().getId());
        assertEquals("r1" + u, versions.getSingleColumnByID("ReleaseName", max + 1));
        assertEquals(1, versions.getModelByID(max + 2).getIsMaster());
        assertNull(versions.getModelByID(max + 4));
        // Returns true when rows changed. Rows max+1 and max+2 lose the master flag, while max+3,
        // under r2, keeps it. An unknown release returns false.
        assertTrue(versions.updateIsNotMasterByReleaseName("r1" + u));
        assertEquals(0, versions.getModelByID(max + 1).getIsMaster());
        assertEquals(0, versions.getModelByID(max + 2).getIsMaster());
        assertEquals(1, versions.getModelByID(max + 3).getIsMaster());
        assertFalse(versions.updateIsNotMasterByReleaseName("none" + u));
        // Clears the master flag on every row, including max+3.
        assertTrue(versions.updateAllIsNotMaster());
        assertEquals(0, versions.getModelByID(max + 3).getIsMaster());
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        assertEquals(3, versions.getListByPage("ReleaseName like '%" + u + "'", "Id desc", 1, 10, rc, pc, 1).size());
        // deleteByList takes the numeric ids as strings.
        versions.deleteByList(List.of("" + (max + 1), "" + (max + 2), "" + (max + 3)));
    }

    @Test
    void dataServiceDefinitions() {
        String u = u();
        for (int i = 1; i <= 3; i++) {
            DataService s = new DataService();
            s.setId("ds" + i + u); s.setCode("c" + i + u); s.setImplType("impl" + u); s.setName("n" + i);
            dataServices.insert(s);
        }
        assertEquals("ds2" + u, dataServices.getModelByCode("c2" + u).getId());
        assertNull(dataServices.getModelByCode("none" + u));
        // Returns a list, here all three definitions that share the impl type.
        assertEquals(3, dataServices.getModelByImplType("impl" + u).size());
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        assertEquals(3, dataServices.getListByPage("ImplType='impl" + u + "'", "Code", 1, 10, rc, pc, 1).size());
        dataServices.deleteByList(List.of("ds1" + u, "ds2" + u, "ds3" + u));
    }
}

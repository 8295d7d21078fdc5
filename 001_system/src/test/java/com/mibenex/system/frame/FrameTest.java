/*
 * Integration tests against the running application for app fences, app portals, code-generator
 * definitions and their fields. Each test builds ids from a fresh 30-character UUID prefix and
 * filters by it, so results contain only rows from the current test. The tests insert through the
 * services, then check filtered lookups, updates and the paged list with its record and page
 * counts. The ids helper reduces result lists to one string per row so whole lists can be compared
 * in order.
 */
package com.mibenex.system.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.system.Application;
import com.mibenex.system.frame.enums.GenType;
import com.mibenex.system.frame.impl.iservices.IAppFenceService;
import com.mibenex.system.frame.impl.iservices.IAppPortalService;
import com.mibenex.system.frame.impl.iservices.ICodeGeneratorService;
import com.mibenex.system.frame.impl.iservices.ICodeGenfieldService;
import com.mibenex.system.frame.impl.model.AppFence;
import com.mibenex.system.frame.impl.model.AppPortal;
import com.mibenex.system.frame.impl.model.CodeGenerator;
import com.mibenex.system.frame.impl.model.CodeGenfield;
import com.mibenex.system.frame.impl.services.CodeGeneratorService;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Fences, portals and code-generator definitions and fields. */
@SpringBootTest(classes = Application.class)
class FrameTest {
    @Autowired
    IAppFenceService fences;
    @Autowired
    IAppPortalService portals;
    @Autowired
    ICodeGeneratorService generators;
    @Autowired
    ICodeGenfieldService genfields;

    /**
     * First 30 characters of a random UUID, used as a prefix that is unique per test.
     */
    static String uid() {
        return UUID.randomUUID().toString().substring(0, 30);
    }

    /**
     * Keeps the input order, so the assertions can check sorting as well as contents.
     */
    static <T> List<String> ids(List<T> rows, Function<T, String> id) {
        return rows.stream().map(id).collect(Collectors.toList());
    }

    @Test
    void enabledFencesOfOneCategory() {
        String u = uid();
        // Each row holds an id suffix, a category and an enabled flag: two enabled and one
        // disabled fence in "cat", plus one enabled fence in another category.
        String[][] rows = {{"1", "cat", "1"}, {"2", "cat", "0"}, {"3", "cat", "1"}, {"4", "other", "1"}};
        for (String[] r : rows) {
            AppFence f = new AppFence();
            f.setId(u + "-" + r[0]);
            f.setFenceKey("k" + r[0]);
            f.setCategoryCode(u + r[1]);
            f.setIsEnabled(Integer.parseInt(r[2]));
            fences.insert(f);
        }
        List<AppFence> enabled = fences.getEnableList(u + "cat");
        // The ids are sorted first because the assertion does not rely on the order getEnableList
        // returns.
        assertEquals(List.of(u + "-1", u + "-3"), ids(enabled, AppFence::getId).stream().sorted().collect(Collectors.toList()));
        assertEquals(1, enabled.get(0).getIsEnabled());
        assertTrue(fences.getEnableList(u + "none").isEmpty());
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        // The prefix matches all four fences in both categories; by FenceKey desc page 1 holds k4,
        // k3 and k2, so page 2 of size 3 holds only k1, with 4 records and 2 pages.
        List<AppFence> page = fences.getListByPage("CategoryCode like '" + u + "%'", "FenceKey desc", 2, 3, records, pages, 1);
        assertEquals(List.of("k1"), ids(page, AppFence::getFenceKey));
        assertEquals(4, records.getValue());
        assertEquals(2, pages.getValue());
    }

    @Test
    void portalsByKeyAndTenantAndTheirOptions() {
        String u = uid();
        // Two portals share one key and differ only by tenant, so the key lookup must also match
        // the tenant.
        for (String t : new String[] {"tA", "tB"}) {
            AppPortal p = new AppPortal();
            p.setId(u + t);
            p.setPortalKey(u);
            p.setTenantId(t);
            p.setAdoptions("dept1");
            portals.insert(p);
        }
        assertEquals(u + "tB", portals.getModelByPortalKey(u, "tB").getId());
        assertEquals("tA", portals.getModelByPortalKey(u, "tA").getTenantId());
        assertNull(portals.getModelByPortalKey(u, "tC"));
        // Returns the number of rows updated: 1 for an existing id and 0 for a missing one.
        assertEquals(1, portals.updateOptions(u + "tA", "{\"cols\":2}"));
        assertEquals(0, portals.updateOptions(u + "none", "{}"));
        // Reads the row directly, with #{Id} bound from the map, to check that TemplateOptions was
        // written and Adoptions was left as inserted.
        Map<String, Object> row = MapperDbHelper.getMapResultBySql(
                "select TemplateOptions, Adoptions from mibenex_sys_app_portal where Id = #{Id}", Map.of("Id", u + "tA"));
        assertEquals("{\"cols\":2}", row.get("TemplateOptions"));
        assertEquals("dept1", row.get("Adoptions"));
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        List<AppPortal> page = portals.getListByPage("PortalKey = '" + u + "'", "TenantId desc", 1, 10, records, pages, 1);
        assertEquals(List.of("tB", "tA"), ids(page, AppPortal::getTenantId));
        assertEquals(2, records.getValue());
    }

    @Test
    void generatorDefinitionsThroughTheBaseCrud() {
        String u = uid();
        // One definition per GenType value, with the id set to the prefix plus the value name; the
        // page count of 2 at size 1 below expects exactly two values, standard and urlform.
        for (GenType t : GenType.values()) {
            CodeGenerator g = new CodeGenerator();
            g.setId(u + t);
            g.setGenTitle("title " + t);
            g.setGenType(t.toString());
            generators.insert(g);
        }
        CodeGenerator g = generators.getModel(u + "urlform");
        assertEquals(GenType.urlform, GenType.valueOf(g.getGenType()));
        g.setGenTitle("changed");
        assertEquals(1, generators.update(g));
        // The concrete service is cast to use the map-keyed getModel, whose key is "id".
        assertEquals("changed", ((CodeGeneratorService) generators).getModel(Map.of("id", u + "urlform")).getGenTitle());
        assertEquals("title standard", generators.getModel(u + "standard").getGenTitle());
        assertTrue(ids(generators.getAll(), CodeGenerator::getId).containsAll(List.of(u + "standard", u + "urlform")));
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        // By GenTitle asc, "changed" sorts before "title standard", so page 1 of size 1 holds it,
        // out of 2 pages.
        List<CodeGenerator> page = generators.getListByPage("Id like '" + u + "%'", "GenTitle asc", 1, 1, records, pages, 1);
        assertEquals(List.of("changed"), ids(page, CodeGenerator::getGenTitle));
        assertEquals(2, pages.getValue());
        assertEquals(2, ((CodeGeneratorService) generators).deleteByList(List.of(u + "standard", u + "urlform")));
        assertNull(generators.getModel(u + "standard"));
    }

    @Test
    void fieldsOfOneGenerator() {
        String gen = uid();
        String other = uid();
        // Fields are inserted out of order: gen-0 is f3, gen-1 is f1 and gen-2 is f2; only f1 is
        // the primary key.
        int[] order = {3, 1, 2};
        for (int i = 0; i < 3; i++) {
            CodeGenfield f = new CodeGenfield();
            f.setFieldId(gen + "-" + i);
            f.setRefGenId(gen);
            f.setFieldName("f" + order[i]);
            f.setFieldOrderNo(order[i]);
            f.setIsPk(order[i] == 1);
            genfields.insert(f);
        }
        // A field of another generator with the same name f1 checks that lookups stay within one
        // generator.
        CodeGenfield o = new CodeGenfield();
        o.setFieldId(other);
        o.setRefGenId(other);
        o.setFieldName("f1");
        genfields.insert(o);
        // Expects f1, f2, f3 even though they were inserted as f3, f1, f2, so the list is sorted
        // by field order.
        assertEquals(List.of("f1", "f2", "f3"), ids(genfields.getListByRefGenId(gen), CodeGenfield::getFieldName));
        CodeGenfield f1 = genfields.getModeByRefGenIdFieldName(gen, "f1");
        assertEquals(gen + "-1", f1.getFieldId());
        assertTrue(f1.getIsPk());
        assertNull(genfields.getModeByRefGenIdFieldName(gen, "nope"));
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        // By FieldOrderNo desc, page 1 of size 2 holds f3 then f2, and f2 is not a primary key.
        List<CodeGenfield> page = genfields.getListByPage("RefGenId = '" + gen + "'", "FieldOrderNo desc", 1, 2, records, pages, 1);
        assertEquals(List.of("f3", "f2"), ids(page, CodeGenfield::getFieldName));
        assertFalse(page.get(1).getIsPk());
        assertEquals(3, records.getValue());
        assertTrue(genfields.deleteListByRefGenId(gen));
        assertTrue(genfields.getListByRefGenId(gen).isEmpty());
        // A second delete finds nothing and returns false, while the other generator's field
        // survives.
        assertFalse(genfields.deleteListByRefGenId(gen));
        assertEquals(other, genfields.getModeByRefGenIdFieldName(other, "f1").getFieldId());
        genfields.deleteListByRefGenId(other);
    }
}

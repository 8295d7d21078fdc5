/*
 * Checks the dictionary, dictionary types, categories with groups and tree, category groups and
 * combo-box lists against shared tables. Every id, key, type and tenant carries a random
 * 12-character suffix, so rows from other runs or tests never match the filters. Each test inserts
 * through the services or JdbcTemplate, checks lookups, counts and trees, then deletes its own
 * rows through the same services.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.system.Application;
import com.mibenex.system.security.entity.ComboBoxItem;
import com.mibenex.system.security.impl.iservices.*;
import com.mibenex.system.security.impl.model.*;
import com.mibenex.system.security.impl.services.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** The data dictionary and its types, categories with their groups and tree, and combo-box lists. */
@SpringBootTest(classes = Application.class)
class DictionaryTest {
    @Autowired IDataDictService dicts;
    @Autowired IDataDictTypeService types;
    @Autowired ICategoryssService categories;
    @Autowired CategoryGroupService groups;
    @Autowired ComboBoxService combos;
    @Autowired JdbcTemplate jdbc;

    /**
     * Returns the first 12 hex characters of a UUID with the dashes removed.
     */
    static String u() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /**
     * Name and value are derived from key ("name" and "v" prefixes), which the combo-box test
     * checks later.
     */
    void dict(String id, String type, String key, String tenant) {
        DataDict d = new DataDict();
        d.setConfigId(id); d.setConfigType(type); d.setConfigKey(key); d.setConfigName("name" + key);
        d.setConfigValue("v" + key); d.setTenantId(tenant);
        dicts.insert(d);
    }

    @Test
    void dataDictionaryAndTypes() {
        String u = u(), t = "t" + u;
        for (int i = 1; i <= 3; i++) {
            dict("d" + i + u, "T" + u, "k" + i + u, t);
        }
        // The fourth entry is in another tenant, yet getListByConfigType still counts all four.
        dict("d4" + u, "T" + u, "k4" + u, "other" + u);
        assertEquals(4, dicts.getListByConfigType("T" + u).size());
        assertEquals("k2" + u, dicts.getModelByConfigId("d2" + u).getConfigKey());
        assertEquals("d3" + u, dicts.getModelByConfigKey("k3" + u).getConfigId());
        assertNull(dicts.getModelByConfigKey("none" + u));
        // Only tenant t's three rows move to type N, leaving one under T. The call returns false
        // when no row matches the old type.
        assertTrue(dicts.updateConfigType("N" + u, "T" + u, t));
        assertEquals(3, dicts.getListByConfigType("N" + u).size());
        assertEquals(1, dicts.getListByConfigType("T" + u).size());
        assertFalse(dicts.updateConfigType("N" + u, "none" + u, t));
        // Type N has no rows in the other tenant, so false; the leftover T row there is deleted,
        // so true.
        assertFalse(dicts.deleteByConfigType("N" + u, "other" + u));
        assertTrue(dicts.deleteByConfigType("T" + u, "other" + u));
        assertTrue(dicts.deleteByTenantId(t));
        assertEquals(0, dicts.getListByConfigType("N" + u).size());
        // A second delete of the same tenant finds nothing and returns false.
        assertFalse(dicts.deleteByTenantId(t));

        for (int i = 1; i <= 3; i++) {
            DataDictType y = new DataDictType();
            // y1 is the top type with parent "0"; y2 and y3 hang under y1.
            y.setId("y" + i + u); y.setTypeName("type" + i + u); y.setParentId(i == 1 ? "0" : "y1" + u); y.setTenantId(t);
            types.insert(y);
        }
        assertEquals(3, types.getListByTenantId(t).size());
        assertEquals(2, types.getListByParentId("y1" + u, t).size());
        assertEquals(0, types.getListByParentId("y1" + u, "other").size());
        assertTrue(types.isExistTypeName("type2" + u, t));
        assertFalse(types.isExistTypeName("type2" + u, "other"));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // The where clause limits paging to this tenant. The dictionary page is empty because its
        // rows were deleted above.
        assertEquals(3, types.getListByPage("TenantId='" + t + "'", "TypeName", 1, 10, rc, pc, 1).size());
        assertEquals(0, dicts.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
    }

    void category(String id, String group, String code, String parent, int order, String tenant) {
        Category c = new Category();
        c.setId(id); c.setGroupKey(group); c.setCategoryCode(code); c.setCategoryName("n" + code);
        c.setParentId(parent); c.setOrderNo(order); c.setTenantId(tenant);
        categories.insert(c);
    }

    @Test
    void categoriesInGroupsAndTheirTree() {
        String u = u(), t = "t" + u, g = "G" + u, h = "H" + u;

        // The root's parent is "Root"; ca and cb are its children in group g, and group h reuses
        // code ca under a different id.
        category("r" + u, g, "root" + u, "Root", 1, t);
        category("a" + u, g, "ca" + u, "root" + u, 2, t);
        category("b" + u, g, "cb" + u, "root" + u, 3, t);
        category("x" + u, h, "ca" + u, "root" + u, 1, t);
        assertTrue(categories.isExistCodeInGroup("ca" + u, g, t));
        assertFalse(categories.isExistCodeInGroup("ca" + u, "none" + u, t));
        assertEquals("a" + u, categories.getModelByCode("ca" + u, g, t).getId());
        assertEquals("x" + u, categories.getModelByCode("ca" + u, h, t).getId());
        // cb exists only in group g, so the lookup in h returns null.
        assertNull(categories.getModelByCode("cb" + u, h, t));
        assertEquals(3, categories.getListByGroupKey(t, g).size());
        assertEquals(2, categories.getListByGroupKeyParentId(t, g, "root" + u).size());
        assertEquals(1, categories.getListByGroupKeyParentId(t, h, "root" + u).size());

        // With true, the roots are wrapped in one extra top node. With false, the root itself is
        // first, and an unknown group gives "[]".
        JSONArray tree = JSONArray.parseArray(categories.getTreeNodes(t, g, true));
        assertEquals(1, tree.size());
        JSONObject root = tree.getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals("root" + u, root.getString("id"));
        JSONArray kids = root.getJSONArray("children");
        assertEquals(2, kids.size());
        // Children follow OrderNo, so ca (2) precedes cb (3). Each node's attributes carry
        // categoryName.
        assertEquals("nca" + u, kids.getJSONObject(0).getJSONObject("attributes").getString("categoryName"));
        assertEquals("root" + u, JSONArray.parseArray(categories.getTreeNodes(t, g, false)).getJSONObject(0).getString("id"));
        assertEquals("[]", categories.getTreeNodes(t, "none" + u, false));

        // Deleting by group and code removes only g's ca, so h's ca survives and three rows
        // remain.
        assertEquals(1, categories.deleteByGroupKeyCategoryCode(t, g, "ca" + u));
        assertNotNull(categories.getModelByCode("ca" + u, h, t));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        assertEquals(3, categories.getListByPage("TenantId='" + t + "'", "", 1, 10, rc, pc, 1).size());
        assertTrue(categories.deleteByTenantId(t));
        assertEquals(0, categories.getListByGroupKey(t, h).size());
        CategoryGroup grp = new CategoryGroup();
        grp.setId("g" + u); grp.setGroupKey(g); grp.setGroupName("group" + u); grp.setTenantId(t);
        groups.insert(grp);
        // getSingleColumnByGroupKey reads the named column of the group row.
        assertEquals("group" + u, groups.getSingleColumnByGroupKey("GroupName", g, t));
        assertEquals("g" + u, groups.getModelByGroupKey(g, t).getId());
        assertNull(groups.getModelByGroupKey(h, t));
        assertEquals(1, groups.getListByPage("GroupKey='" + g + "'", "", 1, 10, rc, pc, 1).size());
        groups.deleteByList(List.of("g" + u));
    }

    @Test
    void comboBoxListsFromDictionaryAndCallerNamedStatements() {
        String u = u(), t = "t" + u;
        for (int i = 1; i <= 3; i++) {
            dict("cb" + i + u, "C" + u, "k" + i + u, i < 3 ? t : "other" + u);
        }
        // The padded type still matches, so the type is trimmed. All three entries are returned
        // across both tenants.
        List<ComboBoxItem> items = combos.getConfigComboBoxList(" C" + u + " ");
        assertEquals(3, items.size());
        ComboBoxItem one = items.stream().filter(i -> ("k1" + u).equals(i.getConfigKey())).findFirst().get();
        assertEquals("namek1" + u, one.getText());
        assertEquals("vk1" + u, one.getValue());
        assertEquals(3, combos.getConfigComboBoxList("C" + u, "f").size());
        // Restricting to tenant t leaves two entries.
        assertEquals(2, combos.getConfigTypeListByTenantId(t, "C" + u).size());
        assertEquals(0, combos.getConfigComboBoxList("none" + u).size());
        assertTrue(combos.getAllConfigTypeData().size() >= 3);
        // Runs a named statement with comma-separated name=value parameters, which yields tenant
        // t's two entries.
        assertEquals(2, combos.getSqlKeyComboBoxList("CB_WorkflowConfig_Select", "configType=C" + u + ",TenantId=" + t, "").size());

        for (int i = 1; i <= 2; i++) {
            // OrderNo is 3-i, so agree1 gets 2 and agree2 gets 1; agree2 comes first, and the
            // leading space in the creator id is ignored.
            jdbc.update("insert into mibenex_sys_ProcessOpinion (Id, Opinion, CreatorId, OrderNo, TenantId) values (?,?,?,?,?)",
                    "o" + i + u, "agree" + i, "c" + u, 3 - i, t);
        }
        List<ComboBoxItem> opinions = combos.getProcessOpinion(" c" + u);
        assertEquals("agree2", opinions.get(0).getText());
        assertEquals(2, combos.getProcessOpinion("other", "c" + u).size());
        assertEquals(0, combos.getProcessOpinion("none" + u).size());
        // Cleanup removes both tenants' dictionary rows and the inserted opinions.
        dicts.deleteByConfigType("C" + u, t);
        dicts.deleteByConfigType("C" + u, "other" + u);
        jdbc.update("delete from mibenex_sys_ProcessOpinion where CreatorId = ?", "c" + u);
    }
}

/*
 * Inserts dictionary rows of one random type across the System tenant, a test tenant and an
 * unrelated tenant, then refreshes the cached dictionary. It checks lookups by type, key, value
 * and label, the joined multi-value forms, and the tree JSON with and without a root node. It
 * finally shows that a new row stays invisible until the next refresh.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.IDataDictService;
import com.mibenex.system.security.impl.model.DataDict;
import com.mibenex.system.security.utils.DataDictUtil;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Dictionary lookups, labels, values and trees from the cached dictionary, and its refresh. */
@SpringBootTest(classes = Application.class)
class DataDictUtilTest {
    @Autowired
    IDataDictService dicts;

    /**
     * The parent argument is another entry's config key, which links entries into a tree; the
     * tenant may be "System".
     */
    void dict(String type, String key, String name, String value, String parent, String tenant) {
        DataDict d = new DataDict();
        d.setConfigId(UUID.randomUUID().toString());
        d.setConfigType(type);
        d.setConfigKey(key);
        d.setConfigName(name);
        d.setConfigValue(value);
        d.setParentConfigKey(parent);
        d.setTenantId(tenant);
        dicts.insert(d);
    }

    /**
     * Collects node ids into a TreeSet so comparisons ignore child order.
     */
    static Set<String> ids(JSONArray nodes) {
        Set<String> s = new TreeSet<>();
        nodes.forEach(n -> s.add(((JSONObject) n).getString("id")));
        return s;
    }

    static JSONObject node(JSONArray nodes, String id) {
        return (JSONObject) nodes.stream().filter(n -> id.equals(((JSONObject) n).getString("id"))).findFirst().orElse(null);
    }

    @Test
    void lookupsLabelsValuesAndTrees() {
        String u = UUID.randomUUID().toString().substring(0, 8), type = "Color" + u, tenant = "tn" + u;
        // Four entries of one type: red in System, g and d in the test tenant with d under red,
        // and b in another tenant.
        dict(type, "red", "Red", "red", "", "System");
        dict(type, "g", "Green", "green", null, tenant);
        dict(type, "d", "Dark", "dark", "red", tenant);
        dict(type, "b", "Blue", "blue", "", "other" + u);
        DataDictUtil.refreshDataDict();
        // The type is matched regardless of case and tenant, so all four entries come back.
        assertEquals(4, DataDictUtil.getDictByConfigType(type.toUpperCase()).size());
        Set<String> mine = new TreeSet<>();
        // Tenant plus System entries only, so blue from the other tenant is left out.
        DataDictUtil.getTenantAndSystemDictByConfigType(tenant.toUpperCase(), type).forEach(d -> mine.add(d.getConfigValue()));
        assertEquals(Set.of("red", "green", "dark"), mine);
        // The label lookup matches the value regardless of case: "GREEN" gives Green.
        assertEquals("Green", DataDictUtil.getDictLabel("GREEN", type));
        // An unknown value keeps its slot as an empty label: "red,none,green" gives "Red,,Green".
        assertEquals("Red,,Green", DataDictUtil.getDictLabels("red,none,green", type));
        assertEquals("Green,Dark", DataDictUtil.getDictLabelByKeys("g,D", type));
        assertEquals("green", DataDictUtil.getDictValueByKey("g", type));
        // By key, unknown entries are dropped rather than left empty: "b,g,none" gives
        // "blue,green".
        assertEquals("blue,green", DataDictUtil.getDictValuesByKeys("b,g,none", type));
        assertEquals("dark", DataDictUtil.getDictValueByLabel("dark", type));
        assertEquals("red,blue", DataDictUtil.getDictValuesByLabel("Red,Blue", type));
        assertEquals("b", DataDictUtil.getDataDictByName("Blue", type).getConfigKey());
        assertTrue(DataDictUtil.getDictListJson(type).contains("\"configValue\":\"dark\""));
        // Misses give an empty string, not null.
        assertEquals("", DataDictUtil.getDictLabel("none", type));
        assertEquals("", DataDictUtil.getDictLabelByKey("none", type));
        assertNull(DataDictUtil.getDataDictByValue("green", "Other" + type));

        // With true, one Root node holds the entries whose parent key is empty or null. d is
        // nested under red through its parent key.
        JSONObject all = JSONObject.parseObject(DataDictUtil.getDataDictTreeJson(type, true));
        assertTrue(all.getBooleanValue("success"));
        JSONObject root = all.getJSONArray("data").getJSONObject(0);
        assertEquals("Root", root.getString("id"));
        assertEquals(Set.of("red", "green", "blue"), ids(root.getJSONArray("children")));
        assertEquals(Set.of("dark"), ids(node(root.getJSONArray("children"), "red").getJSONArray("children")));
        // Without the root, data lists only the top-level entries of the test tenant and System.
        JSONArray own = JSONObject.parseObject(DataDictUtil.getTenantAndSystemDataDictTreeJson(tenant, type, false)).getJSONArray("data");
        assertEquals(Set.of("red", "green"), ids(own));
        assertEquals("Dark", node(own, "red").getJSONArray("children").getJSONObject(0).getString("text"));

        dict(type, "w", "White", "white", "", "System");
        // The new row is not yet in the cache, so its label is empty until refreshDataDict runs.
        assertEquals("", DataDictUtil.getDictLabel("white", type));
        DataDictUtil.refreshDataDict();
        assertEquals("White", DataDictUtil.getDictLabel("white", type));
    }
}

package com.mibenex.base.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.web.RequestUtil;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BaseCoreRulesTest {

    public static class Org {
        private final String orgId;
        private final String parentOrgId;

        Org(String orgId, String parentOrgId) {
            this.orgId = orgId;
            this.parentOrgId = parentOrgId;
        }

        public String getOrgId() { return orgId; }

        public String getParentOrgId() { return parentOrgId; }
    }

    @Test
    void formatReplacesOnlyIndexedPlaceholders() {
        assertEquals(" And A = #{a} ", StringUtil.format(" And {0} = #{{1}} ", "A", "a"));
        assertEquals("{groupCode:'g',parentId:'p'}", StringUtil.format("{groupCode:'{0}',parentId:'{1}'}", new Object[]{"g", "p"}));
        assertEquals("$k$ #k#", StringUtil.format("${0}$ #{0}#", "k"));
        assertEquals("'x'", StringUtil.format("{0}{1}{0}", "'", "x"));
        assertEquals("{a:'1',c:'3',b:'2'}", StringUtil.format("{a:'{0}',c:'{2}',b:'{1}'}", "1", "2", "3"));
        assertEquals("A12345:B7", StringUtil.format("{0}{1}:{2}{3}", "A", 12345, "B", 7));
        assertEquals("{5} {x} {}", StringUtil.format("{5} {x} {}", "a"));
    }

    @Test
    void childListFollowsParentLinks() {
        List<Org> all = Arrays.asList(new Org("r", ""), new Org("a", "r"), new Org("b", "a"),
                new Org("c", "b"), new Org("d", "r"), new Org("x", "y"));
        List<Object> withSelf = new ArrayList<>();
        CollectionUtil.getChildList(all, "a", true, "orgId", "parentOrgId", withSelf);
        assertEquals(Arrays.asList("a", "b", "c"), CollectionUtil.<String>listT2ListString(withSelf, "orgId"));
        assertSame(all.get(1), withSelf.get(0));

        List<Org> below = new ArrayList<>();
        CollectionUtil.getChildList(all, "r", "orgId", "parentOrgId", below);
        assertEquals(Arrays.asList("a", "b", "c", "d"), CollectionUtil.listT2ListString(below, "orgId"));
    }

    @Test
    void listsJoinWithQuotesAndPerItemSuffix() {
        List<String> fields = Arrays.asList("a", "d");
        assertEquals("a,d", CollectionUtil.list2String(fields));
        assertEquals("#{a,jdbcType=VARCHAR},#{d,jdbcType=TIMESTAMP}", CollectionUtil.list2String(fields, ",", "#{",
                ",jdbcType=VARCHAR}", Collections.singletonMap("d", ",jdbcType=TIMESTAMP")));
        assertEquals("'a','d'", CollectionUtil.list2StringAndSinglequote(fields));
        assertEquals("'a','b'", CollectionUtil.stringsToSinglequoteString("a,b"));
        assertEquals("v2", CollectionUtil.stringParamtersToMap("k=v,k2=v2", ",").get("k2"));
    }

    private static TreeNode node(String id, String pid, int order, String attributes) {
        TreeNode n = new TreeNode();
        n.setId(id);
        n.setPid(pid);
        n.setText("t" + id);
        n.setOrderNo(order);
        n.setAttributes(attributes);
        return n;
    }

    @Test
    void treeHasRootsAndSortedChildren() {
        List<TreeNode> list = new ArrayList<>();
        list.add(node("b", "Root", 2, null));
        list.add(node("a", "root", 1, "{code:'A'}"));
        list.add(node("Root", "", 0, null));
        list.add(node("o", "missing", 5, null));
        list.get(0).setChecked("true");

        JSONArray tree = JSONArray.parseArray(new TreeNodeHelper().generateTreeRoot(list).toJsonTreeString(true));
        assertEquals(2, tree.size());
        JSONObject root = tree.getJSONObject(0);
        assertEquals("Root", root.getString("id"));
        assertEquals("o", tree.getJSONObject(1).getString("id"));
        JSONArray children = root.getJSONArray("children");
        assertEquals("a", children.getJSONObject(0).getString("id"));
        assertEquals("A", children.getJSONObject(0).getJSONObject("attributes").getString("code"));
        assertTrue(children.getJSONObject(1).getBooleanValue("checked"));

        list.forEach(n -> n.getChildren().clear());
        JSONArray plain = JSONArray.parseArray(new TreeNodeHelper().generateTreeRoot(list).toJsonTreeString());
        assertEquals("{code:'A'}", plain.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("attributes"));

        JSONArray rows = JSONArray.parseArray(CollectionUtil.getJsonArrToTreeJson("id,parentId,text",
                JSONArray.parseArray("[{id:'1',parentId:'',text:'x'},{id:'2',parentId:'1',text:'y'}]"), false));
        assertEquals("2", rows.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("id"));
    }

    @Test
    void requestValuesFallBackToDefaults() {
        assertNull(RequestUtil.getString("page"));
        assertEquals(1, RequestUtil.getInt("page", 1));
        assertEquals("", RequestUtil.getIPAdress());

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("rows", "20");
        request.setParameter("page", "x");
        request.setParameter("sort", "");
        request.setParameter("flag", "true");
        request.addHeader("X-Forwarded-For", "10.0.0.9, 10.0.0.1");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            assertEquals(20, RequestUtil.getInt("rows", 65535));
            assertEquals(1, RequestUtil.getInt("page", 1));
            assertEquals("desc", RequestUtil.getString("sort", "desc"));
            assertTrue(RequestUtil.getBoolean("flag"));
            assertEquals(0, RequestUtil.getBooleanInt("bit", 0));
            assertTrue(RequestUtil.isExistParmKey("sort"));
            assertEquals("10.0.0.9", RequestUtil.getIPAdress());
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}

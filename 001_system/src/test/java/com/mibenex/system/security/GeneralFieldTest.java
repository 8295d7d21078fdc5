/*
 * Integration tests for general fields: the enabled list, lookup by field name with and without a
 * tenant, and the tree that hangs enabled fields under their GeneralFieldGroup category. Names,
 * category codes and tenant ids all carry the per-instance suffix u, so rows left by other runs
 * never match. The tree test binds a session whose LoginUser has the same tenant as the inserted
 * category, and clears it afterwards.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.admin.entity.LoginUser;
import com.mibenex.system.security.impl.iservices.ICategoryssService;
import com.mibenex.system.security.impl.iservices.IGeneralFieldService;
import com.mibenex.system.security.impl.model.Category;
import com.mibenex.system.security.impl.model.GeneralField;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;

/** General fields and the field tree under the GeneralFieldGroup categories. */
@SpringBootTest(classes = Application.class)
class GeneralFieldTest {
    @Autowired
    IGeneralFieldService service;
    @Autowired
    ICategoryssService categories;
    /**
     * Eight characters of a fresh GUID. JUnit makes a new instance for each test method, so every
     * test gets its own suffix.
     */
    final String u = Guid.getNewGuid().substring(0, 8);

    /**
     * Inserts a field whose name, category code and tenant are suffixed with u. enabled is 1 or 0,
     * and the title is "title " plus the unsuffixed name.
     */
    GeneralField field(String name, String category, int enabled, String tenant) {
        GeneralField f = new GeneralField();
        f.setId(Guid.getNewGuid());
        f.setFieldName(name + u);
        f.setFieldTitle("title " + name);
        f.setCategoryCode(category + u);
        f.setIsEnable(enabled);
        f.setTenantId(tenant + u);
        service.insert(f);
        return f;
    }

    @Test
    void enabledFieldsHangUnderTheirCategoryInTheTree() {
        // A category under Root in the GeneralFieldGroup group. Its code, cat plus u, becomes the
        // node id that field leaves point to.
        Category cate = new Category();
        cate.setId(Guid.getNewGuid());
        cate.setGroupKey("GeneralFieldGroup");
        cate.setCategoryCode("cat" + u);
        cate.setCategoryName("Person");
        cate.setParentId("Root");
        cate.setTenantId("T" + u);
        categories.insert(cate);
        GeneralField a = field("A", "cat", 1, "T"), b = field("B", "cat", 1, "T");
        GeneralField off = field("C", "cat", 0, "T");
        List<String> enabled = service.getEnabledList().stream().map(GeneralField::getId).toList();
        assertTrue(enabled.containsAll(List.of(a.getId(), b.getId())));
        assertFalse(enabled.contains(off.getId()));
        // Lookup by name also finds a disabled field, and a name with no row gives null.
        assertEquals(off.getId(), service.getModelFieldName("C" + u).getId());
        assertNull(service.getModelFieldName("none" + u));

        MockHttpSession session = new MockHttpSession();
        session.setAttribute("mibenex_LoginUser", new LoginUser("u" + u, "acc" + u, "Test User", "T" + u, new HashMap<>()));
        Web.request(session);
        try {
            List<TreeNode> tree = service.getGeneralFieldTreeNodeList();
            // The tree starts with a GeneralFieldRoot node, and the category hangs under it with
            // its name as text.
            assertEquals("GeneralFieldRoot", tree.get(0).getId());
            TreeNode catNode = tree.stream().filter(n -> n.getId().equals("cat" + u)).findFirst().get();
            assertEquals("GeneralFieldRoot", catNode.getPid());
            assertEquals("Person", catNode.getText());
            List<TreeNode> leaves = tree.stream().filter(n -> ("cat" + u).equals(n.getPid())).toList();
            // Only the two enabled fields are leaves of the category. The disabled one is left
            // out. Leaf text is field name then the title in brackets, for example "A" plus u plus
            // "[title A]".
            assertEquals(Set.of(a.getId(), b.getId()), leaves.stream().map(TreeNode::getId).collect(Collectors.toSet()));
            assertTrue(leaves.stream().anyMatch(n -> n.getText().equals("A" + u + "[title A]")));
        } finally {
            Web.clear();
        }
    }

    @Test
    void fieldNameLookupTakesTheTenantOnlyInMultiTenantMode() {
        GeneralField t1 = field("D", "cat", 1, "T1");
        // Outside multi-tenant mode the tenant argument is ignored: asking for tenant T2 still
        // finds T1's field. The T2 field is inserted only after this check, so there is just one
        // match here.
        assertEquals(t1.getId(), service.getModelFieldName("D" + u, "T2" + u).getId());
        GeneralField t2 = field("D", "cat", 1, "T2");
        // In multi-tenant mode each tenant gets its own same-named field, and a tenant with none
        // gets null.
        SerialNumRulesTest.inMultiTenantMode(() -> {
            assertEquals(t1.getId(), service.getModelFieldName("D" + u, "T1" + u).getId());
            assertEquals(t2.getId(), service.getModelFieldName("D" + u, "T2" + u).getId());
            assertNull(service.getModelFieldName("D" + u, "T3" + u));
        });
    }
}

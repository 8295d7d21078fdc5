/*
 * Integration tests for public authorisation rows: finding the entity keys granted to sets of
 * members grouped by power type, plus lookups by id, listing and deleting by entity key, and
 * paging. Keys, members and tenants carry the suffix u, so only this test's grants match. The
 * lookup takes a tenant, an authorise type and a map from power type to member keys, and returns
 * each matching entity key once.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.IPublicAuthorService;
import com.mibenex.system.security.impl.model.PublicAuthor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Public authorisation rows and the entity keys the dynamic UNION query finds for members. */
@SpringBootTest(classes = Application.class)
class PublicAuthorTest {
    @Autowired
    IPublicAuthorService service;
    final String u = Guid.getNewGuid().substring(0, 8);

    /**
     * Stores one grant of type "vote" to a member for an entity. The entity key, member key and
     * tenant are suffixed with u, and the name is "name " plus the unsuffixed member.
     */
    PublicAuthor grant(String entity, String powerType, String member, String tenant) {
        PublicAuthor p = new PublicAuthor();
        p.setPublicAuthorId(Guid.getNewGuid());
        p.setAuthorizeType("vote");
        p.setEntityKey(entity + u);
        p.setPowerType(powerType);
        p.setMemberKey(member + u);
        p.setMemName("name " + member);
        p.setTenantId(tenant + u);
        service.insert(p);
        return p;
    }

    @Test
    void entityKeysAreFoundForTheMembersOfEachPowerType() {
        // E1 matches through both user m1 and role r1, and E2 through role r1. E3 is an org grant,
        // which is not queried. E4 is in another tenant. E5 pairs role with key m1, which only the
        // user list names. Only E1 and E2 come back, and E1 only once despite two matches.
        grant("E1", "user", "m1", "T");
        grant("E1", "role", "r1", "T");
        PublicAuthor e2 = grant("E2", "role", "r1", "T");
        grant("E3", "org", "o1", "T");
        grant("E4", "user", "m1", "X");
        grant("E5", "role", "m1", "T");
        Map<String, List<String>> dic = new HashMap<>();
        dic.put("user", List.of("m1" + u));
        dic.put("role", List.of("r1" + u, "r2" + u));
        List<String> keys = service.getEntityKeyListByPowerTypeMemberKeyDic("T" + u, "vote", dic);
        assertEquals(2, keys.size());
        assertEquals(new TreeSet<>(List.of("E1" + u, "E2" + u)), new TreeSet<>(keys));
        // A different authorise type, or an empty map, gives an empty list.
        assertTrue(service.getEntityKeyListByPowerTypeMemberKeyDic("T" + u, "notice", dic).isEmpty());
        assertTrue(service.getEntityKeyListByPowerTypeMemberKeyDic("T" + u, "vote", new HashMap<>()).isEmpty());

        // Reads one named column of a grant by its id, or null when no grant has that id.
        assertEquals("name r1", service.getSingleColumnByPublicAuthorId("MemName", e2.getPublicAuthorId()));
        assertNull(service.getSingleColumnByPublicAuthorId("MemName", "none" + u));
        assertEquals("E2" + u, service.getModelByPublicAuthorId(e2.getPublicAuthorId()).getEntityKey());
        assertEquals(2, service.getListByEntityKey("E1" + u).size());
        // Deleting by entity key removes both E1 grants and reports 2.
        assertEquals(2, service.deleteByEntityKey("E1" + u));
        assertTrue(service.getListByEntityKey("E1" + u).isEmpty());
        MyInteger records = new MyInteger(), pages = new MyInteger();
        service.getListByPage("EntityKey like '%" + u + "' and TenantId = 'T" + u + "'", "EntityKey", 1, 10, records, pages, 1);
        // After the delete, tenant T still holds E2, E3 and E5, so three records. E4 belongs to
        // tenant X.
        assertEquals(3, records.getValue());
    }

    @Test
    void memberKeysWithAnApostropheAreFound() {
        grant("E6", "user", "O'Brien", "T");
        // A member key containing an apostrophe still matches its grant.
        assertEquals(List.of("E6" + u), service.getEntityKeyListByPowerTypeMemberKeyDic("T" + u, "vote", Map.of("user", List.of("O'Brien" + u))));
    }
}

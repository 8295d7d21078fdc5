/*
 * Tests drawing serial numbers from stored rules through SerialNumberImpl. Numbers are reserved
 * from the rule in batches of PreMaxCount, and the stored maximum and the logs record each
 * reserved range. The tests cover template expansion with date parts, padding to the serial
 * length, wrap-around when the length is exceeded, and resets per year, month or day. The period
 * tests reach into the static timeVersionMap by reflection to backdate a rule's version stamp.
 * They also cover discarding or refreshing the in-memory batch.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.ISerialNumService;
import com.mibenex.system.security.impl.model.SerialNum;
import com.mibenex.system.security.impl.services.SerialNumberImpl;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;

/** The next serial number from a rule, its batches, period resets and the stored maximum. */
@SpringBootTest(classes = Application.class)
class SerialNumberTest {
    @Autowired
    ISerialNumService rules;
    @Autowired
    SerialNumberImpl numbers;

    /**
     * Arguments in order: template, serial length, initial number, current stored maximum, batch
     * size, and increment type ("forever", "year", "month" or "day"). Returns the random counter
     * code the rule was saved under.
     */
    String rule(String template, int length, int initailNo, long currMax, int batch, String incrementType) {
        SerialNum s = new SerialNum();
        s.setId(UUID.randomUUID().toString());
        s.setCounterCode("SN" + UUID.randomUUID().toString().substring(0, 8));
        s.setCounterTemplate(template);
        s.setSerialLength(length);
        s.setInitailNo(initailNo);
        s.setCurrMaxSerialNo(currMax);
        s.setPreMaxCount(batch);
        s.setIncrementType(incrementType);
        rules.insert(s);
        return s.getCounterCode();
    }

    /**
     * Draws n numbers in sequence for one code, always passing an empty first argument.
     */
    List<String> take(String code, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(numbers.getGenerateSerialNumberByModelCode("", code));
        }
        return out;
    }

    @Test
    void nextNumbersFromARule() {
        String code = rule("HT{yyyy}{MM}{DD}-{NO}", 3, 1, 0, 3, "forever");
        String day = DateUtil.getCurrentDateTime("yyyyMMdd");
        // Batch size 3 from a maximum of 0 means the first draw reserves 1~3. The fourth draw
        // reserves 4~6. Each number is padded to length 3 after the yyyyMMdd date.
        assertEquals(List.of("HT" + day + "-001", "HT" + day + "-002", "HT" + day + "-003", "HT" + day + "-004"), take(code, 4));
        SerialNum saved = rules.getModelByCounterCode(code);
        // The stored maximum is the top of the last reserved batch (6), not the last number handed
        // out (4).
        assertEquals(6, saved.getCurrMaxSerialNo());
        assertTrue(saved.getLogs().contains("1~3") && saved.getLogs().contains("4~6"), saved.getLogs());
        assertEquals(DateUtil.getCurrentDateStr(), saved.getLastIncrementTime());
        // A code with no rule throws instead of returning null.
        assertThrows(RuntimeException.class, () -> numbers.getGenerateSerialNumberByModelCode("", code + "-none"));
    }

    @Test
    void refreshWhileNumbersAreDrawnHandsOutNoNumberTwice() throws Exception {
        // Batch size 1 forces a reservation on every draw, while a second thread refreshes the
        // same rule 100 times. The HashSet check fails if any of the 100 numbers repeats.
        String code = rule("{NO}", 6, 1, 0, 1, "forever");
        Thread refresher = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                numbers.refreshAndGenerateSerialNumber(code);
            }
        });
        refresher.start();
        List<String> got = take(code, 100);
        refresher.join();
        assertEquals(100, new HashSet<>(got).size(), got.toString());
    }

    @Test
    void templatesOverflowAndStart() {
        String m = DateUtil.getCurrentDateTime("MM"), d = DateUtil.getCurrentDateTime("dd");
        // Lower-case {mm} and {dd} are expected without leading zeros, hence Integer.parseInt.
        // Initial number 12 with length 3 is expected to give "120".
        assertEquals(List.of("R" + Integer.parseInt(m) + "/" + Integer.parseInt(d) + "-120"),
                take(rule("R{mm}/{dd}-{no}", 3, 12, 0, 2, "forever"), 1));
        // Length 1 from maximum 7 gives 8 and 9. Past 9 the number no longer fits one digit and is
        // expected to continue from 1.
        assertEquals(List.of("8", "9", "1", "2"), take(rule("{NO}", 1, 1, 7, 4, "forever"), 4));
        // The initial number 100 is above the stored maximum 5, so numbering starts at 100, padded
        // to 0100.
        assertEquals(List.of("0100", "0101"), take(rule("{NO}", 4, 100, 5, 2, "forever"), 2));
        // Here the stored maximum 5 is above the initial number 1, so numbering continues at 6.
        assertEquals(List.of("0006"), take(rule("{NO}", 4, 1, 5, 2, "forever"), 1));
        // A template without {NO} comes back unchanged on every draw.
        assertEquals(List.of("FIX", "FIX"), take(rule("FIX", 3, 1, 0, 2, "forever"), 2));
    }

    @Test
    @SuppressWarnings("unchecked")
    void periodResetsAndPoolRefresh() {
        // The static map holds each code's version stamp as "type:date". Writing an older stamp
        // simulates a period having passed.
        Map<String, String> versions = (Map<String, String>) ReflectionTestUtils.getField(SerialNumberImpl.class, "timeVersionMap");
        // Each stamp is out of date only in the field its type checks: year 2001, month 13, day
        // 32.
        String[] old = {"2001-" + DateUtil.getCurrentDateTime("MM-dd"), DateUtil.getCurrentDateTime("yyyy-") + "13-"
                + DateUtil.getCurrentDateTime("dd"), DateUtil.getCurrentDateTime("yyyy-MM-") + "32"};
        String[] types = {"year", "month", "day"};
        for (int i = 0; i < 3; i++) {
            String code = rule("{NO}", 3, 1, 0, 5, types[i]);
            assertEquals(List.of("001", "002"), take(code, 2));
            assertTrue(numbers.validateVersionTime(code));
            versions.put(code, types[i] + ":" + old[i]);
            // After backdating, the version check fails and the next draws restart from 001.
            assertFalse(numbers.validateVersionTime(code));
            assertEquals(List.of("001", "002"), take(code, 2), types[i]);
        }
        String code = rule("{NO}", 3, 1, 0, 5, "forever");
        assertEquals(List.of("001"), take(code, 1));
        // A "forever" rule ignores its stamp, so numbering continues at 002.
        versions.put(code, "forever:2001-01-01");
        assertEquals(List.of("002"), take(code, 1));
        // Discarding the prepared pool drops the rest of batch 1~5. The next draw reserves 6~10
        // and returns 006.
        numbers.cleanPrepareSerialNumberMapByCounterCode(code);
        assertEquals(List.of("006"), take(code, 1));
        // Refresh drops what is left of 6~10 and reserves 11~15. The stored maximum is therefore
        // 15 after 011 and 012.
        numbers.refreshAndGenerateSerialNumber(code);
        assertEquals(List.of("011", "012"), take(code, 2));
        assertEquals(15, rules.getModelByCounterCode(code).getCurrMaxSerialNo());
    }
}

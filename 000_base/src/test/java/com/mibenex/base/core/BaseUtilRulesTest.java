package com.mibenex.base.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mibenex.base.core.crypto.EncryptUtil;
import com.mibenex.base.core.delegate.Delegator;
import com.mibenex.base.core.utils.BeanUtil;
import com.mibenex.base.core.utils.QRCodeUtil;
import com.mibenex.base.core.utils.SqlInjectionUtil;
import com.mibenex.base.core.utils.SqlUtil;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Rules of the base utilities that the services rest on.
 */
class BaseUtilRulesTest {

    @Test
    void injectionFilterNeutralisesAndRestoreGivesBackTheWhere() {
        assertEquals("", SqlInjectionUtil.filterKeywordInject(null));

        String attack = "x'; DROP table t --";
        String filtered = SqlInjectionUtil.filterKeywordInject(attack);
        assertFalse(filtered.contains("'") || filtered.contains(";") || filtered.contains("--"));
        assertFalse(filtered.toLowerCase().contains("drop"));
        // restore gives back quotes and keywords, not ";" or comments
        assertEquals("x'； DROP table t －－", SqlInjectionUtil.restoreSqlKeywords(filtered));

        String where = "Status='1' and Id in (select Id from T where Kind='a' or Name like '%update%')";
        assertEquals(where, SqlInjectionUtil.restoreSqlKeywords(SqlInjectionUtil.filterKeywordInject(where)));
        // words that only contain a keyword stay as they are
        assertEquals("updated selection", SqlInjectionUtil.filterKeywordInject("updated selection"));
    }

    @Test
    void replaceDbKeyQuotesReservedColumnsForMysql() {
        System.setProperty("mibenex.dbType", "mysql");
        try {
            assertEquals("`Key`", SqlUtil.replaceDbKey("Key"));
            assertEquals("Id,`order`, t.`desc` ,Name", SqlUtil.replaceDbKey("Id,order, t.desc ,Name"));
            String sql = "select Id,Name from T order by Name desc";
            assertEquals(sql, SqlUtil.replaceDbKey(sql));

            System.setProperty("mibenex.dbType", "oracle");
            assertEquals("Id,order", SqlUtil.replaceDbKey("Id,order"));
        } finally {
            System.clearProperty("mibenex.dbType");
        }
    }

    @Test
    void md5ByFactorIsLowercaseHexOfPasswordAndFactor() throws Exception {
        assertEquals("5d41402abc4b2a76b9719d911017c592", EncryptUtil.encryptMd5("hello"));
        assertEquals("6363ce226d369fa9dce52ab8ef1d22a1", EncryptUtil.encryptMd5ByFactor("secret", "u-1"));
    }

    @Test
    void setPropertyConvertsTypes() {
        Form form = new Form();
        BeanUtil.setProperty(form, "count", "0");
        BeanUtil.setProperty(form, "level", 3);
        BeanUtil.setProperty(form, "size", "12");
        Date now = new Date();
        BeanUtil.setProperty(form, "created", now);
        assertEquals(Integer.valueOf(0), form.getCount());
        assertEquals(Byte.valueOf((byte) 3), form.getLevel());
        assertEquals(12, form.getSize());
        assertEquals(now, form.getCreated());
        assertTrue(BeanUtil.isEmpty("") && BeanUtil.isEmpty(new ArrayList<>()) && BeanUtil.isNotEmpty("a"));
    }

    @Test
    void delegatorCallsEachTargetAndPassesItsException() throws Exception {
        List<String> calls = new ArrayList<>();
        Delegator event = new Delegator();
        event.addEvent(new Listener("a", calls), "onEvent", new Class[]{String.class});
        event.addEvent(new Listener("b", calls), "onEvent", new Class[]{String.class});
        event.notifyAll(new Object[]{"x"});
        assertEquals(List.of("a:x", "b:x"), calls);

        event.addEvent(new Listener("c", calls), "onFail", new Class[]{String.class});
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> event.notifyAll(new Object[]{"y"}));
        assertEquals("c:y", e.getMessage());
    }

    @Test
    void qrCodeIsAPngThatDecodesToTheContent() throws Exception {
        String content = "https://example.test/form?id=42&名=值";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        QRCodeUtil.writeQRCodeImageStream(content, out);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(out.toByteArray())))));
        assertEquals(content, new MultiFormatReader().decode(bitmap).getText());
    }

    public static class Form {
        private Integer count;
        private Byte level;
        private int size;
        private Date created;

        public Integer getCount() { return count; }
        public void setCount(Integer count) { this.count = count; }
        public Byte getLevel() { return level; }
        public void setLevel(Byte level) { this.level = level; }
        public int getSize() { return size; }
        public void setSize(int size) { this.size = size; }
        public Date getCreated() { return created; }
        public void setCreated(Date created) { this.created = created; }
    }

    public static class Listener {
        private final String name;
        private final List<String> calls;

        Listener(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        public void onEvent(String arg) {
            calls.add(name + ":" + arg);
        }

        public void onFail(String arg) {
            throw new IllegalStateException(name + ":" + arg);
        }
    }
}

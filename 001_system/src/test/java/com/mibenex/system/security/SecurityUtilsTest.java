/*
 * Checks static helpers: app-token signatures, nonces and the timestamp window, the hardware
 * information text, the captcha font, advanced option JSON parsing, and custom table name
 * prefixes. The Spring context is loaded although the tests call only static methods. The hardware
 * test expects to run on a Linux host.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.utils.LinuxUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.Application;
import com.mibenex.system.security.ioptions.*;
import com.mibenex.system.security.ioptions.Impl.GeneralOption;
import com.mibenex.system.security.utils.*;
import com.mibenex.system.security.utils.images.ImgFontByte;
import java.awt.Font;
import java.util.Date;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/** App-token signatures and timestamps, hardware list, captcha font, advanced options and custom table names. */
@SpringBootTest(classes = Application.class)
class SecurityUtilsTest {

    static String minutesFromNow(int m) {
        // Formats a time m minutes from now as MMddHHmm, with no year or seconds. The long
        // multiplier matters: 31 days is 44640 minutes, and 44640 × 60000 = 2678400000, which
        // exceeds the int range.
        return DateUtil.formatDate(new Date(System.currentTimeMillis() + m * 60000L), "MMddHHmm");
    }

    @Test
    void signaturesNoncesAndTimestampWindow() throws Exception {
        String ts = AccountSecurityUtil.getTimestamp(), nonce = AccountSecurityUtil.getRandomNonce();
        int n = Integer.parseInt(nonce);
        // The nonce is numeric text between 2000 and 65535.
        assertTrue(n >= 2000 && n <= 65535, nonce);
        // A fixed expected digest for a, b and c pins down both the order in which the parts are
        // joined and the hash, so changing either fails this line.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AccountSecurityUtil.getNewSignature("a", "b", "c"));
        String sig = AccountSecurityUtil.getNewSignature("app-key", ts, nonce);
        // The upper-cased signature still passes, so the comparison ignores case. A changed nonce
        // or key fails.
        assertTrue(AccountSecurityUtil.checkSignature("app-key", sig.toUpperCase(), ts, nonce));
        assertFalse(AccountSecurityUtil.checkSignature("app-key", sig, ts, nonce + "1"));
        assertFalse(AccountSecurityUtil.checkSignature("other-key", sig, ts, nonce));
        assertTrue(AccountSecurityUtil.checkedTimestampIsEnable(ts));
        // Offsets of 3 and 9 minutes either way pass, while 11 minutes back or 12 ahead fail, so
        // the allowed window lies between those bounds. A day back or 31 days ahead fails too,
        // which shows the day and month fields are compared.
        for (int m : new int[]{-9, -3, 3, 9}) {
            assertTrue(AccountSecurityUtil.checkedTimestampIsEnable(minutesFromNow(m)), m + " minutes");
        }
        for (int m : new int[]{-11, 12, -24 * 60, 31 * 24 * 60}) {
            assertFalse(AccountSecurityUtil.checkedTimestampIsEnable(minutesFromNow(m)), m + " minutes");
        }
    }

    @Test
    void hardwareListAndFont() {
        assertEquals("linux", TempSelf.getOSType());
        String info = TempSelf.getHardwareInfo();
        // The text lists the processor count and the MAC serial as lines ending in <br/>, and ends
        // with the OS type and a separator line.
        assertTrue(info.contains("JVM可以使用的处理器个数:  " + Runtime.getRuntime().availableProcessors() + "<br/>"), info);
        assertTrue(info.contains("Mac地址：  " + LinuxUtil.getMacSerialNumber() + "<br/>"), info);
        assertTrue(info.endsWith("系统类型：  linux<br/>========================<br/>"), info);
        // The captcha font at the requested size is plain Arial.
        Font f = new ImgFontByte().getFont(18);
        assertEquals("Arial", f.getName());
        assertEquals(Font.PLAIN, f.getStyle());
        assertEquals(18, f.getSize());
    }

    @Test
    void advancedOptions() {
        // Two options: general, whose kvData has key a twice (1, then 2) plus key b, and freejump
        // with params {"x":1}.
        String json = "[{\"opttype\":\"general\",\"params\":{\"kvData\":[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"a\",\"value\":\"2\"},"
                + "{\"key\":\"b\",\"value\":\"3\"}]}},{\"opttype\":\"freejump\",\"params\":{\"x\":1}}]";
        assertEquals(2, SecurityOptionUtil.GetListOptionParam(json).size());
        // ParseOption returns the entry of the requested type with its params as a JSON string. It
        // returns null when the type is absent or the entry has no opttype.
        assertEquals("{\"x\":1}", SecurityOptionUtil.ParseOption(OptionType.freejump, json).getParams());
        assertNull(SecurityOptionUtil.ParseOption(OptionType.freeflow, json));
        assertNull(SecurityOptionUtil.ParseOption(OptionType.general, "[{}]"));
        // freejump is present in the JSON yet yields null here, while general yields a
        // GeneralOption.
        assertNull(SecurityOptionUtil.getImplOption(OptionType.freejump, json));
        GeneralOption g = (GeneralOption) SecurityOptionUtil.getImplOption(OptionType.general, json);
        assertEquals("general", g.getOpttype());
        // For the duplicate key a, the lookup and the map keep the first value, 1, while the JSON
        // object keeps the last value, 2. Missing keys and an empty option return the default.
        assertEquals("1", g.getValueByKey("a", "d"));
        assertEquals("d", g.getValueByKey("z", "d"));
        assertEquals(Map.of("a", "1", "b", "3"), g.getKvDataToMap());
        assertEquals("2", g.getKvDataToJSONObject().getString("a"));
        assertEquals("d", new GeneralOption().getValueByKey("a", "d"));
        assertEquals(0, SecurityOptionUtil.GetListOptionParam("[]").size());
    }

    @Test
    void customTableNames() {
        // CUST_orders and ct_x pass. customer fails because it has no underscore after cust, and
        // sys_ct_x fails because ct_ is not at the start. null gives false rather than throwing.
        assertTrue(GeneralUtil.isStartWithCust("CUST_orders"));
        assertTrue(GeneralUtil.isStartWithCust("ct_x"));
        assertFalse(GeneralUtil.isStartWithCust("customer"));
        assertFalse(GeneralUtil.isStartWithCust("sys_ct_x"));
        assertFalse(GeneralUtil.isStartWithCust(null));
    }
}

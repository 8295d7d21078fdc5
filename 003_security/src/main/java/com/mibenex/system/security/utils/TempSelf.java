/*
 * Builds an HTML fragment that describes the host machine. It shows the computer name from the
 * environment, the processor count, the disk, CPU and mainboard serials, the MAC address and the
 * OS type. Each entry is followed by a <br/> rule line, and the serial lookups go to LinuxUtil or
 * WinUtil depending on getOSType.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.LinuxUtil;
import com.mibenex.base.core.utils.WinUtil;

import java.util.Map;

public class TempSelf {

    public static String getOSType() {
        // Any os.name not starting with "win" in any case counts as linux, so "Mac OS X" gives
        // "linux".
        String os = System.getProperty("os.name").trim();
        if (os.toLowerCase().startsWith("win")) {
            return "windows";
        }
        return "linux";
    }

    public static String getHardwareInfo() {
        String winType = getOSType();
        StringBuilder info = new StringBuilder();

        Runtime r = Runtime.getRuntime();

        Map<String, String> map = System.getenv();
        // If the variable is not set, string concatenation shows the line as "null".
        String computerName = map.get("COMPUTERNAME");
        // This uses the same availableProcessors call as the JVM line, so both lines show the same
        // number.
        String n = String.valueOf(r.availableProcessors()).trim();
        // Each of the four hardware lookups chooses its platform helper on its own from the same
        // winType.
        String diskId = winType.equals("linux") ? LinuxUtil.getDiskSerialNumber() : WinUtil.getDiskSerialNumber();
        String cupId = winType.equals("linux") ? LinuxUtil.getCPUSerialNumber() : WinUtil.getCPUSerialNumber();
        String mainBoardId = winType.equals("linux") ? LinuxUtil.getMainBoardSerialNumber() : WinUtil.getMainBoardSerialNumber();
        String mac = winType.equals("linux") ? LinuxUtil.getMacSerialNumber() : WinUtil.getMacSerialNumber();

        info.append("计算机名:   " + computerName);
        info.append("<br/>========================<br/>");
        info.append("JVM可以使用的处理器个数:  " + r.availableProcessors());
        info.append("<br/>========================<br/>");
        info.append("核心数：  " + n);
        info.append("<br/>========================<br/>");
        info.append("硬盘ID：  " + diskId);
        info.append("<br/>========================<br/>");
        info.append("CUPID：  " + cupId);
        info.append("<br/>========================<br/>");
        info.append("主板ID：  " + mainBoardId);
        info.append("<br/>========================<br/>");
        info.append("Mac地址：  " + mac);
        info.append("<br/>========================<br/>");
        info.append("系统类型：  " + winType);
        info.append("<br/>========================<br/>");

        return info.toString();
    }
}

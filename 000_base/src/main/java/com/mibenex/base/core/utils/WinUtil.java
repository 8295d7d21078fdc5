/*
 * Reads Windows hardware identifiers by running wmic with a class and a property and taking the
 * first data value from its text output. Each getter is one query. Any failure to start the
 * process or read from it is logged and yields "".
 */
package com.mibenex.base.core.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Hardware ids on Windows, read with wmic; "" when they cannot be read.
 */
public class WinUtil {

    public static String getCPUSerialNumber() {
        return wmic("cpu", "get", "ProcessorId");
    }

    public static String getDiskSerialNumber() {
        return wmic("diskdrive", "get", "SerialNumber");
    }

    public static String getMainBoardSerialNumber() {
        return wmic("baseboard", "get", "SerialNumber");
    }

    public static String getMacSerialNumber() {
        // Only adapters with IP enabled are listed, and the first one wins; wmic writes the
        // address with colons, unlike the dashes LinuxUtil uses.
        return wmic("nicconfig", "where", "IPEnabled=true", "get", "MACAddress");
    }

    /** The first value line of a wmic query (the line after the column header). */
    private static String wmic(String... args) {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "wmic";
        System.arraycopy(args, 0, cmd, 1, args.length);
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Closes stdin at once so wmic, which can wait on console input, exits after printing.
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), Charset.defaultCharset()))) {
                // For the output "SerialNumber", a blank line, then "ABC123", the header flag
                // skips the first non-blank line and ABC123 is returned.
                boolean header = true;
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty()) {
                        continue;
                    }
                    if (header) {
                        header = false;
                        continue;
                    }
                    return line;
                }
            } finally {
                // destroy ends wmic even when the method returns before reading all of its output.
                process.destroy();
            }
        } catch (Exception e) {
            BaseLog.writeDebugLog("wmic failed: " + e);
        }
        return "";
    }
}

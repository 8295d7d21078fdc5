package com.mibenex.base.core.utils;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * Hardware ids on Linux, read from /sys and /etc; "" when they cannot be read.
 */
public class LinuxUtil {

    /** The machine's product UUID, else the systemd machine id. */
    public static String getCPUSerialNumber() {
        String id = readFirstLine("/sys/class/dmi/id/product_uuid");
        return id.isEmpty() ? readFirstLine("/etc/machine-id") : id;
    }

    /** The serial of the first block device that reports one. */
    public static String getDiskSerialNumber() {
        File[] devices = new File("/sys/block").listFiles();
        if (devices != null) {
            Arrays.sort(devices);
            for (File device : devices) {
                String serial = readFirstLine(device.getPath() + "/device/serial");
                if (!serial.isEmpty()) {
                    return serial;
                }
            }
        }
        return "";
    }

    public static String getMainBoardSerialNumber() {
        return readFirstLine("/sys/class/dmi/id/board_serial");
    }

    /** The MAC address (XX-XX-..) of the first non-loopback interface that has one. */
    public static String getMacSerialNumber() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.isLoopback() ? null : ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append('-');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            BaseLog.writeDebugLog("cannot read MAC address: " + e);
        }
        return "";
    }

    private static String readFirstLine(String path) {
        try {
            for (String line : Files.readAllLines(new File(path).toPath())) {
                if (!line.trim().isEmpty()) {
                    return line.trim();
                }
            }
        } catch (Exception e) {
            BaseLog.writeDebugLog("cannot read " + path + ": " + e);
        }
        return "";
    }
}

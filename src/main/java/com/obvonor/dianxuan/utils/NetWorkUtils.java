/*
 * Finds a local IPv4 address in two steps. It tries the Wi-Fi connection info first, then scans
 * the network interfaces, and falls back to 127.0.0.1. A failure in either step is logged and
 * leads on to the next step.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetWorkUtils {

    /**
     * The device's IPv4 address: the Wi-Fi one when connected, else the first address of any other
     * interface that is up, else the loopback address.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo info = wifiManager.getConnectionInfo();
                // An address of 0 means there is no Wi-Fi address, so the interface scan runs
                // instead.
                int ip = info == null ? 0 : info.getIpAddress();
                if (ip != 0) {
                    // WifiInfo keeps the address little-endian, so the low byte is the first
                    // octet: 0x0101A8C0 gives 192.168.1.1.
                    return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        try {
            // Collections.list throws a NullPointerException if getNetworkInterfaces returns null;
            // the catch below turns that into the loopback fallback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}

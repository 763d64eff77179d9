package com.obvonor.dianxuan.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A small string cache on disk, one file per key in the app's cache folder. A value may carry a
 * lifetime; once it has passed the value reads as null and its file is removed.
 */
public class HiCache {

    private static final Map<String, HiCache> instances = new HashMap<>();

    private final File dir;

    private HiCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized HiCache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "HiCache");
        HiCache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new HiCache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Stores value under key without expiry.
     */
    public void put(String key, String value) {
        write(key, 0, value);
    }

    /**
     * Stores value under key for saveTime seconds.
     */
    public void put(String key, String value, int saveTime) {
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /**
     * The value stored under key, or null when there is none or it has expired.
     */
    public synchronized String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            String text;
            try {
                text = new String(HttpUtil.InputStream2Byte(in), "UTF-8");
            } finally {
                in.close();
            }
            // The first line holds the expiry time in milliseconds, 0 for none.
            int nl = text.indexOf('\n');
            if (nl < 0) {
                file.delete();
                return null;
            }
            long deadline = Long.parseLong(text.substring(0, nl));
            if (deadline != 0 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    private synchronized void write(String key, long deadline, String value) {
        if (value == null) {
            return;
        }
        File file = new File(dir, key);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write((deadline + "\n" + value).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }
}

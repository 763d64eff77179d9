package com.obvonor.dianxuan.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The one file the camera writes its photo to and the recognizers read it from, in the app's
     * private files folder.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}

/*
 * Abstracts how an AsyncTask is started, so callers can swap the execution strategy.
 */
package com.obvonor.dianxuan.ui.activities.qrcode.decoding;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
  <T> void execute(AsyncTask<T,?,?> task, T... args);
}

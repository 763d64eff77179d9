/*
 * Starts an AsyncTask with its standard execute call, passing the given arguments straight
 * through.
 */
package com.obvonor.dianxuan.ui.activities.qrcode.decoding;

import android.os.AsyncTask;

public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {

  @Override
  public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
    task.execute(args);
  }

}

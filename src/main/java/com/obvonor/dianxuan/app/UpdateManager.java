package com.obvonor.dianxuan.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：提示对话框，下载安装包（带进度），下载完成后打开安装界面。
 * 结果通过OnUpdateResult告诉调用者。
 */
public class UpdateManager {

    public interface OnUpdateResult {
        // 强制更新时选择不更新
        void onUpdateCancel();

        // 下载中途取消
        void onTeminate();

        // 下载失败
        void onNetworkError();

        // 非强制更新时选择以后再说
        void onLateUpdate();

        // 下载完成，已打开安装界面
        void onDownSuccess();
    }

    private Activity activity;
    private OnUpdateResult onUpdateResult;
    private String apkUrl;
    private String titleMsg;
    private String updateMsg;
    private boolean needFocusUpdate;
    private boolean canUpdate;

    private ProgressDialog progressDialog;
    private volatile boolean interceptFlag;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void setOnUpdateResult(OnUpdateResult onUpdateResult) {
        this.onUpdateResult = onUpdateResult;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setNeedFocusUpdate(boolean needFocusUpdate) {
        this.needFocusUpdate = needFocusUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    /**
     * 有更新（强制或可选）时显示更新提示
     */
    public void checkUpdate() {
        if (needFocusUpdate || canUpdate) {
            showNoticeDialog();
        }
    }

    private void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(titleMsg);
        builder.setMessage(updateMsg);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });
        if (needFocusUpdate) {
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (onUpdateResult != null)
                        onUpdateResult.onUpdateCancel();
                }
            });
        } else {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (onUpdateResult != null)
                        onUpdateResult.onLateUpdate();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showDownloadDialog() {
        interceptFlag = false;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interceptFlag = true;
            }
        });
        progressDialog.show();
        new Thread(downloadRunnable).start();
    }

    private File getApkFile() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        return new File(dir, "update.apk");
    }

    private final Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            File apkFile = getApkFile();
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    throw new IOException("HTTP " + code);
                }
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[8192];
                try {
                    int numRead;
                    while (!interceptFlag && (numRead = is.read(buf)) > 0) {
                        fos.write(buf, 0, numRead);
                        count += numRead;
                        if (length > 0) {
                            final int progress = (int) (count * 100L / length);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(progress);
                                }
                            });
                        }
                    }
                } finally {
                    fos.close();
                    is.close();
                    conn.disconnect();
                }
                if (interceptFlag) {
                    apkFile.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            if (onUpdateResult != null)
                                onUpdateResult.onTeminate();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            installApk();
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                apkFile.delete();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (onUpdateResult != null)
                            onUpdateResult.onNetworkError();
                    }
                });
            }
        }
    };

    /**
     * 打开系统安装界面（file:// 地址，与登录后设置的VmPolicy一样不检查文件地址暴露）
     */
    private void installApk() {
        File apkFile = getApkFile();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        activity.startActivity(intent);
        if (onUpdateResult != null)
            onUpdateResult.onDownSuccess();
    }
}

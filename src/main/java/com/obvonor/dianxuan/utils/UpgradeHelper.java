/*
 * Asks the server whether a newer app version exists and, if so, hands the result to an update
 * dialog. A GET URL is built from the configured server base, this client's version name and code,
 * the application VID, a fixed not-first-launch flag and the screen size, then sent through
 * HttpUtil. The listener shows toasts for timeouts, errors and the no-update case. On success it
 * parses the reply, stores it in Preferences and, when a new version is reported, sets up
 * UpdateManager and starts it. The context must be an Activity, since it is cast both to reach the
 * application and to build UpdateManager.
 */
package com.obvonor.dianxuan.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.app.UpdateManager;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.AppInformationVo;
import com.obvonor.dianxuan.exceptions.HiDataException;

/**
 * 检查升级
 */

public class UpgradeHelper {
    public static void checkUpgrade(final Context context) {
        HttpUtil httpUtil = new HttpUtil(context, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int requestCode) {
                // A timeout only shows a toast; the check is not retried.
                Toast.makeText(context, context.getString(R.string.request_time_out), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnSuccess(int requestCode, String results) {
                try {
                    //解析结果集
                    AppInformationVo appInformationVo = DataParser.getAppInformation(results);
                    //存储版本信息
                    Preferences.setUpdateParam(appInformationVo);
                    if (appInformationVo != null && appInformationVo.existNew) {
                        // This cast is the second place that needs an Activity; with any other
                        // context the success path ends in the generic catch below and the user
                        // sees nothing.
                        UpdateManager updateManager = new UpdateManager((Activity) context);
                        updateManager.setOnUpdateResult(new UpdateManager.OnUpdateResult() {
                            @Override
                            public void onUpdateCancel() {
                            }

                            @Override
                            public void onTeminate() {
                            }

                            @Override
                            public void onDownSuccess() {
                            }

                            @Override
                            public void onNetworkError() {
                            }

                            @Override
                            public void onLateUpdate() {
                            }
                        });
                        updateManager.setApkUrl(appInformationVo.AppUrl);
                        updateManager.setTitleMsg(context.getString(R.string.dialog_content_update) + appInformationVo.Version);
                        updateManager.setUpdateMsg(appInformationVo.Description);
                        // Exactly one of the two modes is set: forced when Forcible is true,
                        // otherwise optional.
                        if (appInformationVo.Forcible) {
                            updateManager.setNeedFocusUpdate(true);
                        } else {
                            updateManager.setCanUpdate(true);
                        }
                        updateManager.checkUpdate();
                    } else {
                        Toast.makeText(context, "已经是最新版本啦", Toast.LENGTH_SHORT).show();
                    }
                } catch (HiDataException ex) {
                    // Parser or data errors of type HiDataException surface their Message to the
                    // user; any other exception is only printed.
                    Toast.makeText(context,ex.Message,Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void OnError(int requestCode, int returnCode, String message) {
                // The message is passed through from HttpUtil; the returnCode is not used.
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }
        });

        // If context is not an Activity this throws before the request is sent, so no check
        // happens at all.
        Activity activity = (Activity) context;
        ObvonorApplication application = (ObvonorApplication) activity.getApplication();
        // The result has the form
        // <RestfulServer>/AppShop/AppShopHandler.ashx?action=appInit&device=android&version=<name>&versionCode=<code>&vid=<vid>&isfirst=false&resolution=<x>-<y>.
        StringBuffer strUrl = new StringBuffer();
        strUrl.append(application.getAppConfig().RestfulServer);
        strUrl.append("/AppShop/AppShopHandler.ashx?action=appInit&device=android");
        //客户端版本号
        strUrl.append("&version=");
        strUrl.append(AppUtils.GetVersionName(context));
        //客户端内部版本号
        strUrl.append("&versionCode=");
        strUrl.append(AppUtils.GetVersionCode(context));
        strUrl.append("&vid=");
        strUrl.append(application.getVID());
        //是否第一次启动
        strUrl.append("&isfirst=false");
        //分辨率
        strUrl.append("&resolution=");
        // The point's x and y are joined with a dash, so a 1080 by 1920 screen gives
        // resolution=1080-1920.
        strUrl.append(AppUtils.getScreenWidth(activity).x);
        strUrl.append("-");
        strUrl.append(AppUtils.getScreenWidth(activity).y);
        // The reply arrives through the listener above, whose callbacks all ignore the requestCode
        // they receive.
        httpUtil.get(strUrl.toString(),100,-1);
    }
}

package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Hands a photo to the Baidu OCR service and reports the recognized text on the main thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * Recognizes a bank card photo; the listener gets the card number. A failed recognition is
     * shown as a toast and the listener is not called.
     */
    public static void recBankCard(final Context ctx, String filePath, final ServiceListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(final BankCardResult result) {
                if (result == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result.getBankCardNumber());
                    }
                });
            }

            @Override
            public void onError(final OCRError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ctx.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

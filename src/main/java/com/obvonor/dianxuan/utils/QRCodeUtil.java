/*
 * Renders ZXing bit matrices as ARGB bitmaps: QR codes come from QRCodeWriter and CODE 128
 * barcodes from MultiFormatWriter. Both are converted pixel by pixel in toBitmap, with set modules
 * black and the rest white. With displayCode, creatBarcode shortens the bars to leave a strip at
 * the bottom and draws the content centred in it.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * A square black-on-white QR code of content, size pixels wide.
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content be encoded; a margin of 1 keeps a one-module quiet zone
        // instead of the default four.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The writer scales the code up to fill size; when the code needs more modules than fit,
        // the matrix and the bitmap come out larger than size.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        return toBitmap(matrix);
    }

    /**
     * A CODE 128 barcode of content, width x height pixels; with displayCode the content is
     * written under the bars within that height. Null when content can't be encoded.
     */
    public static Bitmap creatBarcode(Context context, String content, int width, int height, boolean displayCode) {
        try {
            if (!displayCode) {
                // Without text, the bars fill the whole height.
                return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height));
            }
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                    context.getResources().getDisplayMetrics());
            // The text strip is one and a half times the font size: 16 sp at scaled density 2 is
            // 32 px, so 48 px are taken from the height.
            int textHeight = (int) (textSize * 1.5f);
            Bitmap bars = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128,
                    width, Math.max(1, height - textHeight)));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White is filled first, so the strip under the bars is not left transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bars, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits a third of the strip above the bottom edge, for example 16 px up
            // for a 48 px strip.
            canvas.drawText(content, width / 2f, height - textHeight / 3f, paint);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row at index y * width + x, matching setPixels with a
                // stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

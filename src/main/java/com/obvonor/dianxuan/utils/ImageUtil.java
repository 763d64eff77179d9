/*
 * Builds Bitmaps for display: a QR code rendered from text with ZXing, a copy of a bitmap with
 * chosen corners rounded, and a bitmap fetched over HTTP. The three static or instance methods are
 * independent and share no state.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.assist.FlushedInputStream;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class ImageUtil {

	/**
	 * 创建二维码
	 * @param msg
	 * @param width
	 * @param height
	 * @throws WriterException
	 */
	public Bitmap Create2DCode(String msg, int width, int height) throws WriterException {
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放会
		MultiFormatWriter writer = new MultiFormatWriter();
		// The encoder may return a matrix of a different size than requested, so the bitmap is
		// sized from the matrix rather than the arguments.
		BitMatrix matrix = writer.encode(msg, BarcodeFormat.QR_CODE, width, height);
		width = matrix.getWidth();
		height = matrix.getHeight();
		// 二维矩阵转为二维像素数组
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// Set modules become opaque black; unset ones keep the array's default 0,
					// which is fully transparent in ARGB_8888. A 200x200 matrix gives a
					// 40000-entry array indexed y * width + x.
					pixels[y * width + x] = 0xff000000;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * 将图片设置成圆角
	 * @param bitmap
	 * @param pixels
	 * @return
	 */
	public static Bitmap getRoundedCornerBitmap(Context context, Bitmap bitmap, int pixels, int w, int h, boolean left0, boolean top, boolean right , boolean bottom) {
		// The result is always w by h; the source bitmap is drawn unscaled at the origin, so any
		// part beyond w by h is cut off.
		Bitmap output = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final float densityMultiplier = context.getResources().getDisplayMetrics().density;        


		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);        
		final RectF rectF = new RectF(rect);
		//圆角半径
		final float roundPx = pixels * densityMultiplier;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		//左上角
		if (left0) {
			// Each true flag paints that quarter as a square rectangle, which keeps that corner
			// sharp after the rounded rectangle below is added; the flags stand for top-left,
			// top-right, bottom-left and bottom-right in that order.
			canvas.drawRect(0, 0, w / 2, h/2, paint);
		}
		//右上角
		if (top) {
			canvas.drawRect(w /2, 0, w, h/2, paint);
		}
		//左下角
		if (right) {
			canvas.drawRect(0, h/2, w/2, h, paint);
		}
		//右下角
		if (bottom) {
			canvas.drawRect(w/2, h/2  ,  w, h, paint);
		}

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps source pixels only where the mask painted above is opaque, so the bitmap
		// takes the mask's shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);

		return output;


	}

	/**
	 * 加载图片
	 * @param url
	 * @return
	 */
	public static Bitmap downloadBitmap(String url) {
		// Fetches the URL and decodes the body into a Bitmap. It returns null for any non-200
		// status, a missing entity, an undecodable body or any exception; in the error cases the
		// request is aborted and the client is closed in every path.
		final AndroidHttpClient client = AndroidHttpClient.newInstance("Android");

		final HttpGet getRequest = new HttpGet(url);

		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != 200) {
				Log.w("ImageUtils", "Error " + statusCode + " while retrieving bitmap from " + url);
				return null;
			}
			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					// FlushedInputStream wraps the content stream before decoding; the finally
					// block then closes the stream and consumes the entity whether or not decoding
					// succeeded.
					final Bitmap bitmap = BitmapFactory.decodeStream(new FlushedInputStream(inputStream));
					return bitmap;
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (IOException e) {
			getRequest.abort();
			Log.w("ImageUtils", "I/O error while retrieving bitmap from " + url, e);
		} catch (IllegalStateException e) {
			getRequest.abort();
			Log.w("ImageUtils", "Incorrect URL: " + url);
		} catch (Exception e) {
			getRequest.abort();
			Log.w("ImageUtils", "Error while retrieving bitmap from " + url, e);
		} finally {
			if ((client instanceof AndroidHttpClient)) {
				client.close();
			}
		}
		return null;
	}
}

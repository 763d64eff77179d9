/*
 * Encrypts strings with the RSA public key from the app's assets and decrypts with the private key
 * from the assets, cutting data into chunks because PKCS#1 RSA handles one block per doFinal call.
 * Encrypted output is Base64 text, URL-encoded by default; decryption expects plain Base64. Each
 * call reloads its key, and failures in key loading or the cipher are printed and yield an empty
 * string.
 */
package com.obvonor.dianxuan.app;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RSAEnAndDecode {

	/**
	 * 117 is 128 minus the 11 bytes that PKCS#1 v1.5 padding adds, and 128 is one cipher block, so
	 * both sizes assume a 128-byte (1024-bit) key.
	 */
	private static final int MAX_ENCRYPT_BLOCK = 117;
	private static final int MAX_DECRYPT_BLOCK = 128;

	
	public static String rsaEncode(Context context, String data) {
		byte[] encryptedData = null;
		String result = "";
		try {
			PublicKey pk = RSAUtils.loadPublicKey(context.getResources()
					.getAssets().open("rsa_public_key.pem"));

			// 加密
			 Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
             cipher.init(Cipher.ENCRYPT_MODE, pk);
			// getBytes uses the platform default charset, which is UTF-8 on Android, and rsaDecode
			// rebuilds the string with the same default.
			byte[] dataBytes = data.getBytes();

			
	         int inputLen = dataBytes.length;
	         ByteArrayOutputStream out = new ByteArrayOutputStream();
	         int offSet = 0;
	         byte[] cache;
	         int i = 0;
	         // 对数据分段加密
	         while (inputLen - offSet > 0) {
	             if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
	                 cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
	             } else {
	                 cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
	             }
	             out.write(cache, 0, cache.length);
	             i++;
	             offSet = i * MAX_ENCRYPT_BLOCK;
	         }
	         encryptedData = out.toByteArray();
	         result = new String(Base64.encode(encryptedData,Base64.NO_WRAP));
	         result = result.replaceAll("\n", "");
	         // URL encoding escapes the Base64 characters '+', '/' and '=', e.g. '+' becomes
	         // "%2B".
	         result = URLEncoder.encode(result, "UTF-8");
		     out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * Same as the two-argument form, except URL encoding happens only when isEncodeByUtf8 is true;
	 * false returns raw Base64.
	 */
	public static String rsaEncode(Context context, String data,boolean isEncodeByUtf8) {
		byte[] encryptedData = null;
		String result = "";
		try {
			PublicKey pk = RSAUtils.loadPublicKey(context.getResources()
					.getAssets().open("rsa_public_key.pem"));

			// 加密
			 Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
             cipher.init(Cipher.ENCRYPT_MODE, pk);
			byte[] dataBytes = data.getBytes();

			
	         int inputLen = dataBytes.length;
	         ByteArrayOutputStream out = new ByteArrayOutputStream();
	         int offSet = 0;
	         byte[] cache;
	         int i = 0;
	         // 对数据分段加密
	         while (inputLen - offSet > 0) {
	             if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
	                 cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
	             } else {
	                 cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
	             }
	             out.write(cache, 0, cache.length);
	             i++;
	             offSet = i * MAX_ENCRYPT_BLOCK;
	         }
	         encryptedData = out.toByteArray();
	         result = new String(Base64.encode(encryptedData,Base64.NO_WRAP));
	         result = result.replaceAll("\n", "");


	         if(isEncodeByUtf8) {
	         	result = URLEncoder.encode(result, "UTF-8");
			 }

		     out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
	public static String rsaDecode(Context context, String data) {
		String decryptedData = "";
		try {
			PrivateKey pk = RSAUtils.loadPrivateKey(context.getResources()
					.getAssets().open("rsa_private_key.pem"));

			// 解密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
	        cipher.init(Cipher.DECRYPT_MODE, pk);
	         
	         // data must be plain Base64 of the cipher blocks, so URL-encoded output must be
	         // decoded first; each 128-byte block decrypts on its own, e.g. 384 bytes give 3
	         // blocks whose plaintexts are joined in order.
	         byte[] encryptedData =  Base64.decode(data,Base64.NO_WRAP);
		        int inputLen = encryptedData.length;
		        ByteArrayOutputStream out = new ByteArrayOutputStream();
		        int offSet = 0;
		        byte[] cache;
		        int i = 0;
		        // 对数据分段解密
		        while (inputLen - offSet > 0) {
		            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
		                cache = cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK);
		            } else {
		                cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
		            }
		            out.write(cache, 0, cache.length);
		            i++;
		            offSet = i * MAX_DECRYPT_BLOCK;
		        }
		        byte[] decryptedData2 = out.toByteArray();
		        
		        decryptedData = new String(decryptedData2);
		        out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedData;
	}
}

package com.obvonor.dianxuan.app;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 从PEM文件读取RSA公钥、私钥
 */
public class RSAUtils {

    private static final String RSA = "RSA";

    /**
     * 读取公钥（-----BEGIN PUBLIC KEY-----）
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        byte[] der = readPem(in, new StringBuilder());
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * 读取私钥：PKCS#8（-----BEGIN PRIVATE KEY-----）或 PKCS#1（-----BEGIN RSA PRIVATE KEY-----）
     */
    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        StringBuilder header = new StringBuilder();
        byte[] der = readPem(in, header);
        if (header.indexOf("RSA PRIVATE KEY") >= 0) {
            der = pkcs1ToPkcs8(der);
        }
        return KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * 去掉 ----- 开头的行，其余按Base64解码；第一行 ----- 写进header
     */
    private static byte[] readPem(InputStream in, StringBuilder header) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder body = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("-----")) {
                    if (header.length() == 0) {
                        header.append(line);
                    }
                } else {
                    body.append(line.trim());
                }
            }
        } finally {
            reader.close();
        }
        return Base64.decode(body.toString(), Base64.DEFAULT);
    }

    /**
     * PKCS#1的RSAPrivateKey外面包上PKCS#8的PrivateKeyInfo：
     * SEQUENCE { INTEGER 0, SEQUENCE { OID rsaEncryption, NULL }, OCTET STRING { RSAPrivateKey } }
     */
    private static byte[] pkcs1ToPkcs8(byte[] pkcs1) {
        byte[] version = {0x02, 0x01, 0x00};
        byte[] algorithm = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7,
                0x0d, 0x01, 0x01, 0x01, 0x05, 0x00};
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(version, 0, version.length);
        content.write(algorithm, 0, algorithm.length);
        byte[] octets = der(0x04, pkcs1);
        content.write(octets, 0, octets.length);
        return der(0x30, content.toByteArray());
    }

    private static byte[] der(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = value.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write((length >> (8 * i)) & 0xff);
            }
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }
}

/*
 * Part of the backend stand-in (BackendServer): UnionPay's QR payment, /Appshop/unionpay/... with the user
 * from the Authorization header. The bank and UnionPay's network behind the backend can't be had, so they
 * are played plainly: a small table of card numbers' first digits (bank and card type), SMS codes logged
 * like the others ("SMS <mobile> <code>"), a card applied for with the code sent for it, 19-digit payment
 * codes, and a till that charges a code. Seeds: unionpay=MOBILE:CARD_NO (that user has applied already),
 * till=MOBILE:MERCHANT:AMOUNT[:DISCOUNT] (a till charges the next payment code that user is shown).
 * The protocol: every query value arrives RSA-encrypted (PKCS1, base64) with the app's public key, and
 * every reply body goes back encrypted with the same key in 117-byte blocks, which the app decrypts with
 * its private key; the stand-in uses the pair the app ships (src/main/assets, or the assets= setting).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class UnionPay implements BackendServer.Area {

    /** Card numbers' first digits: prefix, bank, card type ("01" debit, "02" credit). */
    static final String[][] BINS = {
            {"622202", "工商银行", "01"}, {"621700", "建设银行", "01"}, {"622848", "农业银行", "01"},
            {"625807", "工商银行", "02"}, {"436742", "建设银行", "02"}};

    final Map<String, String> cards = new HashMap<>();     // mobile -> the card applied for
    final Map<String, String[]> queries = new HashMap<>(); // queryId -> mobile, card, name, ID number, phone, SMS code
    final Map<String, String[]> tills = new HashMap<>();   // mobile -> merchant, amount, discount: charges the next code
    final Map<String, String[]> codes = new HashMap<>();   // payment code -> mobile, then merchant, amount, discount once paid

    @Override
    public boolean seed(String name, String value) {
        String[] v = value.split(":");
        if (name.equals("unionpay")) cards.put(v[0], v[1]);
        else if (name.equals("till")) tills.put(v[0], new String[]{v[1], v[2], v.length > 3 ? v[3] : "0"});
        else return false;
        return true;
    }

    static Key key(String file) throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get(BackendServer.options.getOrDefault("assets", "src/main/assets"), file)),
                StandardCharsets.US_ASCII).replaceAll("-----[^-]+-----|\\s", "");
        byte[] der = Base64.getDecoder().decode(pem);
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        return file.contains("public") ? rsa.generatePublic(new X509EncodedKeySpec(der)) : rsa.generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** Runs data through RSA/PKCS1 in blocks: encrypting 117 bytes at a time with the public key, decrypting 128 with the private one. */
    static byte[] rsa(boolean encrypt, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key(encrypt ? "rsa_public_key.pem" : "rsa_private_key.pem"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0, block = encrypt ? 117 : 128; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return out.toByteArray();
    }

    /** A query value as sent, decrypted ("" when missing or not decryptable). */
    static String value(Map<String, String> p, String name) {
        try {
            return new String(rsa(false, Base64.getDecoder().decode(p.getOrDefault(name, "").replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** {"rcode","desc","Data"|"data"} encrypted, as the app reads it. */
    static void reply(HttpExchange ex, String rcode, String desc, String dataName, String data) throws Exception {
        String json = "{\"rcode\":" + BackendServer.q(rcode) + ",\"desc\":" + BackendServer.q(desc) + ",\"" + dataName + "\":" + data + "}";
        BackendServer.send(ex, 200, "text/plain", Base64.getEncoder().encodeToString(rsa(true, json.getBytes(StandardCharsets.UTF_8))));
    }

    static String[] bin(String card) {
        for (String[] b : BINS) if (card.matches("\\d{16,19}") && card.startsWith(b[0])) return b;
        return null;
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        if (!path.toLowerCase().startsWith("/appshop/unionpay/")) return false;
        try {
            serve(ex, path.substring("/appshop/unionpay/".length()), p);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        return true;
    }

    void serve(HttpExchange ex, String name, Map<String, String> p) throws Exception {
        BackendServer.User user = BackendServer.tokenUser(ex);
        if (user == null) {
            reply(ex, "7777", "登录已失效，请重新登录", "Data", "null");
            return;
        }
        String[] bin;
        switch (name) {
            case "status":
                reply(ex, "0000", "成功", "Data", "{\"apply_state\":" + BackendServer.q(cards.containsKey(user.mobile) ? "1" : "0") + "}");
                return;
            case "card": // the bank's answer: the card's type and the phone the user gave the bank
                bin = bin(value(p, "cardNo"));
                if (bin == null) reply(ex, "100001", "无法识别的卡号", "data", "null");
                else reply(ex, "000000", bin[1], "data", "{\"cardType\":" + BackendServer.q(bin[2]) + ",\"phoneNo\":" + BackendServer.q(user.mobile) + "}");
                return;
            case "validateCode":
                String card = value(p, "priAccNo"), phone = value(p, "phoneNo");
                bin = bin(card);
                if (bin == null || !bin[2].equals("01")) {
                    reply(ex, "8101", "非借记卡不能开户", "Data", "null");
                } else if (!phone.matches("1\\d{10}")) {
                    reply(ex, "8102", "手机号有误", "Data", "null");
                } else {
                    String code = String.format("%06d", BackendServer.random.nextInt(1000000));
                    String queryId = String.format("%020d", BackendServer.random.nextLong() & Long.MAX_VALUE);
                    queries.put(queryId, new String[]{user.mobile, card, value(p, "customerNm"), value(p, "certifId"), phone, code});
                    BackendServer.log("SMS " + phone + " " + code);
                    reply(ex, "0000", "验证码已发送", "Data", "{\"queryId\":" + BackendServer.q(queryId) + "}");
                }
                return;
            case "applycard":
                String[] q = queries.get(value(p, "orgQryId"));
                if (q == null || !q[0].equals(user.mobile)) {
                    reply(ex, "8120", "请先获取验证码", "Data", "null");
                } else if (!q[5].equals(value(p, "msgCode"))) {
                    reply(ex, "8114", "短信验证码错误", "Data", "null");
                } else if (!(q[1].equals(value(p, "priAccNo")) && q[2].equals(value(p, "customerNm")) && q[3].equals(value(p, "certifId"))
                        && q[4].equals(value(p, "phoneNo")))) {
                    reply(ex, "8113", "核对结果未通过", "Data", "null"); // not the card, holder, ID or phone the code was sent for
                } else {
                    queries.remove(value(p, "orgQryId"));
                    cards.put(user.mobile, q[1]);
                    reply(ex, "0000", "申卡成功", "Data", "null");
                }
                return;
            case "applyqrno":
                if (!cards.containsKey(user.mobile)) {
                    reply(ex, "8200", "请先开通银联支付", "Data", "null");
                    return;
                }
                String qrNo = "62" + String.format("%017d", BackendServer.random.nextLong() & Long.MAX_VALUE).substring(0, 17);
                String[] till = tills.remove(user.mobile);
                codes.put(qrNo, till == null ? new String[]{user.mobile} : new String[]{user.mobile, till[0], till[1], till[2]});
                reply(ex, "0000", "成功", "Data", "{\"qrNo\":" + BackendServer.q(qrNo) + "}");
                return;
            case "paystatus":
                String[] paid = codes.get(value(p, "qrCode"));
                if (paid == null || !paid[0].equals(user.mobile)) {
                    reply(ex, "8404", "付款码不存在", "Data", "null");
                } else if (paid.length == 1) {
                    reply(ex, "0000", "等待付款", "Data", "null");
                } else {
                    boolean discount = new BigDecimal(paid[3]).signum() > 0;
                    reply(ex, "0000", "交易结束", "Data", "{\"rsgMsg\":\"支付成功\",\"merName\":" + BackendServer.q(paid[1]) + ",\"txnAmount\":"
                            + BackendServer.q(new BigDecimal(paid[2]).subtract(new BigDecimal(paid[3])).toPlainString()) + ",\"type\":"
                            + BackendServer.q(discount ? "CP01" : "") + ",\"offsAmt\":" + BackendServer.q(paid[3]) + ",\"origTxnAmt\":" + BackendServer.q(paid[2]) + "}");
                }
                return;
            default:
                BackendServer.send(ex, 404, "text/plain", "not found");
        }
    }
}

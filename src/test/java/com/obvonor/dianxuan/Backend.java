package com.obvonor.dianxuan;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Starts the backend stand-in (stubs/server) as its own process, once for the test JVM, and reads
 * the SMS codes it logs. -Dbackend.args passes its seed (user=MOBILE:PASSWORD ...).
 */
public final class Backend {
    static final File LOG = new File("target/server.log");
    /** Users the tests sign in with; a test that changes a user's passwords has one of its own. */
    public static final String USER = "13900000001", PASSWORD = "pass1234";
    public static final String[] SEED = {"user=13900000001:pass1234:张三", "trade=13900000001:-:25.00:水费",
            "user=13900001212:pass1234:吴九:135790", "address=13900001212:101:王府井大街1号", // ShopTest's: favourites, cart
            "trade=13900000001:+:100.00:充值", "user=13900000002:pass1234:李四", "user=13900000003:pass1234:王五",
            "user=13900000130:pass1234:钱七:135790", "user=13900000131:pass1234:孙八:135790", "order=13900000130:1:101_0:2", "order=13900000130:3:102_0:1:104_0:2", "order=13900000130:5:103_0:1", "order=13900000130:5:103_0:1", "order=13900000130:5:103_0:1", "order=13900000130:5:103_0:1", "order=13900000131:1:104_0:1", "group=1:13900000130", "group=2:13900000131:13900000130", // OrdersTest, GroupBuyingTest
            "user=13900000004:pass1234:赵六:135790", // 13900000004: the older app's start (IsActive, trade password set)
            "user=13900000015:pass1234:孙七:246802", "trade=13900000015:+:500.00:充值", // 13900000015: utility bills (LifePayTest)
            "user=13900001401:pass1234:周八:246810", "till=13900001401:全家便利店:23.50", // top-ups and UnionPay (TopUpTest, UnionPayTest)
            "user=13910000001:pass1234:陈七:135790", "unagreed=13910000001", "user=13910000002:pass1234:钱八:135790",
            "inactive=13910000002", "user=13910000003:pass1234:吴九", "user=13910000004:pass1234:郑十:135790",
            "user=13910000005:pass1234:冯十一:135790", // 1391000000x: OlderAccountTest
            "user=13900000016:pass1234:吴九:135790", "driver=王师傅:13700000001:京A12345:大众帕萨特:黑色:39.910000:116.400000", "taxistep=3000", // TaxiTest
            "user=13900000017:pass1234:钱七:246810", "trade=13900000017:+:5000.00:充值", "account12306=rail17:rail1234:孙八:110101198505052345", // TrainTest
            "user=13900000011:pass1234:孙七:135790", "score=13900000011:520", "favorite=13900000011:101", "favorite=13900000011:103", "favorite=13900000011:104", "coupon=13900000011:1", "coupon=13900000011:2", "message=13900000011:发货通知:您的订单已发货", "address=13900000011:101:东长安街1号", "user=13900000012:pass1234:周八:135790", "favorite=13900000012:101", "favorite=13900000012:102", "draws=13900000012:1"}; // MemberCentreTest

    /** What the newer app's OkGo log prints of each request it sends ("METHOD url -> code body"). */
    static final List<String> SENT = new CopyOnWriteArrayList<>();
    static final Logger OKGO_LOG = Logger.getLogger("yuanshanwu"); // held, so that the app's interceptor logs to this one
    static {
        OKGO_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                SENT.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.started") != null) return;
        List<String> cmd = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "BackendServer")); // stubs/server, built with the app
        cmd.addAll(Arrays.asList(SEED));
        String args = System.getProperty("backend.args", "").trim();
        if (!args.isEmpty()) cmd.addAll(Arrays.asList(args.split("\\s+")));
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(LOG).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !log().contains("backend up"); i++) {
            if (!process.isAlive()) throw new IllegalStateException("backend stand-in stopped: " + log());
            Thread.sleep(100);
        }
        System.setProperty("backend.started", "true");
    }

    static String log() throws Exception {
        return LOG.exists() ? new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The last SMS code the backend sent to that mobile. */
    public static String smsCode(String mobile) throws Exception {
        String code = null;
        for (String line : log().split("\n")) {
            if (line.startsWith("SMS " + mobile + " ")) code = line.substring(line.lastIndexOf(' ') + 1).trim();
        }
        return code;
    }

    /** A code of the same form that is not the last one sent to that mobile. */
    public static String wrongCode(String mobile) throws Exception {
        String code = smsCode(mobile);
        return (code.charAt(0) == '9' ? '0' : (char) (code.charAt(0) + 1)) + code.substring(1);
    }
}

package com.obvonor.dianxuan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Starts the app under Robolectric as Android does (the Application, then the launcher activity or
 * the one named by -Dactivity, the main looper run), then types and clicks as -Dsteps says
 * ("id=text" types into the view with that id name, or the field it holds, "text" clicks the view showing that text,
 * or the view with that id name when none shows it, "swipe" turns the pager on screen to its next page, "tap" taps the middle of the screen, "wait" waits a
 * second with the app running, "shake" shakes the device, "restart" reopens the app; "text" also clicks a picture described so;
 * "sms:TO", typed or alone for its digits, is the last code sent to that number or address, as the user reads it),
 * following each screen the app opens and, when one closes, going back to the screen that opened it with
 * its result. -Dlocation=LAT,LNG gives the device that fix and the app its location permission.
 * Prints each toast after its step, then the screen, and writes target/screen.png.
 * Not one of the tests: README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class StartApp {
    static final Duration FRAME = Duration.ofMillis(20);
    /** Each screen followed, to the screen that opened it and the start's intent and request code. */
    static final Map<Activity, Object[]> OPENED_BY = new WeakHashMap<>();
    /** The activity the run starts with, which "restart" starts again. */
    static Class<? extends Activity> launcher;

    @Test
    public void start() throws Exception {
        Backend.start();
        String location = System.getProperty("location");
        if (location != null) locate(Double.parseDouble(location.split(",")[0]), Double.parseDouble(location.split(",")[1]));
        String name = System.getProperty("activity", "ui.StartActivity");
        launcher = (Class<? extends Activity>) Class.forName(name.startsWith("com.") ? name : "com.obvonor.dianxuan." + name);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        activity = settle(activity);
        String steps = System.getProperty("steps", "");
        int toasts = printToasts(0);
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            activity = step(activity, step);
            toasts = printToasts(toasts);
        }
        View root = screen(activity);
        System.out.println("== " + activity.getClass().getName()
                + (root != activity.getWindow().getDecorView() ? " (dialog)" : ""));
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight()); // what changed since the last frame
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints the toasts shown since the first `from`: their count now. */
    static int printToasts(int from) {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(from, toasts.size())) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        return toasts.size();
    }

    /** "sms:TO": the last code sent to that number or address; else the text itself. */
    static String typed(String text) {
        try {
            return text.startsWith("sms:") ? Backend.smsCode(text.substring(4)) : text;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** "id=text" types into the view with that id name; "text" clicks the view showing that text. */
    static Activity step(Activity activity, String step) throws InterruptedException {
        View root = screen(activity);
        if (step.startsWith("sms:") && !step.contains("=")) { // the code's digits, on a keypad
            for (char digit : typed(step).toCharArray()) activity = step(activity, String.valueOf(digit));
            return activity;
        } else if (step.equals("restart")) { // the app reopened: its screens closed, the launcher started again, its settings kept
            for (Object[] by = new Object[]{activity}; by != null; by = OPENED_BY.get((Activity) by[0])) ((Activity) by[0]).finish();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) dialog.dismiss();
            return settle(Robolectric.buildActivity(launcher).setup().get());
        } else if (step.equals("swipe")) { // to the next page of the pager on screen
            ViewPager pager = findPager(root);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (step.equals("tap")) { // a tap in the middle of the screen
            tap(root, root.getWidth() / 2f, root.getHeight() / 2f);
        } else if (step.equals("shake")) { // the device shaken: the screen listening to the accelerometer reads it, then 2 s pass
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            ((SensorEventListener) activity).onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 20, 20}).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } else if (step.equals("wait")) { // a second with the app running, for what the app polls or has delayed
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); // with settle's two frames, 100 ms of the app's clock
                activity = settle(activity);
            }
        } else if (step.contains("=")) {
            String[] kv = step.split("=", 2);
            int id = activity.getResources().getIdentifier(kv[0], "id", activity.getPackageName());
            EditText field = field(root.findViewById(id));
            if (field == null) throw new AssertionError("no field \"" + kv[0] + "\" on this screen");
            field.setText(typed(kv[1]));
        } else {
            Thread.sleep(510); // the screens drop a click within 500 ms of the last one
            View v = null;
            int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
            for (int i = 0; i < 50 && v == null; i++) { // once the screen has it (a reply may still be on its way)
                if (i > 0) {
                    Thread.sleep(100);
                    root = screen(settle(activity));
                }
                v = find(root, step, true); // a button showing it before a title showing the same
                if (v == null) v = find(root, step, false);
                if (v == null) v = described(root, step); // a picture without text: its description
                if (v == null) v = find(root, step, false, true); // an empty field showing it as its hint
                if (v == null && id != 0) v = root.findViewById(id); // a button showing no text: its id name
            }
            if (v == null) throw new AssertionError("nothing shows \"" + step + "\"");
            if (!v.isClickable() && v.getId() == id) { // found by its id, with no click of its own (a pager's pictures): tapped in its middle
                int[] at = new int[2];
                v.getLocationInWindow(at);
                tap(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
            } else {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
            }
        }
        return settle(activity);
    }

    /** A finger's tap at that point of the screen. */
    static void tap(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The device's last known fix (GPS), with the app's location permission granted. */
    static void locate(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Types the account and password into the sign-in screen and taps 登录 (the agree box is the test's),
     * agreeing to the agreement dialog that the first sign-in after a start consent asks for.
     */
    static Activity signIn(Activity login, String mobile, String password) throws InterruptedException {
        step(login, "edt_account=" + mobile);
        step(login, "edt_password=" + password);
        Activity next = step(login, "登录");
        return find(screen(next), "不同意") != null ? step(next, "同意") : next;
    }

    /** Starts the app, agrees to the consent dialog and signs in as Backend.USER: the screen that opens (Home). */
    static Activity signInHome() throws Exception {
        Backend.start();
        Activity login = step(Robolectric.buildActivity(com.obvonor.dianxuan.ui.StartActivity.class).setup().get(), "同意");
        step(login, "我已阅读并同意");
        return signIn(login, Backend.USER, Backend.PASSWORD);
    }

    /** The older start's first run (consent, guide pages) and sign-in as mobile (pass1234): MainActivity, once its home shows. */
    static Activity signInOlder(String mobile) throws Exception {
        Backend.start();
        Activity splash = settle(Robolectric.buildActivity(com.obvonor.dianxuan.ui.activities.SplashActivity.class).setup().get());
        Activity login = step(step(step(step(step(splash, "同意"), "swipe"), "swipe"), "swipe"), "tap");
        step(login, "etUserName=" + mobile);
        step(login, "etPassWord=pass1234");
        step(login, "我已阅读并同意");
        Activity main = step(login, "登录");
        if (!(main instanceof com.obvonor.dianxuan.ui.activities.MainActivity) || await(main, "生活缴费") == null) {
            throw new AssertionError("not signed in: " + main);
        }
        return main;
    }

    /** The EditText that the view is or holds. */
    static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Android's part: the running task, its base the oldest screen still open under the one on top. */
    static void task(Activity top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = top.getComponentName();
        for (Object[] by = OPENED_BY.get(top); by != null; by = OPENED_BY.get((Activity) by[0])) {
            if (!((Activity) by[0]).isFinishing()) task.baseActivity = ((Activity) by[0]).getComponentName();
        }
        shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Runs the looper until the network settles, and follows the screen the app opened last. */
    static Activity settle(Activity activity) throws InterruptedException {
        task(activity);
        ShadowChoreographer.setPaused(true); // frames and animations move with the clock alone: a message stays up
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the device plays any sound (1 s)
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200; i++) { // until no request is out after two frames (a reply may send the next)
            looper.idleFor(FRAME);
            if (!busy()) {
                looper.idleFor(FRAME);
                if (!busy()) break;
            }
            Thread.sleep(50);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult(); // the same start, with its request code
        if (next == null || next.getComponent() == null) { // none, or a system screen (a permission prompt)
            Object[] by = activity.isFinishing() ? OPENED_BY.remove(activity) : null;
            if (by == null) return activity;
            Activity caller = (Activity) by[0]; // closed: back to the screen that opened it, with the result it asked for
            if ((int) by[2] >= 0 && !caller.isFinishing()) {
                shadowOf(caller).receiveResult((Intent) by[1], shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            return settle(caller);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(cls, next).setup().get();
            OPENED_BY.put(opened, new Object[]{activity, next, started != null && started.intent.filterEquals(next) ? started.requestCode : -1});
            return settle(opened);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a request is out: an OkGo call, or a thread of the older utils/HttpUtil. */
    static boolean busy() {
        if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) return true;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = thread.getValue();
            if (thread.getKey().getName().startsWith("Thread-") && Arrays.stream(stack).allMatch(frame -> frame.getClassName().equals("java.lang.Thread"))) {
                return true; // one just started, not yet in its own code
            }
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.obvonor.dianxuan.utils.HttpUtil")) return true;
            }
        }
        return false;
    }

    /** The text of the banner the app shows with showToastView, if one shows. */
    static String message(Activity activity) {
        TextView banner = activity.getWindow().getDecorView().findViewById(R.id.tv_notification_title);
        return banner == null ? null : banner.getText().toString();
    }

    static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().getContext() == activity // this screen's own,
                && !popup.getClass().getName().endsWith("ErrorPopup")) { // not a field's error bubble
            return popup.getContentView();
        }
        return activity.getWindow().getDecorView();
    }

    /** What shows that text once the screen has it (a reply may still be on its way), or null after 5 s. */
    static View await(Activity activity, String text) throws InterruptedException {
        View found = find(screen(activity), text);
        for (int i = 0; i < 50 && found == null; i++) {
            Thread.sleep(100);
            settle(activity);
            found = find(screen(activity), text);
        }
        return found;
    }

    static ViewPager findPager(View v) {
        if (v instanceof ViewPager && v.getVisibility() == View.VISIBLE) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(View v, String text) {
        return find(v, text, false);
    }

    static View find(View v, String text, boolean clickable) {
        return find(v, text, clickable, false);
    }

    static View find(View v, String text, boolean clickable, boolean hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        CharSequence shown = !(v instanceof TextView) ? null : hint && ((TextView) v).getText().length() == 0
                ? ((TextView) v).getHint() : ((TextView) v).getText();
        if (shown != null && (!clickable || v.isClickable()) && text.contentEquals(shown)) return v; // a missing hint matches nothing
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, clickable, hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View described(View v, String description) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (description.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = described(((ViewGroup) v).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            String line = v.getResources().getResourceEntryName(v.getId()) + "  " + v.getClass().getSimpleName();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                line += "  \"" + t.getText() + "\"" + (t.getHint() != null ? "  hint \"" + t.getHint() + "\"" : "");
            }
            System.out.println(line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}

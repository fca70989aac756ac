package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.net.CustomProgressDialog;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server, as its host would: starts the server
 * once, before the app reads its server setting, launches activities from their intents, and
 * runs the main looper until the answers that the app waits for have come.
 */
public final class AppDriver {

    private static StubServer server;

    private AppDriver() {
    }

    /**
     * The stub server on this machine's loopback; the app is pointed at it. Each Robolectric
     * sandbox has its own copy of this class and so its own server, and the setting is JVM-wide:
     * it is set again on each call, before the sandbox's app reads it.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("qiantuhao.server", server.baseUrl());
        return server;
    }

    /**
     * Logs a new user in as the app's own login leaves it: the server holds the user and its
     * session, the app the saved login, the session and an access token (as the splash gets it).
     * verified also writes the real-name flag that the app keeps. Returns {uid, sid, token}.
     */
    public static String[] login(String mobile, String password, boolean verified) {
        String[] login = Seed.login(server(), mobile, password, verified);
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putTokenMsg(app, login[2], System.currentTimeMillis(), 7200L);
        PreferencesUtils.putString(app, "uid", login[0]);
        PreferencesUtils.putString(app, "sid", login[1]);
        PreferencesUtils.putString(app, "username", mobile);
        PreferencesUtils.putString(app, "account", mobile);
        PreferencesUtils.putString(app, "mobile", mobile);
        PreferencesUtils.putBoolean(app, "loginState", true);
        PreferencesUtils.putBoolean(app, "shifouyirenzheng", verified);
        Constants.ONLINE.SID = login[1];
        ((qiantuhaoApplication) app).setUid(login[0]);
        ((qiantuhaoApplication) app).setSid(login[1]);
        return login;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, the clock going on, until the condition holds; false after thirty
     * seconds. The app's own client gives a request 10 s from when it is sent, so on a loaded
     * machine an answer that the app still takes can come after ten seconds of this wait.
     */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until no request of the app has been at the server or in the app's
     * HTTP threads for a moment, so that no answer of this test comes after it, into the next
     * test's start (where a screen that it changes is laid out before the new application exists).
     * The threads count too: an answer is still parsed on one after the server is done with it.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server().busy() > 0 || httpAtWork()) {
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a thread runs a request or an answer of the app's HTTP clients. */
    private static boolean httpAtWork() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.loopj.android.http.") || frame.getClassName().startsWith("retrofit2.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the app's loading dialog shows. */
    public static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomProgressDialog && d.isShowing());
    }

    /** Waits for the next activity that this one starts, and returns its intent (null if none). */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Adds the texts of the shown TextViews below the view, in layout order. */
    public static void visibleTexts(View view, List<String> into) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                into.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), into);
            }
        }
    }
}

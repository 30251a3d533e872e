/*
 * Base for Robolectric tests that run the app against a local BackendServer. Before each test it
 * starts the server and points the JVM's HTTP proxy settings at it so the app's requests reach it,
 * and after each test it stops the server. Helpers save a signed-in session, look up the records
 * the server stored, launch activities, follow started intents, and wait for replies from other
 * threads by idling the main looper. recycle checks that a list row reused for a newer entry keeps
 * that entry's image after an older image load finishes.
 */
package com.dalderel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.dalderel.base.BaseApplication;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.baseandroid.R;
import com.dalderel.util.UrlUtils;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs the app with the backend stand-in behind the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /**
     * Uuid that signIn stores; tests can match server records against it.
     */
    protected static final String TEACHER = "teacher-001";
    protected BackendServer server;
    protected BaseApplication app;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is read back from the running server instead of being fixed.
        System.setProperty("http.proxyPort", "" + server.port());
        // Robolectric has already created the app's BaseApplication and run its onCreate by this
        // point.
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The session that a sign-in keeps. */
    protected void signIn() {
        // Writes both the preferences and the live fields, because BaseApplication reads the
        // preferences only in onCreate, which has already run.
        SharePrefUtil.saveString(app, SharePrefUtil.sp_uuid, TEACHER);
        SharePrefUtil.saveString(app, SharePrefUtil.sp_name, "王建国");
        SharePrefUtil.saveString(app, SharePrefUtil.sp_userhead, "head.png");
        app.mUserUuid = TEACHER;
        app.mUserName = "王建国";
    }

    /** The stand-in's latest record in the table whose key has the value. */
    protected JsonObject record(String table, String key, String value) {
        // Scans the whole table and keeps the last match, so the newest of several records with
        // the same value wins. Every record needs the key, and no match fails the test.
        JsonObject found = null;
        for (JsonElement e : server.db.getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new AssertionError(table + ": no " + key + " " + value);
        }
        return found;
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives create, start and resume, so initView has run and any request it sends is
        // already queued.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    /** Idles the main looper until the condition holds (replies come from other threads). */
    protected void until(Callable<Boolean> condition) {
        try {
            // At most 300 rounds with a pause of about 20 ms each, roughly six seconds, before the
            // test fails.
            for (int i = 0; i < 300; i++) {
                // Idling runs the work Volley posted to the main thread, including the request
                // callbacks, before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // A condition that throws an exception fails the test at once instead of being
            // retried.
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    /** The next activity started from the given one, launched. */
    protected Activity next(Activity from) {
        // Takes the next recorded started intent and builds the activity it names with that same
        // intent, so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * As a scrolling list does: binds a new row to the first entry and, while its image still
     * loads, recycles the row for the second entry, whose image is in memory. The row must keep
     * the second entry's image once the first one's load has finished. Returns the row.
     */
    protected View recycle(ListView list, int first, String firstImage, int second, String secondImage)
            throws InterruptedException {
        MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
        String a = UrlUtils.getImgUrl(firstImage);
        String b = UrlUtils.getImgUrl(secondImage);
        // Waits until both images are in the memory cache, which shows the list has already loaded
        // each of them once.
        until(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(a, cache).isEmpty()
                && !MemoryCacheUtils.findCachedBitmapsForImageUri(b, cache).isEmpty());
        // Evicting the first image forces the rebind below to load it again asynchronously, while
        // the second image still comes from memory.
        MemoryCacheUtils.removeFromCache(a, cache);
        ListAdapter adapter = list.getAdapter();
        // Binds a fresh row to the first entry and then passes the same row back as convertView
        // for the second entry, as a scrolling ListView does.
        View row = adapter.getView(first, null, list);
        adapter.getView(second, row, list);
        // The first image back in the cache means its load has finished; the sleep and the idle
        // then let any late delivery of it run before the check.
        until(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(a, cache).isEmpty());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView img = (ImageView) row.findViewById(R.id.other_img);
        // Compares the bitmap object itself, so the row must show the cached second image and not
        // the first image delivered late.
        assertSame(MemoryCacheUtils.findCachedBitmapsForImageUri(b, cache).get(0),
                ((BitmapDrawable) img.getDrawable()).getBitmap());
        return row;
    }

    /**
     * Collects shown, non-empty texts depth-first in child order; for example, a layout holding a
     * title and an empty hint yields only the title.
     */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

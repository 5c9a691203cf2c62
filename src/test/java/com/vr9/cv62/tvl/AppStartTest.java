/*
 * Drives the app's start under Robolectric: the splash screen hands off to MainActivity, a start
 * intent with a url extra ends in a WebView loading it, and a newer config version with
 * notifications disabled shows the update badge and a one-time prompt. follow is the shared step
 * that reads the next started intent, checks its target, builds that activity from it and drains
 * the main looper; CreateEventTest reuses it. Native graphics mode lets the first test draw the
 * window into a PNG.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.time.Duration;

import java.io.File;
import java.io.FileOutputStream;

/** The start: launcher -> MainActivity (README's start command saves target/screen.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Fails unless the activity just started by from is of the given type; the new activity is
     * built from that same intent so its extras reach it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Drains posted work such as fragment transactions before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensHomeTabAndSavesScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow(splash, MainActivity.class);
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_home.isChecked());
        // All four bottom tab buttons must be shown.
        for (int id : new int[]{R.id.rbt_main_home, R.id.rbt_main_calendar, R.id.rbt_main_week, R.id.rbt_main_total}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        View screen = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the bitmap holds the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the test run's working directory; mkdirs does nothing if the folder exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void reminderStartOpensItsUrl() {
        // The url extra has to travel from the splash through MainActivity to UrlActivity.
        Intent intent = new Intent().putExtra("url", "http://localhost/news");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        MainActivity main = follow(splash, MainActivity.class);
        UrlActivity page = follow(main, UrlActivity.class);
        assertEquals("http://localhost/news", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // A reminder for the system browser opens BrowserUrlActivity on its "url" extra.
        BrowserUrlActivity browser = Robolectric.buildActivity(BrowserUrlActivity.class, intent).setup().get();
        assertEquals("http://localhost/news", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newerConfigVersionShowsBadgeAndDisabledNotificationsAskOnce() throws Exception {
        // Stored in the shared config map before MainActivity is built, so its update check sees
        // it.
        BFYConfig.config.put("updateVersion", "2");
        // Reports notifications as disabled so the main screen offers its prompt.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing 400 ms of looper time runs the delayed badge and prompt work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_update).getVisibility());
        // Showing the prompt already stores allowNotify as false.
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        main.findViewById(R.id.btn_update).performClick();
        // The prompt's button opens the system notification settings and closes the prompt, so its
        // button is gone.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(main.findViewById(R.id.btn_update));
        // allowNotify is now false: a later start does not ask again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(again.findViewById(R.id.btn_update));
    }
}

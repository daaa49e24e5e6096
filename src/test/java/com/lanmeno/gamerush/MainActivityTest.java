/*
 * Runs MainActivity under Robolectric against a property file that the stub getprop reads, then
 * checks what the screen shows. Screen.writeProps sets the values before a read, Screen.start
 * opens the activity and waits for its first read, and Screen.texts lists the visible strings in
 * order. The last test checks the launcher activity and the module metadata entries in the
 * manifest.
 */
package com.lanmeno.gamerush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SUPPORT = "debug.game.video.support";
    private static final String SPEED = "debug.game.video.speed";

    /** The label shown just before the key's name in its cell. */
    private static String label(List<String> texts, String key) {
        // If the key is not on screen, indexOf returns -1 and get(-2) throws, so the test fails
        // there rather than matching a wrong label.
        return texts.get(texts.indexOf(key) - 1);
    }

    @Test
    public void allTrueShowsEnabled() throws Exception {
        Screen.writeProps(SUPPORT + "=true", SPEED + "=true");
        List<String> texts = Screen.texts(Screen.start());
        assertTrue(texts.contains("Enabled"));
        assertTrue(texts.contains("Game video for Security Center · version 1.0"));
        assertEquals("true", label(texts, SUPPORT));
        assertEquals("true", label(texts, SPEED));
        assertTrue(texts.contains("3. Check the state"));
    }

    @Test
    public void refreshReadsAgain() throws Exception {
        Screen.writeProps(SUPPORT + "=true", SPEED + "=true");
        View root = Screen.start();
        // Rewriting the file after the first read leaves only the support key, so the refresh
        // should give FALSE for "0" and EMPTY for the missing speed key.
        Screen.writeProps(SUPPORT + "=0");
        Button refresh = Screen.find(root, Button.class).get(0);
        refresh.performClick();
        // These checks run right after the click, before the main looper has run the posted
        // result, so the button must still be in its reading state and the cell must still show
        // the loading text.
        assertFalse(refresh.isEnabled());
        assertEquals("Refreshing…", refresh.getText().toString());
        assertEquals("…", label(Screen.texts(root), SUPPORT));

        // Only after the looper has been run until the button is enabled again do the new results
        // appear on screen.
        Screen.awaitReads(root);
        List<String> texts = Screen.texts(root);
        assertTrue(texts.contains("Not detected"));
        assertEquals("false", label(texts, SUPPORT));
        assertEquals("empty", label(texts, SPEED));
        assertEquals("Refresh", refresh.getText().toString());
    }

    @Test
    public void manifestDeclaresLauncherAndModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        Intent launcher = packages.getLaunchIntentForPackage("com.lanmeno.gamerush");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ApplicationInfo app = packages.getApplicationInfo("com.lanmeno.gamerush", PackageManager.GET_META_DATA);
        Bundle meta = app.metaData;
        assertTrue(meta.getBoolean("xposedmodule"));
        assertEquals(context.getString(R.string.module_desc), meta.get("xposeddescription"));
        // The scope entry holds a resource reference, so it is compared as the id of the array and
        // not as its contents.
        assertEquals(R.array.module_scope, meta.getInt("xposedscope"));
    }
}

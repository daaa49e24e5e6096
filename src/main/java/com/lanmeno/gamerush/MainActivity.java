/*
 * Builds a single scrolling screen in code that reads two device properties and reports whether
 * both are on. onCreate assembles the header, a status card, the refresh button, one PropView per
 * key and three instruction cards, then starts the first read. readAll disables the button and
 * marks each cell as loading, runs PropState.read for each key on a worker thread, and posts the
 * results back to show on the UI thread. show fills the cells, recolours the status card and
 * re-enables the button. The cells array, KEYS and the states array share the same indices.
 */
package com.lanmeno.gamerush;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanmeno.gamerush.ui.Backdrop;
import com.lanmeno.gamerush.ui.PropView;
import com.lanmeno.gamerush.ui.Ui;

/** Shows whether the module's properties are in effect and how to enable it. */
public final class MainActivity extends Activity {
    /**
     * Order here sets the order of the cells on screen and the index used in the states array; the
     * module counts as enabled only when every key reads TRUE.
     */
    private static final String[] KEYS = {"debug.game.video.support", "debug.game.video.speed"};

    /**
     * Sized from KEYS and filled in onCreate; readAll and show walk it in step with KEYS, so
     * neither may run before onCreate has built it.
     */
    private final PropView[] cells = new PropView[KEYS.length];
    private LinearLayout moduleCard;
    private TextView moduleTitle;
    private TextView moduleDetail;
    private Button refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Ui.dp(this, 20);
        LinearLayout content = Ui.column(this);
        content.setPadding(pad, Ui.dp(this, 36), pad, Ui.dp(this, 36));

        content.addView(Ui.text(this, getText(R.string.app_name), 32, Ui.TEXT, Ui.BOLD));
        Ui.addBelow(content, Ui.text(this, subtitle(), 14, Ui.TEXT_SOFT, Ui.MEDIUM), 6);

        moduleCard = Ui.column(this);
        moduleCard.setPadding(pad, pad, pad, pad);
        moduleCard.setBackground(Ui.rounded(this, 22, Ui.SURFACE, Ui.STROKE, 1));
        moduleCard.addView(Ui.text(this, getText(R.string.module_status), 12, Ui.TEXT_DIM, Ui.MEDIUM));
        moduleTitle = Ui.text(this, "", 22, Ui.TEXT, Ui.BOLD);
        Ui.addBelow(moduleCard, moduleTitle, 8);
        moduleDetail = Ui.text(this, "", 14, Ui.TEXT_SOFT, Typeface.DEFAULT);
        Ui.addBelow(moduleCard, moduleDetail, 6);
        Ui.addBelow(content, moduleCard, 24);

        // The button has to exist before the first readAll at the end of onCreate, since
        // setReading changes its text, colour and background.
        refresh = new Button(this);
        refresh.setAllCaps(false);
        refresh.setTextSize(16);
        refresh.setTypeface(Ui.BOLD);
        // Each click starts a new worker thread; setReading(true) disables the button first, so
        // another click cannot start a read until show enables it again.
        refresh.setOnClickListener(view -> readAll());
        Ui.addBelow(content, refresh, 16);

        Ui.addBelow(content, section(R.string.section_state), 28);
        for (int i = 0; i < KEYS.length; i++) {
            cells[i] = new PropView(this, KEYS[i]);
            Ui.addBelow(content, cells[i], 12);
        }

        Ui.addBelow(content, section(R.string.section_steps), 28);
        Ui.addBelow(content, step(R.string.step1_title, R.string.step1_desc), 12);
        Ui.addBelow(content, step(R.string.step2_title, R.string.step2_desc), 12);
        Ui.addBelow(content, step(R.string.step3_title, R.string.step3_desc), 12);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        Backdrop root = new Backdrop(this);
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // The first read starts as soon as the view is set, so the screen opens with the button
        // disabled and every cell showing the loading text.
        readAll();
    }

    private CharSequence subtitle() {
        try {
            // versionName of this app's own package feeds the hero_subtitle format string; if the
            // lookup fails, the fallback text without a version is used instead.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return getString(R.string.hero_subtitle, version);
        } catch (PackageManager.NameNotFoundException e) {
            return getText(R.string.hero_subtitle_fallback);
        }
    }

    private TextView section(int title) {
        TextView view = Ui.text(this, getText(title), 13, Ui.BRAND_LIGHT, Ui.MEDIUM);
        view.setLetterSpacing(0.08f);
        return view;
    }

    private LinearLayout step(int title, int desc) {
        LinearLayout card = Ui.column(this);
        int pad = Ui.dp(this, 18);
        card.setPadding(pad, pad, pad, pad);
        card.setBackground(Ui.rounded(this, 18, Ui.SURFACE, Ui.STROKE, 1));
        card.addView(Ui.text(this, getText(title), 16, Ui.TEXT, Ui.BOLD));
        Ui.addBelow(card, Ui.text(this, getText(desc), 14, Ui.TEXT_SOFT, Typeface.DEFAULT), 6);
        return card;
    }

    private void readAll() {
        setReading(true);
        for (PropView cell : cells) {
            cell.show(PropState.LOADING, getText(R.string.state_loading));
        }
        // Each read starts a process and waits up to three seconds for it, so with two keys the
        // worst case is about six seconds, which is too long to block the UI thread.
        new Thread(() -> {
            PropState[] states = new PropState[KEYS.length];
            for (int i = 0; i < KEYS.length; i++) {
                states[i] = PropState.read(KEYS[i]);
            }
            // Views are only touched on the UI thread; the finished states array is handed over
            // whole, after every key has been read.
            runOnUiThread(() -> show(states));
        }, "getprop").start();
    }

    private void show(PropState[] states) {
        // Starts true and is ANDed with each key's result, so one non-TRUE key is enough to fail:
        // for example TRUE and EMPTY gives false, which shows "not detected" on the red card.
        boolean loaded = true;
        for (int i = 0; i < cells.length; i++) {
            cells[i].show(states[i], getText(label(states[i].kind)));
            loaded &= states[i].kind == PropState.Kind.TRUE;
        }
        moduleTitle.setText(loaded ? R.string.module_enabled : R.string.module_not_detected);
        moduleTitle.setTextColor(loaded ? Ui.GREEN : Ui.RED);
        moduleDetail.setText(loaded ? R.string.module_loaded_detail : R.string.module_missing_detail);
        moduleCard.setBackground(Ui.rounded(this, 22,
                loaded ? Ui.GREEN_CARD : Ui.RED_CARD, loaded ? Ui.GREEN_STROKE : Ui.RED_STROKE, 1));
        setReading(false);
    }

    private static int label(PropState.Kind kind) {
        switch (kind) {
            case TRUE:
                return R.string.state_true;
            case FALSE:
                return R.string.state_false;
            case EMPTY:
                return R.string.state_empty;
            case TIMEOUT:
                return R.string.state_timeout;
            case ERROR:
                return R.string.state_error;
            default:
                // LOADING has no case of its own and lands here, as would any kind added later
                // without a case.
                return R.string.state_loading;
        }
    }

    /** While reading, the button is disabled, says "refreshing" and drops its brand colour. */
    private void setReading(boolean reading) {
        refresh.setEnabled(!reading);
        refresh.setText(reading ? R.string.refreshing : R.string.refresh);
        refresh.setTextColor(reading ? Ui.TEXT_DIM : Ui.ON_BRAND);
        // A new rounded drawable is built on every call; the idle state uses the brand fill with a
        // zero stroke width, so it shows no border.
        refresh.setBackground(reading
                ? Ui.rounded(this, 16, Ui.SURFACE_ALT, Ui.STROKE, 1)
                : Ui.rounded(this, 16, Ui.BRAND, 0, 0));
    }
}

package com.lanmeno.gamerush;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helpers: the property file that stubs/getprop reads, and what a screen shows. */
final class Screen {
    /** The file the build points stubs/getprop at. */
    static final Path PROPS = Paths.get(System.getenv("GETPROP_FILE"));

    private Screen() {}

    static void writeProps(String... lines) throws IOException {
        Files.createDirectories(PROPS.getParent());
        Files.deleteIfExists(PROPS);
        Files.write(PROPS, List.of(lines));
    }

    /** Opens MainActivity and waits for its first reads; gives the window's root view. */
    static View start() throws InterruptedException {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        awaitReads(root);
        return root;
    }

    /** Runs the main looper until the refresh button is enabled again, that is, the reads are done. */
    static void awaitReads(View root) throws InterruptedException {
        Button refresh = find(root, Button.class).get(0);
        long deadline = System.currentTimeMillis() + 20_000;
        while (!refresh.isEnabled()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the properties were not read in time");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of every TextView, top to bottom. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}

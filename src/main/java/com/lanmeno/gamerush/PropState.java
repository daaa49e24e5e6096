/*
 * Classifies one device property by running getprop as a child process, waiting a bounded time and
 * mapping its exit status and trimmed output to a Kind. Failures to start, hangs, non-zero exits,
 * read errors and interrupts are all returned as states instead of thrown, so the caller always
 * gets a value. LOADING is one shared placeholder instance for cells that have not been read yet.
 */
package com.lanmeno.gamerush;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The state of one device property, as read by the getprop command. */
public final class PropState {
    public enum Kind { LOADING, TRUE, FALSE, EMPTY, TIMEOUT, ERROR }

    public static final PropState LOADING = new PropState(Kind.LOADING);

    /** How long getprop may run before it is destroyed. */
    private static final long TIMEOUT_SECONDS = 3;

    public final Kind kind;

    private PropState(Kind kind) {
        this.kind = kind;
    }

    /** Runs {@code getprop key} and blocks, so call it off the UI thread. */
    public static PropState read(String key) {
        Process process;
        try {
            process = new ProcessBuilder("getprop", key)
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start();
        } catch (IOException e) {
            return new PropState(Kind.ERROR);
        }
        try {
            // When the wait runs out, the process is killed so it does not outlive the read, and
            // the result is TIMEOUT.
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return new PropState(Kind.TIMEOUT);
            }
            // A non-zero exit counts as ERROR, whatever the process printed.
            if (process.exitValue() != 0) {
                return new PropState(Kind.ERROR);
            }
            String value;
            try (InputStream out = process.getInputStream()) {
                // trim drops the trailing newline, so a property printed as "1\n" compares as "1".
                value = new String(out.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (value.isEmpty()) {
                return new PropState(Kind.EMPTY);
            }
            // Only the exact strings "true" and "1" count as on; for example "TRUE", "yes" and "0"
            // all give FALSE.
            return new PropState(value.equals("true") || value.equals("1") ? Kind.TRUE : Kind.FALSE);
        } catch (IOException e) {
            return new PropState(Kind.ERROR);
        } catch (InterruptedException e) {
            process.destroyForcibly();
            // Restores the interrupt flag so the calling thread can still see that it was
            // interrupted.
            Thread.currentThread().interrupt();
            return new PropState(Kind.ERROR);
        }
    }
}

/*
 * Checks how PropState.read maps the stub getprop's behaviour to a Kind: property values, a
 * missing property file, and a file that blocks whoever reads it. Each test rewrites or removes
 * the shared property file first, so the tests do not depend on one another's leftovers.
 */
package com.lanmeno.gamerush;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropStateTest {
    @Test
    public void valuesGiveTrueFalseAndEmpty() throws Exception {
        Screen.writeProps("debug.game.video.support=true", "debug.game.video.speed=0");
        assertEquals(PropState.Kind.TRUE, PropState.read("debug.game.video.support").kind);
        assertEquals(PropState.Kind.FALSE, PropState.read("debug.game.video.speed").kind);
        // The whole file is replaced, so the speed key is now absent and reads as EMPTY, while "1"
        // must count as TRUE just as "true" does.
        Screen.writeProps("debug.game.video.support=1");
        assertEquals(PropState.Kind.TRUE, PropState.read("debug.game.video.support").kind);
        assertEquals(PropState.Kind.EMPTY, PropState.read("debug.game.video.speed").kind);
    }

    @Test
    public void failingGetpropGivesError() throws Exception {
        // Without the property file the stub fails, and read is expected to report this as ERROR
        // rather than EMPTY.
        Files.deleteIfExists(Screen.PROPS);
        assertEquals(PropState.Kind.ERROR, PropState.read("debug.game.video.support").kind);
    }

    @Test
    public void hangingGetpropGivesTimeout() throws Exception {
        Files.deleteIfExists(Screen.PROPS);
        // A named pipe with no writer blocks the reader when it is opened, so getprop runs past
        // the three-second limit; the finally block removes it so later tests do not hang on it.
        new ProcessBuilder("mkfifo", Screen.PROPS.toString()).start().waitFor();
        try {
            assertEquals(PropState.Kind.TIMEOUT, PropState.read("debug.game.video.support").kind);
        } finally {
            Files.deleteIfExists(Screen.PROPS);
        }
    }
}

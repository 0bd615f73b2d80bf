package com.valtavia.wxl.petsuser;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command (README): the server stand-in on 127.0.0.1, then the app from its launcher under
 * Robolectric, which runs only inside JUnit; the first screen is saved as target/screenshots/start.png.
 * Robolectric leaves its main looper thread running, hence the exit.
 */
public final class StartMain {

    public static void main(String[] args) {
        // Robolectric only runs under a JUnit runner, so the start goes through JUnitCore instead
        // of calling the app directly.
        Result result = JUnitCore.runClasses(StartTest.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(result.wasSuccessful() ? "started: target/screenshots/start.png" : "start failed");
        // The exit code is 0 on success and 1 on failure; exiting also ends the looper thread left
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

package dev.seldelin.soft.libmasters;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Runs StartPreview outside surefire (README's start command) and prints where the PNG went. */
public final class PreviewMain {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartPreview.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "preview: target/screenshots/start.png" : "preview failed");
        // Exit status 1 on any failure lets a script tell a failed preview from a written PNG.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

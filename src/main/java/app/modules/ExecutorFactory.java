package app.modules;

import util.Checks;

public final class ExecutorFactory {
    public static final Checks instance = new Checks();
}

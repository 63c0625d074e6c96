/*
 * Pairs a launcher with a context in final fields, both fixed at construction.
 */
package app.modules;

import android.content.Context;

/**
 * Holds what TwoArgFactory kind 2 gives it.
 */
public final class LauncherDependent {
    public final Launcher launcher;
    public final Context context;

    public LauncherDependent(Launcher launcher, Context context) {
        this.launcher = launcher;
        this.context = context;
    }
}

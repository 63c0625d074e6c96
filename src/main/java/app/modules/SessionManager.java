/*
 * Keeps the context and settings store it is built with in final fields, set once at construction.
 */
package app.modules;

import android.content.Context;

/**
 * Holds what TwoArgFactory kind 1 gives it.
 */
public final class SessionManager {
    public final Context context;
    public final SettingsStore settings;

    public SessionManager(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }
}

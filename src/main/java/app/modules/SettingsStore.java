package app.modules;

import android.content.Context;

/**
 * Holds the context SingleArgFactory kind 2 gives it.
 */
public final class SettingsStore {
    public final Context context;

    /**
     * Built by SingleArgFactory kind 2 from the context its provider gives.
     */
    public SettingsStore(Context context) {
        this.context = context;
    }
}

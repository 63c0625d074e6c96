package app.modules;

/**
 * Holds the session manager SingleArgFactory kind 3 gives it.
 */
public final class StatusListener {
    public final SessionManager session;

    /**
     * Set once from SingleArgFactory kind 3's provider; never replaced.
     */
    public StatusListener(SessionManager session) {
        this.session = session;
    }
}

package app.modules;

/**
 * Holds the session manager SingleArgFactory kind 1 gives it.
 */
public final class PackFiles {
    public final SessionManager session;

    /**
     * Set once when SingleArgFactory kind 1 builds this; never replaced.
     */
    public PackFiles(SessionManager session) {
        this.session = session;
    }
}

/*
 * Keeps the shared chunk, the session manager and the bridge holder it was built with in final
 * fields, fixed for its lifetime.
 */
package app.modules;

/**
 * Holds what ThreeArgFactory kind 0 gives it.
 */
public final class ChunkDependent {
    public final SharedChunk chunk;
    public final SessionManager session;
    public final BridgeDependent bridgeDependent;

    public ChunkDependent(SharedChunk chunk, SessionManager session, BridgeDependent bridgeDependent) {
        this.chunk = chunk;
        this.session = session;
        this.bridgeDependent = bridgeDependent;
    }
}

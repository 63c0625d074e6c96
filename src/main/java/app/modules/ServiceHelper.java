/*
 * Keeps a session manager, a bridge and a hash helper in final fields, set once by the
 * constructor.
 */
package app.modules;

import common.HashHelper;

/**
 * Holds what ThreeArgFactory kind 1 gives it.
 */
public final class ServiceHelper {
    public final SessionManager session;
    public final ServiceBridge bridge;
    public final HashHelper hash;

    public ServiceHelper(SessionManager session, ServiceBridge bridge, HashHelper hash) {
        this.session = session;
        this.bridge = bridge;
        this.hash = hash;
    }
}

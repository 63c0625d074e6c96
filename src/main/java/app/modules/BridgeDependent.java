package app.modules;

/**
 * Holds the bridge SingleArgFactory kind 0 gives it.
 */
public final class BridgeDependent {
    /**
     * Taken once from the provider when the factory built this.
     */
    public final ServiceBridge bridge;

    public BridgeDependent(ServiceBridge bridge) {
        this.bridge = bridge;
    }
}

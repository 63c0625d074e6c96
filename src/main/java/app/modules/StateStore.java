package app.modules;

/**
 * Made by StateStoreFactory, which gives it nothing.
 */
public final class StateStore {
}

package app.modules;

/**
 * Made by ClockHolderFactory, which gives it nothing.
 */
public final class ClockHolder {
}

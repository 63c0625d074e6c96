package app.state;

/**
 * Holds the sheet state callback type; its implementations only carry data.
 */
public final class SheetStateHolder {
    /**
     * Declares no methods, so implementing it adds no obligation.
     */
    public interface SheetStateCallback {
    }
}

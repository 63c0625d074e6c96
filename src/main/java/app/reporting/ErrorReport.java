package app.reporting;

/**
 * An error handed to a suppression strategy's report; the strategies in the tree record nothing of it.
 */
public final class ErrorReport {
}

package app.review.internal;

/**
 * Told about a ServiceBinder's binding; held weakly.
 */
public interface BindCallback {
}

package app.review.internal;

/**
 * Callback the review service answers on; implemented by a Binder, which is sent with the call.
 */
public interface ReviewCallback {
}

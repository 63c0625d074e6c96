/*
 * Unchecked exception with a fixed message saying binding to a service failed.
 */
package app.review.internal;

public final class BindingFailedException extends RuntimeException {
   public BindingFailedException() {
      super("Failed to bind to the service.");
   }
}

/*
 * Strategy that uses the platform's Throwable.addSuppressed and ignores reports.
 */
package app.review.internal;

import app.reporting.ErrorReport;

public final class SystemSuppressionStrategy extends SuppressionStrategy {
   public SystemSuppressionStrategy() {
      super(0);
   }

   @Override
   public final void suppress(Throwable error, Throwable suppressed) {
      // addSuppressed itself rejects a null argument or an attempt to suppress the throwable
      // within itself.
      error.addSuppressed(suppressed);
   }

   @Override
   public final void report(ErrorReport error) {
   }
}

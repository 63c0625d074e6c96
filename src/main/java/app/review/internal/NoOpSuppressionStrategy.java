/*
 * Suppression strategy that does nothing: suppress records nothing and report ignores the error
 * report.
 */
package app.review.internal;

import app.reporting.ErrorReport;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {
   public NoOpSuppressionStrategy() {
      super(0);
   }

   @Override
   public final void suppress(Throwable error, Throwable suppressed) {
   }

   @Override
   public final void report(ErrorReport error) {
   }
}

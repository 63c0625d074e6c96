/*
 * Base type for strategies that attach one throwable to another as suppressed and that handle
 * error reports; one shared instance is held in the static field.
 */
package app.review.internal;

import app.reporting.ErrorReport;

public abstract class SuppressionStrategy {
   public static SuppressionStrategy instance;

   public SuppressionStrategy(int i) {
   }

   public abstract void suppress(Throwable source, Throwable target);

   public abstract void report(ErrorReport error);
}

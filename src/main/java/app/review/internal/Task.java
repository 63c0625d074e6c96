package app.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A unit of work run on a ServiceBinder's handler thread. Its context is the caller's completion
 * source, failed when the work can't reach the service.
 */
public abstract class Task implements Runnable {
   public final TaskCompletionSource context;

   public Task() {
      this(null);
   }

   /**
    * Context may be null. Failure paths skip tasks that have none.
    */
   public Task(TaskCompletionSource context) {
      this.context = context;
   }
}

package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.internal.ConnectTask;
import app.review.internal.ServiceBinder;
import app.review.internal.Task;

/**
 * Runs a task against the bound service: at once when it is bound, else queued until the binding
 * (started here when none is under way) connects.
 */
public final class BindTask extends Task {
   public final ServiceBinder binder;
   public final Task task;

   public BindTask(ServiceBinder binder, TaskCompletionSource context, Task task) {
      super(context);
      this.binder = binder;
      this.task = task;
   }

   @Override
   public final void run() {
      // Already connected: the task runs directly on this thread.
      if (binder.service != null) {
         task.run();
         return;
      }
      // Queued first, so the ConnectTask below drains it, or fails it when binding fails at once.
      binder.pending.add(task);
      // If a bind is already under way this returns immediately and the task waits in the queue.
      new ConnectTask(binder).run();
   }
}

/*
 * Works only through the ServiceBinder's shared fields: service, bound, connection and pending.
 * Both connection callbacks post their work through postTask instead of changing those fields
 * directly. A disconnect clears service and bound, so the next ConnectTask binds again.
 */
package app.review.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Binds the service unless it is bound or binding. Once connected, the service is set and the
 * pending tasks run in the order they came; if binding fails, each pending task fails.
 */
public final class ConnectTask extends Task {
   public final ServiceBinder binder;

   public ConnectTask(ServiceBinder binder) {
      this.binder = binder;
   }

   @Override
   public final void run() {
      // A non-null service means the binder is connected. bound alone means a bind is already in
      // flight, and its connection will drain pending.
      if (binder.service != null || binder.bound) {
         return;
      }
      binder.listener.log(Log.INFO, "Initiate binding to the service.", new Object[0]);
      // A new connection is created for each bind attempt and stored on the binder.
      binder.connection = new ServiceConnection() {
         @Override
         public void onServiceConnected(ComponentName name, IBinder service) {
            binder.postTask(new Task() {
               @Override
               public final void run() {
                  // The service is set before the queue is drained, so every queued task sees it.
                  binder.service = binder.factory.create(service);
                  try {
                     // A failed linkToDeath is only logged; the service stays set and the pending
                     // tasks still run.
                     service.linkToDeath(binder.deathRecipient, 0);
                  } catch (RemoteException e) {
                     binder.listener.error(e, "linkToDeath failed");
                  }
                  for (Object task : binder.pending) {
                     ((Runnable) task).run();
                  }
                  // The queue is cleared only after every task has run, so no task runs a second
                  // time on a later connect.
                  binder.pending.clear();
               }
            });
         }

         @Override
         public void onServiceDisconnected(ComponentName name) {
            binder.postTask(new Task() {
               @Override
               public final void run() {
                  binder.service = null;
                  binder.bound = false;
               }
            });
         }
      };
      // bindService returns false when the service cannot be bound, and then no connection
      // callback arrives.
      binder.bound = binder.context.bindService(binder.intent, binder.connection, Context.BIND_AUTO_CREATE);
      if (!binder.bound) {
         binder.listener.log(Log.ERROR, "Failed to bind to the service.", new Object[0]);
         // Pending tasks without a completion source are dropped; every other pending task fails
         // with BindingFailedException.
         for (Object task : binder.pending) {
            Task pending = (Task) task;
            if (pending.context != null) {
               pending.context.trySetException(new BindingFailedException());
            }
         }
         binder.pending.clear();
      }
   }
}

package app.review.internal;

import android.os.IBinder;
import android.util.Log;

/**
 * When the bound service dies, drops it on the binder's thread so the next task binds again.
 */
public final class DeathRecipientImpl implements IBinder.DeathRecipient {
   public final ServiceBinder binder;

   public DeathRecipientImpl(ServiceBinder binder) {
      this.binder = binder;
   }

   @Override
   public final void binderDied() {
      // This runs on a binder thread. State changes are posted to the binder's thread.
      binder.listener.log(Log.INFO, "%s : Binder has died.", new Object[]{binder.name});
      binder.postTask(new Task() {
         @Override
         public final void run() {
            if (binder.service != null) {
               // The recipient is unlinked from the dead binder. The null check covers a
               // disconnect that already cleared the service.
               binder.service.asBinder().unlinkToDeath(DeathRecipientImpl.this, 0);
               binder.service = null;
            }
            // This resets even when the service was null, so a half-done binding starts over.
            binder.bound = false;
         }
      });
   }
}

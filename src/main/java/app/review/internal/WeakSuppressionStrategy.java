/*
 * Records suppressed throwables for each error in a concurrent map keyed by weak ThrowableRef, so
 * the map does not keep errors alive. Each suppress call first drains the reference queue and
 * removes entries whose error was collected. It then appends the suppressed throwable to that
 * error's list, creating a Vector the first time. report does nothing.
 */
package app.review.internal;

import app.reporting.ErrorReport;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakSuppressionStrategy extends SuppressionStrategy {
   public final ConcurrentHashMap<ThrowableRef, List<Throwable>> suppressionMap = new ConcurrentHashMap<>(16, 0.75f, 10);
   /**
    * Collected errors' keys arrive here, because only keys stored in the map are registered with
    * this queue.
    */
   public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

   public WeakSuppressionStrategy() {
      super(0);
   }

   @Override
   public final void suppress(Throwable error, Throwable suppressed) {
      if (suppressed == error) {
         throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
      } else {
         Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");

         // Drop entries whose throwables were already collected, then record the suppressed one.
         while (true) {
            Reference ref = queue.poll();
            if (ref == null) {
               // The lookup key has no queue, since it only serves for hash and equality and is
               // discarded.
               List existing = suppressionMap.get(new ThrowableRef(error, null));
               if (existing == null) {
                  existing = new Vector(2);
                  // putIfAbsent settles a race between threads: if another thread stored a list
                  // first, its list is used, so no suppressed throwable is lost.
                  List current = suppressionMap.putIfAbsent(new ThrowableRef(error, queue), existing);
                  if (current != null) {
                     existing = current;
                  }
               }

               existing.add(suppressed);
               return;
            }

            suppressionMap.remove(ref);
         }
      }
   }

   @Override
   public final void report(ErrorReport error) {
   }
}

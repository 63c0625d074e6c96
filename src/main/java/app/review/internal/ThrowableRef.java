/*
 * Weak reference to a throwable, meant as a map key compared by identity. The hash is the identity
 * hash taken at construction, so it stays the same after the referent is collected. Two references
 * are equal when their hashes match and get returns the same object, which includes two cleared
 * references with equal hashes.
 */
package app.review.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
   public final int identityHash;

   public ThrowableRef(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
      super(referent, referenceQueue);
      this.identityHash = System.identityHashCode(referent);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && other.getClass() == ThrowableRef.class) {
         if (this == other) {
            return true;
         } else {
            ThrowableRef otherRef = (ThrowableRef)other;
            return this.identityHash == otherRef.identityHash && this.get() == otherRef.get();
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.identityHash;
   }
}

/*
 * Provider that forwards get to a delegate set after construction; get throws
 * IllegalStateException while the delegate is null.
 */
package app.review.internal;

public final class DelegatingProvider<T> implements Provider<T> {
   public Provider<T> delegate;

   @Override
   public final T get() {
      Provider<T> provider = this.delegate;
      if (provider == null) {
         throw new IllegalStateException();
      } else {
         return provider.get();
      }
   }
}

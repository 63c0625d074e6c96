package app.review.internal;

/**
 * Forwards to a provider assigned later, which allows wiring cycles.
 */
public final class DelegatingProvider<T> implements Supplier<T> {
   public Supplier<T> provider;

   @Override
   public final T get() {
      Supplier<T> provider = this.provider;
      if (provider == null) {
         // Calling before the provider is assigned fails rather than returning null.
         throw new IllegalStateException();
      } else {
         return provider.get();
      }
   }
}

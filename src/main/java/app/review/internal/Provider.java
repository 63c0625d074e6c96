/*
 * Supplies a value of type T each time get is called.
 */
package app.review.internal;

public interface Provider<T> {
   T get();
}

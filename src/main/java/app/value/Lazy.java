/*
 * Declares a one-method contract for supplying a value of type T, implementable by a lambda.
 */
package app.value;

public interface Lazy<T> {
    T getValue();
}

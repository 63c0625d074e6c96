/*
 * Three-parameter function type; it declares no invoke method of its own.
 */
package function;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
}

/*
 * Declares a one-argument callable from P1 to a result R.
 */
package function;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}

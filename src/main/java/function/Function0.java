package function;

import v4.Function;

/**
 * Typed form of Function taking no arguments; invoke yields the result.
 */
public interface Function0<R> extends Function<R> {
    R invoke();
}

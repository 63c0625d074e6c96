package app.posts;

import java.util.Map;

/**
 * This subclass fixes the generic argument, so Map<Integer, ? extends Integer> can be read from
 * the superclass type at runtime.
 */
public final class IntegerMapToken extends com.google.gson.reflect.TypeToken<Map<Integer, ? extends Integer>> {
}

/*
 * Gson type token that keeps the generic integer-to-integer map type.
 */
package app.posts;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntegerMapToken extends TypeToken<Map<Integer, ? extends Integer>> {
}

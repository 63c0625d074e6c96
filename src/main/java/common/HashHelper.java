package common;

/**
 * Created by HashHelperFactory; it is given nothing.
 */
public final class HashHelper {
}

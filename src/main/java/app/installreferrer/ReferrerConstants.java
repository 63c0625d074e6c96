/*
 * Holds one constant, KIND_DEFAULT, assigned zero in the static initializer.
 */
package app.installreferrer;

public final class ReferrerConstants {
    public static final int KIND_DEFAULT;

    static {
        KIND_DEFAULT = 0;
        // result is discarded
        ReferrerConstants.class.getClassLoader();
    }
}

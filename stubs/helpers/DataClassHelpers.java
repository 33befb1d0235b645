/*
 * Stand-in for the data class helpers that the shrinker outlined from the generated navigation
 * argument classes: hash folding and toString building.
 */
package helpers;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Folds a value into a hash: (hash + value's hash) times the multiplier. */
    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel, Object nextValue, String followingLabel) {
        builder.append(value).append(nextLabel).append(nextValue).append(followingLabel);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}

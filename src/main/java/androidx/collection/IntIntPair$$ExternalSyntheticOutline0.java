package androidx.collection;

/**
 * Code R8 outlined from the app's classes into this name: steps of generated hashCode and
 * toString bodies.
 */
public final class IntIntPair$$ExternalSyntheticOutline0 {
    private IntIntPair$$ExternalSyntheticOutline0() {
    }

    /** One step of a hashCode: (hash of value + running) * multiplier. */
    public static int m(int value, int running, int multiplier) {
        return (Integer.hashCode(value) + running) * multiplier;
    }

    public static int m(float value, int running, int multiplier) {
        return (Float.hashCode(value) + running) * multiplier;
    }

    /** The message followed by the value. */
    public static String m(int value, String message) {
        return message + value;
    }

    public static StringBuilder m_2(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static String m(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}

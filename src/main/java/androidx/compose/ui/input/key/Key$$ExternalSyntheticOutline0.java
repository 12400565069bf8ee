package androidx.compose.ui.input.key;

/**
 * Code R8 outlined from the app's classes into this name: steps of generated hashCode and
 * toString bodies.
 */
public final class Key$$ExternalSyntheticOutline0 {
    private Key$$ExternalSyntheticOutline0() {
    }

    /** The builder's text with the value and then the suffix appended. */
    public static String m(String suffix, StringBuilder sb, int value) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** One step of a hashCode: (running + hash of value) * multiplier. */
    public static int m(int running, int multiplier, Object value) {
        return (running + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder m(String prefix, String first, String middle, String second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static String m(StringBuilder sb, String first, String middle, String second, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }
}

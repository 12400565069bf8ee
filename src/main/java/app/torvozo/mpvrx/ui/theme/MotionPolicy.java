/*
 * An immutable value wrapping a single reduceMotion flag. Equality, hash and string form depend
 * only on that flag, so any two instances with the same flag are interchangeable.
 */
package app.torvozo.mpvrx.ui.theme;

public final class MotionPolicy {
    public final boolean reduceMotion;

    public MotionPolicy(boolean reduceMotion) {
        this.reduceMotion = reduceMotion;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotionPolicy)) {
            return false;
        }
        return this.reduceMotion == ((MotionPolicy) other).reduceMotion;
    }

    public final int hashCode() {
        // Uses the standard Boolean hash values, 1231 for true and 1237 for false.
        return Boolean.hashCode(this.reduceMotion);
    }

    public final String toString() {
        return "MotionPolicy(reduceMotion=" + this.reduceMotion + ")";
    }
}

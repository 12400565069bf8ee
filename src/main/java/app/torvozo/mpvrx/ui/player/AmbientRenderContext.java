/*
 * Immutable pair of horizontal and vertical scale factors with value equality, which both ambient
 * shader specs hold as their context.
 */
package app.torvozo.mpvrx.ui.player;

public final class AmbientRenderContext {
    public final double scaleX;
    public final double scaleY;

    public AmbientRenderContext(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientRenderContext)) {
            return false;
        }
        AmbientRenderContext other = (AmbientRenderContext) obj;
        // Double.compare makes NaN equal to NaN and 0.0 different from -0.0, which matches
        // Double.hashCode, so equal contexts always hash alike.
        return Double.compare(this.scaleX, other.scaleX) == 0 && Double.compare(this.scaleY, other.scaleY) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.scaleY) + (Double.hashCode(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmbientRenderContext(scaleX=");
        sb.append(this.scaleX);
        sb.append(", scaleY=");
        sb.append(this.scaleY);
        sb.append(")");
        return sb.toString();
    }
}

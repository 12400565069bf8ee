/*
 * Immutable set of bezel depth, vignette strength and opacity that both ambient shader specs embed
 * as their shared part. It has value equality and a readable toString.
 */
package app.torvozo.mpvrx.ui.player;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class AmbientSharedShaderConfig {
    public final float bezelDepth;
    public final float opacity;
    public final float vignetteStrength;

    public AmbientSharedShaderConfig(float bezelDepth, float vignetteStrength, float opacity) {
        this.bezelDepth = bezelDepth;
        this.vignetteStrength = vignetteStrength;
        this.opacity = opacity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientSharedShaderConfig)) {
            return false;
        }
        AmbientSharedShaderConfig other = (AmbientSharedShaderConfig) obj;
        // The fields are checked in declaration order with Float.compare, and false is returned at
        // the first mismatch. NaN matches NaN, but 0.0f and -0.0f do not match.
        if (Float.compare(this.bezelDepth, other.bezelDepth) != 0) {
            return false;
        }
        if (Float.compare(this.vignetteStrength, other.vignetteStrength) != 0) {
            return false;
        }
        return Float.compare(this.opacity, other.opacity) == 0;
    }

    @Override
    public final int hashCode() {
        // The bezelDepth hash times 31 seeds a helper call together with vignetteStrength and 31,
        // and the opacity hash is added to the result.
        return Float.hashCode(this.opacity) + IntIntPair$$ExternalSyntheticOutline0.m(this.vignetteStrength, Float.hashCode(this.bezelDepth) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmbientSharedShaderConfig(bezelDepth=");
        sb.append(this.bezelDepth);
        sb.append(", vignetteStrength=");
        sb.append(this.vignetteStrength);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(")");
        return sb.toString();
    }
}

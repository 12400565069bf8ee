/*
 * Immutable bundle of glow tuning values, with value equality over all eight stored fields and a
 * readable toString. Unlike AmbientGlowShaderSpec, it holds no render context and no shared
 * config. It has no warmth field, and it shows warmth only as a fixed 0.0 in toString and
 * hashCode.
 */
package app.torvozo.mpvrx.ui.player;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class AmbientGlowPreset {
    public final int blurSamples;
    public final boolean ecoMode;
    public final float fadeCurve;
    public final float glowIntensity;
    public final float maxRadius;
    public final float opacity;
    public final float satBoost;
    public final float vignetteStrength;

    public AmbientGlowPreset(int blurSamples, float maxRadius, float glowIntensity, float satBoost, float vignetteStrength, float fadeCurve, float opacity, boolean ecoMode) {
        this.blurSamples = blurSamples;
        this.maxRadius = maxRadius;
        this.glowIntensity = glowIntensity;
        this.satBoost = satBoost;
        this.vignetteStrength = vignetteStrength;
        this.fadeCurve = fadeCurve;
        this.opacity = opacity;
        this.ecoMode = ecoMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientGlowPreset)) {
            return false;
        }
        AmbientGlowPreset other = (AmbientGlowPreset) obj;
        // The floats use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. The term
        // comparing 0.0f against 0.0f always holds, so equality depends only on the eight stored
        // fields.
        return this.blurSamples == other.blurSamples && Float.compare(this.maxRadius, other.maxRadius) == 0 && Float.compare(this.glowIntensity, other.glowIntensity) == 0 && Float.compare(this.satBoost, other.satBoost) == 0 && Float.compare(this.vignetteStrength, other.vignetteStrength) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(this.fadeCurve, other.fadeCurve) == 0 && Float.compare(this.opacity, other.opacity) == 0 && this.ecoMode == other.ecoMode;
    }

    @Override
    public final int hashCode() {
        // The seed is the blurSamples hash times 31. maxRadius, glowIntensity, satBoost,
        // vignetteStrength, a constant 0.0f, fadeCurve and opacity then pass through the helper in
        // turn, each with 31. The ecoMode hash is added at the end, and the step with the constant
        // is the same for every preset.
        return Boolean.hashCode(this.ecoMode) + IntIntPair$$ExternalSyntheticOutline0.m(this.opacity, IntIntPair$$ExternalSyntheticOutline0.m(this.fadeCurve, IntIntPair$$ExternalSyntheticOutline0.m(0.0f, IntIntPair$$ExternalSyntheticOutline0.m(this.vignetteStrength, IntIntPair$$ExternalSyntheticOutline0.m(this.satBoost, IntIntPair$$ExternalSyntheticOutline0.m(this.glowIntensity, IntIntPair$$ExternalSyntheticOutline0.m(this.maxRadius, Integer.hashCode(this.blurSamples) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmbientGlowPreset(blurSamples=");
        sb.append(this.blurSamples);
        sb.append(", maxRadius=");
        sb.append(this.maxRadius);
        sb.append(", glowIntensity=");
        sb.append(this.glowIntensity);
        sb.append(", satBoost=");
        sb.append(this.satBoost);
        sb.append(", vignetteStrength=");
        sb.append(this.vignetteStrength);
        // warmth is written as literal text rather than read from a field, so it shows 0.0 for
        // every preset.
        sb.append(", warmth=0.0, fadeCurve=");
        sb.append(this.fadeCurve);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", ecoMode=");
        sb.append(this.ecoMode);
        sb.append(")");
        return sb.toString();
    }
}

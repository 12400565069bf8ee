/*
 * Immutable value for one glow shader setup. It pairs a render context and a shared shader config
 * with tuning for the glow alone, including warmth. equals and hashCode cover all nine fields in
 * the same order, so specs built from equal inputs compare equal and hash alike, and toString
 * names every field.
 */
package app.torvozo.mpvrx.ui.player;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class AmbientGlowShaderSpec {
    public final int blurSamples;
    /**
     * context and shared must be non-null, because equals and hashCode call methods on them
     * directly and would throw a NullPointerException.
     */
    public final AmbientRenderContext context;
    public final boolean ecoMode;
    public final float fadeCurve;
    public final float glowIntensity;
    public final float maxRadius;
    public final float satBoost;
    public final AmbientSharedShaderConfig shared;
    public final float warmth;

    /**
     * The argument order differs from the order the fields are declared in: callers pass context,
     * then shared, then the tuning values in the order shown.
     */
    public AmbientGlowShaderSpec(AmbientRenderContext context, AmbientSharedShaderConfig shared, int blurSamples, float maxRadius, float glowIntensity, float satBoost, float warmth, float fadeCurve, boolean ecoMode) {
        this.context = context;
        this.shared = shared;
        this.blurSamples = blurSamples;
        this.maxRadius = maxRadius;
        this.glowIntensity = glowIntensity;
        this.satBoost = satBoost;
        this.warmth = warmth;
        this.fadeCurve = fadeCurve;
        this.ecoMode = ecoMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientGlowShaderSpec)) {
            return false;
        }
        AmbientGlowShaderSpec other = (AmbientGlowShaderSpec) obj;
        // Float.compare, unlike the == operator, treats NaN as equal to itself and 0.0f as
        // different from -0.0f. So a spec holding NaN still equals a copy of itself.
        return this.context.equals(other.context) && this.shared.equals(other.shared) && this.blurSamples == other.blurSamples && Float.compare(this.maxRadius, other.maxRadius) == 0 && Float.compare(this.glowIntensity, other.glowIntensity) == 0 && Float.compare(this.satBoost, other.satBoost) == 0 && Float.compare(this.warmth, other.warmth) == 0 && Float.compare(this.fadeCurve, other.fadeCurve) == 0 && this.ecoMode == other.ecoMode;
    }

    @Override
    public final int hashCode() {
        // The seed is the context hash times 31 plus the shared hash, all times 31. blurSamples,
        // maxRadius, glowIntensity, satBoost, warmth and fadeCurve then pass through the helper in
        // turn, each with 31, and the ecoMode hash is added last.
        return Boolean.hashCode(this.ecoMode) + IntIntPair$$ExternalSyntheticOutline0.m(this.fadeCurve, IntIntPair$$ExternalSyntheticOutline0.m(this.warmth, IntIntPair$$ExternalSyntheticOutline0.m(this.satBoost, IntIntPair$$ExternalSyntheticOutline0.m(this.glowIntensity, IntIntPair$$ExternalSyntheticOutline0.m(this.maxRadius, IntIntPair$$ExternalSyntheticOutline0.m(this.blurSamples, (this.shared.hashCode() + (this.context.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmbientGlowShaderSpec(context=");
        sb.append(this.context);
        sb.append(", shared=");
        sb.append(this.shared);
        sb.append(", blurSamples=");
        sb.append(this.blurSamples);
        sb.append(", maxRadius=");
        sb.append(this.maxRadius);
        sb.append(", glowIntensity=");
        sb.append(this.glowIntensity);
        sb.append(", satBoost=");
        sb.append(this.satBoost);
        sb.append(", warmth=");
        sb.append(this.warmth);
        sb.append(", fadeCurve=");
        sb.append(this.fadeCurve);
        sb.append(", ecoMode=");
        sb.append(this.ecoMode);
        sb.append(")");
        return sb.toString();
    }
}

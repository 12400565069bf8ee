/*
 * Immutable value for one frame-extend shader setup: a render context and a shared shader config,
 * plus tuning values for this effect alone. equals and hashCode both cover all eight fields, so
 * specs built from equal inputs compare equal and hash alike. toString names every field.
 */
package app.torvozo.mpvrx.ui.player;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class AmbientFrameExtendShaderSpec {
    /**
     * context and shared must be non-null, because equals and hashCode call methods on them
     * directly and would throw a NullPointerException.
     */
    public final AmbientRenderContext context;
    public final float detailProtection;
    public final boolean ecoMode;
    public final float extendStrength;
    public final float ditherNoise;
    public final float glowMix;
    public final int sampleBudget;
    public final AmbientSharedShaderConfig shared;

    public AmbientFrameExtendShaderSpec(AmbientRenderContext context, AmbientSharedShaderConfig shared, int sampleBudget, float extendStrength, float detailProtection, float glowMix, float ditherNoise, boolean ecoMode) {
        this.context = context;
        this.shared = shared;
        this.sampleBudget = sampleBudget;
        this.extendStrength = extendStrength;
        this.detailProtection = detailProtection;
        this.glowMix = glowMix;
        this.ditherNoise = ditherNoise;
        this.ecoMode = ecoMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbientFrameExtendShaderSpec)) {
            return false;
        }
        AmbientFrameExtendShaderSpec other = (AmbientFrameExtendShaderSpec) obj;
        // The floats are compared with Float.compare, so a NaN strength equals another NaN, while
        // 0.0f and -0.0f count as different.
        return this.context.equals(other.context) && this.shared.equals(other.shared) && this.sampleBudget == other.sampleBudget && Float.compare(this.extendStrength, other.extendStrength) == 0 && Float.compare(this.detailProtection, other.detailProtection) == 0 && Float.compare(this.glowMix, other.glowMix) == 0 && Float.compare(this.ditherNoise, other.ditherNoise) == 0 && this.ecoMode == other.ecoMode;
    }

    @Override
    public final int hashCode() {
        // The seed is the context hash times 31 plus the shared hash, all times 31. sampleBudget,
        // extendStrength, detailProtection, glowMix and ditherNoise are then passed in turn to the
        // helper, each with the running value and 31. The ecoMode hash is added last, and the
        // field order matches equals.
        return Boolean.hashCode(this.ecoMode) + IntIntPair$$ExternalSyntheticOutline0.m(this.ditherNoise, IntIntPair$$ExternalSyntheticOutline0.m(this.glowMix, IntIntPair$$ExternalSyntheticOutline0.m(this.detailProtection, IntIntPair$$ExternalSyntheticOutline0.m(this.extendStrength, IntIntPair$$ExternalSyntheticOutline0.m(this.sampleBudget, (this.shared.hashCode() + (this.context.hashCode() * 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output reads AmbientFrameExtendShaderSpec(context=..., ..., ecoMode=...), and nested
        // objects print through their own toString.
        StringBuilder sb = new StringBuilder("AmbientFrameExtendShaderSpec(context=");
        sb.append(this.context);
        sb.append(", shared=");
        sb.append(this.shared);
        sb.append(", sampleBudget=");
        sb.append(this.sampleBudget);
        sb.append(", extendStrength=");
        sb.append(this.extendStrength);
        sb.append(", detailProtection=");
        sb.append(this.detailProtection);
        sb.append(", glowMix=");
        sb.append(this.glowMix);
        sb.append(", ditherNoise=");
        sb.append(this.ditherNoise);
        sb.append(", ecoMode=");
        sb.append(this.ecoMode);
        sb.append(")");
        return sb.toString();
    }
}

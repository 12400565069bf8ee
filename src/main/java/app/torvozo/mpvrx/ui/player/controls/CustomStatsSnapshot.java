/*
 * Bundles one moment of player statistics into a single immutable value: file and render details,
 * frame and stream info, CPU, GPU and network load, battery and thermal readings, and session
 * totals. Most values arrive as preformatted text. Three floats and a network history list keep
 * the raw numbers as well. equals, hashCode and toString each walk the fields in the same
 * declaration order. Adding a field therefore means touching the constructor, all three methods
 * and every caller that builds a snapshot.
 */
package app.torvozo.mpvrx.ui.player.controls;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.util.List;

public final class CustomStatsSnapshot {
    public final String audio;
    public final String batteryPercentText;
    public final String batteryRateText;
    public final String batteryTempText;
    public final String batteryWattsText;
    public final String burnRateText;
    public final String cache;
    /**
     * Kept as a raw number next to the text fields. equals compares it with Float.compare rather
     * than ==.
     */
    public final float cpuPercent;
    public final String decoderEfficiencyText;
    public final String droppedFrames;
    public final String estRemainingPlaybackText;
    public final float gpuEstimatePercent;
    public final String fileName;
    public final String fps;
    public final String hdrActive;
    /**
     * An untyped list compared with List.equals, so two histories match only when they hold equal
     * elements in the same order.
     */
    public final List networkHistory;
    public final float networkMbps;
    public final String networkText;
    public final String peakTempText;
    public final String renderContext;
    public final String sessionDrainText;
    public final String sessionPlayTimeText;
    public final String stallCountText;
    public final String tempRiseText;
    public final String thermalStateText;
    public final String totalDataConsumedText;
    public final String video;

    /**
     * All reference arguments must be non-null, because equals and hashCode dereference each one
     * without a check. The networkHistory list is stored as passed, so changes made to it later
     * show through equals, hashCode and toString.
     */
    public CustomStatsSnapshot(String fileName, String renderContext, String cache, String fps, String droppedFrames, String video, String audio, float cpuPercent, float gpuEstimatePercent, String networkText, float networkMbps, List networkHistory, String batteryPercentText, String batteryRateText, String batteryWattsText, String batteryTempText, String hdrActive, String sessionPlayTimeText, String decoderEfficiencyText, String thermalStateText, String peakTempText, String tempRiseText, String sessionDrainText, String burnRateText, String estRemainingPlaybackText, String totalDataConsumedText, String stallCountText) {
        this.fileName = fileName;
        this.renderContext = renderContext;
        this.cache = cache;
        this.fps = fps;
        this.droppedFrames = droppedFrames;
        this.video = video;
        this.audio = audio;
        this.cpuPercent = cpuPercent;
        this.gpuEstimatePercent = gpuEstimatePercent;
        this.networkText = networkText;
        this.networkMbps = networkMbps;
        this.networkHistory = networkHistory;
        this.batteryPercentText = batteryPercentText;
        this.batteryRateText = batteryRateText;
        this.batteryWattsText = batteryWattsText;
        this.batteryTempText = batteryTempText;
        this.hdrActive = hdrActive;
        this.sessionPlayTimeText = sessionPlayTimeText;
        this.decoderEfficiencyText = decoderEfficiencyText;
        this.thermalStateText = thermalStateText;
        this.peakTempText = peakTempText;
        this.tempRiseText = tempRiseText;
        this.sessionDrainText = sessionDrainText;
        this.burnRateText = burnRateText;
        this.estRemainingPlaybackText = estRemainingPlaybackText;
        this.totalDataConsumedText = totalDataConsumedText;
        this.stallCountText = stallCountText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CustomStatsSnapshot) {
                CustomStatsSnapshot snapshot = (CustomStatsSnapshot) o;
                // Float.compare treats NaN as equal to NaN, but 0.0f and -0.0f as different. A
                // cpuPercent of 0.0f therefore does not equal one of -0.0f, although 0.0f == -0.0f
                // is true.
                if (this.fileName.equals(snapshot.fileName) &&
                        this.renderContext.equals(snapshot.renderContext) &&
                        this.cache.equals(snapshot.cache) &&
                        this.fps.equals(snapshot.fps) &&
                        this.droppedFrames.equals(snapshot.droppedFrames) &&
                        this.video.equals(snapshot.video) &&
                        this.audio.equals(snapshot.audio) &&
                        Float.compare(this.cpuPercent, snapshot.cpuPercent) == 0 &&
                        Float.compare(this.gpuEstimatePercent, snapshot.gpuEstimatePercent) == 0 &&
                        this.networkText.equals(snapshot.networkText) &&
                        Float.compare(this.networkMbps, snapshot.networkMbps) == 0 &&
                        this.networkHistory.equals(snapshot.networkHistory) &&
                        this.batteryPercentText.equals(snapshot.batteryPercentText) &&
                        this.batteryRateText.equals(snapshot.batteryRateText) &&
                        this.batteryWattsText.equals(snapshot.batteryWattsText) &&
                        this.batteryTempText.equals(snapshot.batteryTempText) &&
                        this.hdrActive.equals(snapshot.hdrActive) &&
                        this.sessionPlayTimeText.equals(snapshot.sessionPlayTimeText) &&
                        this.decoderEfficiencyText.equals(snapshot.decoderEfficiencyText) &&
                        this.thermalStateText.equals(snapshot.thermalStateText) &&
                        this.peakTempText.equals(snapshot.peakTempText) &&
                        this.tempRiseText.equals(snapshot.tempRiseText) &&
                        this.sessionDrainText.equals(snapshot.sessionDrainText) &&
                        this.burnRateText.equals(snapshot.burnRateText) &&
                        this.estRemainingPlaybackText.equals(snapshot.estRemainingPlaybackText) &&
                        this.totalDataConsumedText.equals(snapshot.totalDataConsumedText) &&
                        this.stallCountText.equals(snapshot.stallCountText)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the first seven text fields, fileName through audio, in declaration order, each
        // passed with 31 to the helper. The order must follow equals so that equal snapshots
        // produce equal hashes.
        int textHash = Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.fileName.hashCode() * 31, 31, this.renderContext), 31, this.cache), 31, this.fps), 31, this.droppedFrames), 31, this.video), 31, this.audio);
        // cpuPercent enters here, after the text fields, through a separate helper taking the
        // float, the running hash and 31.
        int cpuHash = IntIntPair$$ExternalSyntheticOutline0.m(this.cpuPercent, textHash, 31);
        // gpuEstimatePercent joins through the float helper, then networkText through the string
        // helper, continuing the running value.
        int networkTextHash = Key$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(this.gpuEstimatePercent, cpuHash, 31), 31, this.networkText);
        // Continues with networkMbps, then networkHistory, the four battery strings and the
        // remaining session and thermal texts up to totalDataConsumedText. A field inserted into
        // equals needs a matching step at the same place here.
        int restHash = Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(this.networkMbps, networkTextHash, 31), 31, this.networkHistory), 31, this.batteryPercentText), 31, this.batteryRateText), 31, this.batteryWattsText), 31, this.batteryTempText), 31, this.hdrActive), 31, this.sessionPlayTimeText), 31, this.decoderEfficiencyText), 31, this.thermalStateText), 31, this.peakTempText), 31, this.tempRiseText), 31, this.sessionDrainText), 31, this.burnRateText), 31, this.estRemainingPlaybackText), 31, this.totalDataConsumedText);
        // stallCountText is not multiplied. Its hash is simply added to the accumulated value.
        return this.stallCountText.hashCode() + restHash;
    }

    @Override
    public final String toString() {
        // Writes each label followed by its value in declaration order. Floats print in
        // Float.toString form, so 12.5f shows as 12.5, and the list prints through its own
        // toString.
        StringBuilder sb = new StringBuilder("CustomStatsSnapshot(fileName=");
        sb.append(this.fileName);
        sb.append(", renderContext=");
        sb.append(this.renderContext);
        sb.append(", cache=");
        sb.append(this.cache);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", droppedFrames=");
        sb.append(this.droppedFrames);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", cpuPercent=");
        sb.append(this.cpuPercent);
        sb.append(", gpuEstimatePercent=");
        sb.append(this.gpuEstimatePercent);
        sb.append(", networkText=");
        sb.append(this.networkText);
        sb.append(", networkMbps=");
        sb.append(this.networkMbps);
        sb.append(", networkHistory=");
        sb.append(this.networkHistory);
        sb.append(", batteryPercentText=");
        sb.append(this.batteryPercentText);
        sb.append(", batteryRateText=");
        sb.append(this.batteryRateText);
        sb.append(", batteryWattsText=");
        sb.append(this.batteryWattsText);
        sb.append(", batteryTempText=");
        sb.append(this.batteryTempText);
        sb.append(", hdrActive=");
        sb.append(this.hdrActive);
        sb.append(", sessionPlayTimeText=");
        sb.append(this.sessionPlayTimeText);
        sb.append(", decoderEfficiencyText=");
        sb.append(this.decoderEfficiencyText);
        sb.append(", thermalStateText=");
        sb.append(this.thermalStateText);
        sb.append(", peakTempText=");
        sb.append(this.peakTempText);
        sb.append(", tempRiseText=");
        sb.append(this.tempRiseText);
        sb.append(", sessionDrainText=");
        sb.append(this.sessionDrainText);
        sb.append(", burnRateText=");
        sb.append(this.burnRateText);
        sb.append(", estRemainingPlaybackText=");
        sb.append(this.estRemainingPlaybackText);
        sb.append(", totalDataConsumedText=");
        sb.append(this.totalDataConsumedText);
        sb.append(", stallCountText=");
        // The stallCountText value and the closing parenthesis follow the last label appended
        // above. If fields are reordered, keep each label paired with its value.
        return IntIntPair$$ExternalSyntheticOutline0.m(sb, this.stallCountText, ")");
    }
}

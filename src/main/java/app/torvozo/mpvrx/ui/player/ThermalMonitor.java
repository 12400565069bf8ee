package app.torvozo.mpvrx.ui.player;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import kotlin.ranges.RangesKt;

/**
 * Reads device thermal headroom via {@link PowerManager#getThermalHeadroom(int)} (API 30+).
 *
 * Returns the headroom clamped to 0.0..1.0, or 1.0 on API &lt; 30 or if the call fails.
 */
public abstract class ThermalMonitor {

    /**
     * Every fallback returns 1.0, the top of the clamped range.
     */
    public static float getHeadroom(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return 1.0F;
        }
        try {
            // If this returns null, the call below throws inside the try and the method returns
            // 1.0.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // 10-second forecast window
            float headroom = pm.getThermalHeadroom(10);
            return Float.isNaN(headroom) ? 1.0F : RangesKt.coerceIn(headroom, 0.0F, 1.0F);
        } catch (Exception e) {
            // Device may not report thermal state
            Log.w("ThermalMonitor", "Thermal headroom unavailable: " + e.getMessage());
            return 1.0F;
        }
    }
}

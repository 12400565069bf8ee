/*
 * Process-wide signal that the media library changed: callers fire notifyChanged and collectors
 * observe the read-only changes flow.
 */
package app.torvozo.mpvrx.utils.media;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public abstract class MediaLibraryEvents {
    public static final SharedFlowImpl _changes;
    public static final SharedFlow changes;

    static {
        // Keeps only the latest pending change notification.
        _changes = (SharedFlowImpl) SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        changes = _changes;
    }

    public static void notifyChanged() {
        // With no replay and a one-slot buffer that drops the oldest, tryEmit never suspends or
        // fails; a busy collector sees at most one pending signal, and a signal sent with no
        // collectors is lost.
        _changes.tryEmit(Unit.INSTANCE);
    }
}

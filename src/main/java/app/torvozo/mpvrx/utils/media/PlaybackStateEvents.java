/*
 * Exposes a process-wide playback state event stream, keeping the mutable side for emitters and a
 * read-only view for collectors.
 */
package app.torvozo.mpvrx.utils.media;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public abstract class PlaybackStateEvents {
    public static final SharedFlowImpl _changes;
    public static final SharedFlow changes;

    static {
        // No replay, so new collectors see only later events; up to eight pending events are
        // buffered before the oldest is dropped.
        _changes = (SharedFlowImpl) SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);
        changes = _changes;
    }
}

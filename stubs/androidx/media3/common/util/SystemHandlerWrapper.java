// Stand-in for androidx.media3, which is not served here: a Handler wrapper whose messages are sent through a
// SystemMessage holder.
package androidx.media3.common.util;

import android.os.Handler;
import android.os.Message;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static SystemMessage obtainSystemMessage() {
        return new SystemMessage();
    }

    public static final class SystemMessage {
        public Message message;

        public void sendToTarget() {
            message.sendToTarget();
            message = null;
        }
    }
}

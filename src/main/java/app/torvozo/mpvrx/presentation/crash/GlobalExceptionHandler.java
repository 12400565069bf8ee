/*
 * Handles an uncaught exception by starting CrashActivity with the throwable's stack trace in the
 * string extra "exception", then ending the process.
 */
package app.torvozo.mpvrx.presentation.crash;

import android.content.Context;
import android.content.Intent;

import kotlin.ExceptionsKt;

public final class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;

    public GlobalExceptionHandler(Context context) {
        this.context = context;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // These getClass calls throw NullPointerException for a null thread or throwable before
        // any intent is built.
        thread.getClass();
        throwable.getClass();
        Intent intent = new Intent(this.context, (Class<?>) CrashActivity.class);
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.putExtra("exception", ExceptionsKt.stackTraceToString(throwable));
        this.context.startActivity(intent);
        System.exit(0);
        // This throw runs only if System.exit returns, which its message treats as impossible.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}

// Stand-in for guava's MoreExecutors.ScheduledListeningDecorator (package-private in the served guava): a scheduled
// executor service wrapped as a listening one; only its constructor is called.
package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledExecutorService;

public final class MoreExecutors$ScheduledListeningDecorator extends MoreExecutors$ListeningDecorator {
    public MoreExecutors$ScheduledListeningDecorator(ScheduledExecutorService delegate) {
        super(delegate);
    }
}

// Stand-in for guava's MoreExecutors.ListeningDecorator (package-private in the served guava, so the R8-form caller
// that names it by its binary name cannot reach it): an executor service wrapped as a listening one; only its
// constructor is called.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutorService;

public class MoreExecutors$ListeningDecorator {
    public final ExecutorService delegate;

    public MoreExecutors$ListeningDecorator(ExecutorService delegate) {
        this.delegate = delegate;
    }
}

package org.fenrorio.exception;

/**
 * Used to indicate a search timeout during a regex match operation.
 */
public final class TimeoutException extends InterruptedException {
    /**
     * Pinned so the serialized form does not depend on computed defaults.
     */
    private static final long serialVersionUID = 1L;
}

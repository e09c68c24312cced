package unnamed;

/**
 * Reports an uncaught exception of a thread.
 */
interface CrashReporter {
    void report(Thread thread, Throwable exception);
}

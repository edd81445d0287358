package app.subscriber;

/**
 * Empty queue subscription that remembers whether it was cancelled or disposed.
 */
public final class CancellableSubscription extends EmptyFuseableSubscription {
    /**
     * Indicates if the subscription has been cancelled.
     */
    public volatile boolean cancelled;


    /**
     * cancel and dispose set the same flag, so either one is enough.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }

    /**
     * Reads the volatile flag, so a cancel on another thread is seen.
     */
    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void dispose() {
        cancelled = true;
    }
}

package app.subscriber;

import org.reactivestreams.Subscription;

/**
 * Always-empty queue subscription; requesting and cancelling do nothing
 * and offering is not supported.
 */
public abstract class EmptyFuseableSubscription
        implements QueueFuseable, Subscription, FuseableSubscriber {
    /**
     * Throws on every call; this queue never accepts an element.
     */
    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * For example, mode 3 returns 2 and mode 1 returns 0.
     */
    @Override
    public final int requestFusion(int mode) {
        // only the mode bit 2 can be granted
        return mode & 2;
    }

    @Override
    public void cancel() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    /**
     * Always null, matching isEmpty, which always returns true.
     */
    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long n) {
    }
}

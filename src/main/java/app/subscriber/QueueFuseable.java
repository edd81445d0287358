package app.subscriber;

import io.reactivex.rxjava3.operators.SimpleQueue;

/**
 * Queue that supports requesting a fusion mode.
 */
public interface QueueFuseable extends SimpleQueue {
    /**
     * Returns the granted mode; EmptyFuseableSubscription grants only bit 2.
     */
    int requestFusion(int mode);
}

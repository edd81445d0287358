package app.subscriber;

/**
 * Queue that supports requesting a fusion mode.
 */
public interface QueueFuseable extends SimpleQueue {
    /**
     * Returns the granted mode; EmptyFuseableSubscription grants only bit 2.
     */
    int requestFusion(int mode);
}

package app.subscriber;

import app.disposables.Disposable;

/**
 * A {@link QueueFuseable} that can also be disposed.
 */
public interface FuseableSubscriber extends QueueFuseable, Disposable {
}

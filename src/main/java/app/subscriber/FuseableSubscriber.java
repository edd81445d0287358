package app.subscriber;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A {@link QueueFuseable} that can also be disposed.
 */
public interface FuseableSubscriber extends QueueFuseable, Disposable {
}

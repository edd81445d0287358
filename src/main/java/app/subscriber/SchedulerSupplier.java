package app.subscriber;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Interface indicating that implementors provide a scheduler.
 */
public interface SchedulerSupplier {

    /**
     * Each implementor decides which scheduler it returns.
     */
    Scheduler getScheduler();
}

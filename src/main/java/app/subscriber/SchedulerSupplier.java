package app.subscriber;

import app.reactive.Scheduler;

/**
 * Interface indicating that implementors provide a scheduler.
 */
public interface SchedulerSupplier {

    /**
     * Each implementor decides which scheduler it returns.
     */
    Scheduler getScheduler();
}

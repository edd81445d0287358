package app.coroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Gives access to the marker object that signals a suspended coroutine.
 */
public abstract class CoroutineSupport {
    /**
     * Returns the same shared marker object on every call.
     */
    public static final Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

package app.subscriber;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Represents a supplier of a single, scalar value.
 */
public interface ScalarSupplier extends Supplier {
    /**
     * Overrides get only to restate it for a single scalar value.
     */
    @Override
    Object get();
}

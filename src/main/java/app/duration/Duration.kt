package app.duration

import kotlin.time.DurationUnit

/**
 * Durations are handled as raw [Long] values: the amount is kept in the upper bits and the
 * lowest bit tells the storage unit (0 for nanoseconds, 1 for milliseconds).
 */
sealed class Duration : Comparable<Duration> {

    companion object {

        /** The raw value of a zero duration. */
        @JvmField
        val ZERO: Long = checkRawValue(0L)

        /** The raw value of the positive infinite duration. */
        @JvmField
        val INFINITE: Long = toMillisDuration(MAX_MILLIS)

        /** The raw value of the negative infinite duration. */
        @JvmField
        val NEG_INFINITE: Long = toMillisDuration(-MAX_MILLIS)

        /**
         * Returns [rawValue] unchanged; when assertions are enabled, first checks that its amount
         * is in range for its storage unit.
         */
        @JvmStatic
        fun checkRawValue(rawValue: Long): Long {
            if (assertionsEnabled) {
                if (isInNanos(rawValue)) {
                    if (value(rawValue) !in -MAX_NANOS..MAX_NANOS) {
                        throw AssertionError("${value(rawValue)} ns is out of nanoseconds range")
                    }
                } else {
                    if (value(rawValue) !in -MAX_MILLIS..MAX_MILLIS) {
                        throw AssertionError("${value(rawValue)} ms is out of milliseconds range")
                    }
                    // A millisecond amount small enough for the nanosecond range must be stored in
                    // nanoseconds. This gives each duration a single raw form.
                    if (value(rawValue) in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                        throw AssertionError("${value(rawValue)} ms is denormalized")
                    }
                }
            }
            return rawValue
        }

        /**
         * Returns the whole number of this duration expressed in the specified duration [unit].
         * Infinite durations map to `Long.MAX_VALUE` and `Long.MIN_VALUE`.
         */
        @JvmStatic
        fun toLong(rawValue: Long, unit: DurationUnit): Long =
            if (rawValue == INFINITE) Long.MAX_VALUE
            else if (rawValue == NEG_INFINITE) Long.MIN_VALUE
            else convertDurationUnit(value(rawValue), storageUnit(rawValue), unit)

        /**
         * Returns this duration as the number of seconds.
         */
        @JvmStatic
        fun inWholeSeconds(rawValue: Long): Long =
            toLong(rawValue, DurationUnit.SECONDS)

        @JvmStatic
        fun storageUnit(rawValue: Long): DurationUnit =
            if (isInNanos(rawValue)) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS

        /**
         * The arithmetic shift keeps the sign. For example, raw 7 gives 3 (milliseconds) and raw
         * -6 gives -3 (nanoseconds).
         */
        @JvmStatic
        fun value(rawValue: Long): Long =
            rawValue shr 1

        /**
         * Only the lowest bit matters, so narrowing to Int first does not change the result.
         */
        @JvmStatic
        fun isInNanos(rawValue: Long): Boolean =
            (rawValue.toInt() and 1) == 0
    }
}

package app.duration

import kotlin.time.DurationUnit

internal const val MAX_NANOS = 4611686018426999999L
internal const val MAX_MILLIS = 4611686018427387903L
internal const val MAX_NANOS_IN_MILLIS = 4611686018426L

internal val assertionsEnabled: Boolean = Duration::class.java.desiredAssertionStatus()

/**
 * The left shift leaves the low bit clear, which marks nanoseconds. The amount must stay within
 * ±MAX_NANOS for the shift to keep its sign.
 */
fun durationOfNanos(normalNanos: Long): Long =
    Duration.checkRawValue(normalNanos shl 1)

/**
 * The +1 sets the millisecond tag. For example, 5 ms becomes raw 11.
 */
fun durationOfMillis(normalMillis: Long): Long =
    Duration.checkRawValue((normalMillis shl 1) + 1)

fun toMillisDuration(normalMillis: Long): Long =
    durationOfMillis(normalMillis)

/**
 * Returns the raw duration value of this [Int] number of the specified [unit].
 */
fun Int.toDuration(unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) // shortcut
        /**
         * Units up to seconds take this path without a range check on the Int amount.
         */
        durationOfNanos(convertDurationUnitSaturated(this.toLong(), unit, DurationUnit.NANOSECONDS))
    else
        this.toLong().toDuration(unit)

/**
 * Returns the raw duration value of this [Long] number of the specified [unit].
 * Values too large for nanoseconds are stored in milliseconds, clamped to the millisecond range.
 */
fun Long.toDuration(unit: DurationUnit): Long {
    // The largest amount of unit that still fits in nanoseconds. For seconds this is 4611686018.
    val maxNsInUnit: Long = convertDurationUnitSaturated(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNsInUnit..maxNsInUnit) {
        durationOfNanos(convertDurationUnitSaturated(this, unit, DurationUnit.NANOSECONDS))
    } else {
        val valueInMillis = convertDurationUnit(this, unit, DurationUnit.MILLISECONDS)
        // Amounts beyond the millisecond range are clamped, so they become INFINITE or
        // NEG_INFINITE.
        durationOfMillis(valueInMillis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }
}

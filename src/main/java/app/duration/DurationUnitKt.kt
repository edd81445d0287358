/*
 * Converts Long amounts between DurationUnit values through TimeUnit.convert, which truncates
 * toward zero and clamps overflow to Long bounds.
 */
package app.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

internal fun convertDurationUnitSaturated(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

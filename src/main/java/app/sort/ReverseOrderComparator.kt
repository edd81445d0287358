/*
 * Orders comparables opposite to their compareTo; reversed returns the natural-order singleton.
 */
package app.sort

import java.util.Comparator

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    override fun reversed() = NaturalOrderComparator
}

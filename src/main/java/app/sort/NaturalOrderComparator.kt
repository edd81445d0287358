/*
 * Orders comparables by their own compareTo; reversed returns the matching reverse singleton.
 */
package app.sort

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed() = ReverseOrderComparator
}

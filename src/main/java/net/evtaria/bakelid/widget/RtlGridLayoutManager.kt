package net.evtaria.bakelid.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager whose rows always run right to left, whatever the layout direction.
 */
class RtlGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun isLayoutRTL(): Boolean = true
}

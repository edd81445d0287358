/*
 * Draws a centred status overlay that shows one of: a tinted spinner, a message with a retry
 * button, an optional caller-supplied empty view, or nothing. Every constructor builds the child
 * views at once and ends in the loading state, so the setters can dereference the children without
 * checks. Callers drive it through setStatus with the companion codes, and the content code hides
 * the whole layout rather than its children. Text, colour, typeface and the retry listener can be
 * changed at any time after construction.
 */
package net.evtaria.bakelid.widget

import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import app.core.BrowserHelper
import app.core.TypefaceCache
import net.evtaria.bakelid.R

class ProgressLayout : RelativeLayout {
    /**
     * Optional view supplied by the caller. When it is set, the empty and failure states show it
     * in place of the built-in text and retry button.
     */
    var mEmptyView: View? = null
    var emptyText: TextView? = null
    /**
     * True only after STATUS_LOADING; every other known status sets it back to false.
     */
    var loading = false
    var progressBar: ProgressBar? = null
    var retryButton: TextView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // 40dp converted to pixels for the square spinner, e.g. 80px at a display density of 2.0.
        // The conversion truncates.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40f, this.resources.displayMetrics
        ).toInt()
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, this.resources.displayMetrics
        ).toInt()
        progressBar = ProgressBar(context)
        var lp = LayoutParams(size, size)
        lp.addRule(CENTER_IN_PARENT)
        progressBar!!.layoutParams = lp
        progressBar!!.isIndeterminate = true
        // Tints the indeterminate drawable with the primary colour. SRC_ATOP keeps the drawable's
        // own shape and alpha.
        progressBar!!.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.getColor(R.color.primary),
                BlendModeCompat.SRC_ATOP
            )
        )
        addView(progressBar)
        // Vertical stack holding the message above the retry button. It is centred in the same
        // spot as the spinner, but setStatus never shows the spinner together with either of them.
        val container = LinearLayout(context)
        lp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(CENTER_IN_PARENT)
        container.layoutParams = lp
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL
        addView(container)
        emptyText = TextView(context)
        var blp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        blp.setMargins(margin, margin, margin, margin)
        emptyText!!.layoutParams = blp
        emptyText!!.gravity = Gravity.CENTER_HORIZONTAL
        emptyText!!.text = getContext().getString(R.string.no_item)
        emptyText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        emptyText!!.setTextColor(ContextCompat.getColor(context, R.color.font_one))
        // Places the empty icon to the right of the message text.
        emptyText!!.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_empty_24dp,
            0
        )
        emptyText!!.compoundDrawablePadding = BrowserHelper.dpToPx(8f, context)
        container.addView(emptyText)
        retryButton = TextView(context)
        // Fixed 40dp height with wrapped width. Padding is applied only on the sides, so the text
        // stays vertically centred by gravity.
        blp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            BrowserHelper.dpToPx(40f, context)
        )
        retryButton!!.layoutParams = blp
        retryButton!!.text = getContext().getString(R.string.retry)
        retryButton!!.gravity = Gravity.CENTER
        retryButton!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        retryButton!!.setTextColor(ContextCompat.getColor(context, R.color.font_one))
        val horizontalPadding = BrowserHelper.dpToPx(16f, context)
        retryButton!!.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        retryButton!!.setOnClickListener {
            Toast.makeText(
                context,
                "Not implemented",
                Toast.LENGTH_SHORT
            ).show()
        }
        // The two backgrounds differ only in their last argument. The state list uses the first
        // one when the button is pressed and the second one otherwise.
        val pressedBackground = BrowserHelper.createDrawable(
            context,
            R.color.font_two,
            20,
            1
        )
        val normalBackground = BrowserHelper.createDrawable(
            context,
            R.color.font_two,
            20,
            0
        )
        ViewCompat.setBackground(
            retryButton!!,
            BrowserHelper.createStateList(
                pressedBackground,
                normalBackground,
                null,
                null
            )
        )
        // At this point the message and the button get different typefaces; setTypeface later
        // overwrites both with the same one.
        val typeface = TypefaceCache.getTypeface(context, 2)
        emptyText!!.typeface = typeface
        retryButton!!.typeface = ResourcesCompat.getFont(context, R.font.yekan_bakh_regular_fa)
        container.addView(retryButton)
        // Starts visible with the spinner, so the layout shows loading until the caller reports a
        // result.
        setStatus(STATUS_LOADING)
    }

    /**
     * Takes a colour resource id, not a colour int, and applies it to both the message and the
     * retry button.
     */
    fun setEmptyTextColor(color: Int) {
        val c = ContextCompat.getColor(context, color)
        emptyText!!.setTextColor(c)
        retryButton!!.setTextColor(c)
    }

    /**
     * Removes the previous custom view before adding the new one, so at most one is attached.
     * Passing null only removes it.
     */
    fun setEmptyView(emptyView: View?) {
        if (this.mEmptyView != null) {
            removeView(this.mEmptyView)
        }
        this.mEmptyView = emptyView
        if (emptyView != null) {
            addView(emptyView)
        }
    }

    /**
     * A code outside the four constants matches no branch and leaves everything unchanged,
     * including loading.
     */
    fun setStatus(status: Int) {
        when (status) {
            STATUS_LOADING -> {
                loading = true
                visibility = VISIBLE
                progressBar!!.visibility = VISIBLE
                emptyText!!.visibility = GONE
                retryButton!!.visibility = GONE
                if (mEmptyView != null) {
                    mEmptyView!!.visibility = GONE
                }
            }

            STATUS_CONTENT -> {
                loading = false
                // Only the layout itself is hidden; the children keep their visibility until the
                // next status resets it.
                visibility = GONE
            }

            // Empty and failure differ only in the built-in case: failure also shows the retry
            // button.
            STATUS_EMPTY -> {
                loading = false
                visibility = VISIBLE
                progressBar!!.visibility = GONE
                if (mEmptyView != null) {
                    mEmptyView!!.visibility = VISIBLE
                    emptyText!!.visibility = GONE
                    retryButton!!.visibility = GONE
                } else {
                    emptyText!!.visibility = VISIBLE
                    retryButton!!.visibility = GONE
                }
            }

            STATUS_FAILURE -> {
                loading = false
                visibility = VISIBLE
                progressBar!!.visibility = GONE
                if (mEmptyView != null) {
                    mEmptyView!!.visibility = VISIBLE
                    emptyText!!.visibility = GONE
                    retryButton!!.visibility = GONE
                } else {
                    emptyText!!.visibility = VISIBLE
                    retryButton!!.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * The message replaces the text for this and all later statuses. A null or empty message hides
     * the text even in the empty or failure state, and a non-empty one shows it even after
     * loading, e.g. setStatus(STATUS_LOADING, "Wait") shows the spinner and the text together.
     */
    fun setStatus(status: Int, message: String?) {
        this.setStatus(status)
        emptyText!!.text = message
        emptyText!!.visibility = if (TextUtils.isEmpty(message)) GONE else VISIBLE
    }

    fun setTypeface(typeface: Typeface?) {
        retryButton!!.typeface = typeface
        emptyText!!.typeface = typeface
    }

    /**
     * Replaces both the default label and the default click handler set in initViews.
     */
    fun setRetryButton(retryStr: String?, listener: OnClickListener?) {
        retryButton!!.text = retryStr
        retryButton!!.setOnClickListener(listener)
    }

    fun setOnRetryButtonListener(listener: OnClickListener?) {
        retryButton!!.setOnClickListener(listener)
    }

    companion object {
        // Values accepted by setStatus
        const val STATUS_FAILURE = -1
        const val STATUS_LOADING = 0
        const val STATUS_CONTENT = 1
        const val STATUS_EMPTY = 2
    }
}

/*
 * Builds rows of views in code and appends them to the root LinearLayout passed in. It can add a
 * title row with an arrow and icon, or one of three phone-row layouts: deletable, callable and
 * summary. Each method makes its own LayoutParams from dp sizes converted by BrowserHelper, fonts
 * from TypefaceCache and backgrounds from DrawableLoader, then adds the views, so rows appear in
 * the order the methods are called. The builder keeps no state beyond the context and root layout.
 * Every phone row turns the type string into a localized label and stores the number or type in
 * view tags.
 */
package app.ui.listing

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.TypefaceCache
import net.evtaria.bakelid.R
import androidx.core.content.ContextCompat

/** Builds title rows and phone rows inside the root layout. */
class PhoneRowBuilder(
    private val context: Context,
    private val rootLayout: LinearLayout,
) {
    /**
     * Adds a 48dp title row with a 16dp bottom margin. iconRes is the right-hand compound
     * drawable resource id, and 0 leaves that side empty.
     */
    fun addTitleRow(title: String, iconRes: Int) {
        // Sizes are converted to pixels from the context's density on every call, and nothing is
        // cached between rows.
        val h = BrowserHelper.instance.dpToPx(48f, context)
        val m = BrowserHelper.instance.dpToPx(16f, context)
        val p = BrowserHelper.instance.dpToPx(8f, context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
        lp.gravity = Gravity.CENTER
        lp.bottomMargin = m

        // The same LayoutParams object is set on the view and also passed to addView, so the
        // height, centering and bottom margin all come from that one object.
        rootLayout.addView(
            TextView(context).also {
                it.layoutParams = lp
                it.background = DrawableLoader.instance.getDrawable(context, R.drawable.custom_shape_full_gary)
                it.typeface = TypefaceCache.provider.getTypeface(context, 2)
                it.gravity = Gravity.CENTER or Gravity.RIGHT
                it.compoundDrawablePadding = p
                it.setPadding(p, 0, p, 0)
                it.text = title
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Only this one literal title gets a red text color and a red left arrow, while
                // every other title gets the secondary color and the plain arrow. In both cases
                // the left drawable is an arrow and the right one is iconRes.
                if (title == "خروج") {
                    it.setTextColor(ContextCompat.getColor(context, R.color.A12))
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_arrow_left, 0, iconRes, 0)
                } else {
                    it.setTextColor(ContextCompat.getColor(context, R.color.secondary))
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_left, 0, iconRes, 0)
                }
            },
            lp,
        )
    }

    /**
     * Adds a 48dp row with a 16dp bottom margin. The row holds a delete icon followed by a
     * gray-outlined box that shows the number next to its type label.
     */
    fun addDeletablePhoneRow(phone: String, type: String) {
        val h = BrowserHelper.instance.dpToPx(48f, context)
        val m = BrowserHelper.instance.dpToPx(16f, context)
        val p = BrowserHelper.instance.dpToPx(8f, context)
        // A zero width combined with weight 1 further down lets the label take whatever width the
        // phone text leaves inside the box.
        val w2 = BrowserHelper.instance.dpToPx(0f, context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
        lp.bottomMargin = m

        val mainRow = LinearLayout(context).also {
            it.layoutParams = lp
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
        }
        rootLayout.addView(mainRow, lp)

        // The delete icon has no left padding. Its tag is a one-entry JsonObject that maps the
        // type to the number, for example {"fax": phone}, so code holding the icon can tell which
        // number it belongs to.
        val deleteImg = ImageView(context).also {
            it.setPadding(0, p, p, p)
            it.setImageResource(R.drawable.ic_delete)
            val js = JsonObject()
            js.addProperty(type, phone)
            it.tag = js
        }
        mainRow.addView(deleteImg)

        val rv = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
        val rightRow = LinearLayout(context).also {
            it.layoutParams = rv
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
            it.background = DrawableLoader.instance.getDrawable(context, R.drawable.custom_shape_full_stroke_gary)
        }
        // The box is added after the icon, so in this horizontal row it sits to the icon's right.
        mainRow.addView(rightRow, rv)

        val phoneLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val phoneTV = TextView(context).also {
            it.layoutParams = phoneLp
            it.typeface = TypefaceCache.provider.getTypeface(context, 2)
            it.setPadding(p, 0, p, 0)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            it.gravity = Gravity.CENTER
            it.text = phone
            // The number view keeps the raw type string as its tag, separate from the localized
            // label shown beside it.
            it.tag = type
        }
        rightRow.addView(phoneTV, phoneLp)

        val rightLp = LinearLayout.LayoutParams(w2, LinearLayout.LayoutParams.MATCH_PARENT)
        rightLp.weight = 1f
        val inRow = TextView(context).also {
            it.layoutParams = rightLp
            it.typeface = TypefaceCache.provider.getTypeface(context, 2)
            it.setPadding(p, 0, p, 0)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            it.gravity = Gravity.CENTER or Gravity.RIGHT
            // Only mobile, fax and phone map to a string resource. Any other type leaves the label
            // blank, but the row is still added.
            it.text = when (type) {
                "mobile" -> context.getString(R.string.mobile_number_title)
                "fax" -> context.getString(R.string.fax_number_title)
                "phone" -> context.getString(R.string.phone_number_title)
                else -> ""
            }
        }
        rightRow.addView(inRow, rightLp)
    }

    /**
     * Adds a borderless 48dp row with the number, its type label and a call icon, followed by a
     * 1dp divider. There is no margin between rows.
     */
    fun addCallPhoneRow(phone: String, type: String) {
        val h = BrowserHelper.instance.dpToPx(48f, context)
        val q = BrowserHelper.instance.dpToPx(24f, context)
        val p = BrowserHelper.instance.dpToPx(8f, context)
        val w2 = BrowserHelper.instance.dpToPx(0f, context)
        val d = BrowserHelper.instance.dpToPx(1f, context)

        val mainLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
        val mainRow = LinearLayout(context).also {
            it.layoutParams = mainLp
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
            // The row's tag holds the phone string, so the whole row identifies its number.
            it.tag = phone
        }
        rootLayout.addView(mainRow, mainLp)

        val phoneLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val phone1 = TextView(context).also {
            it.layoutParams = phoneLp
            it.typeface = TypefaceCache.provider.getTypeface(context, 3)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(ContextCompat.getColor(context, R.color.font_one))
            it.gravity = Gravity.CENTER
            it.text = phone
        }
        mainRow.addView(phone1, phoneLp)

        val rh = LinearLayout.LayoutParams(w2, LinearLayout.LayoutParams.MATCH_PARENT)
        rh.weight = 1f
        val rhTv = TextView(context).also {
            it.layoutParams = rh
            it.typeface = TypefaceCache.provider.getTypeface(context, 3)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.setTextColor(ContextCompat.getColor(context, R.color.font_two))
            it.gravity = Gravity.CENTER or Gravity.RIGHT
            it.text = when (type) {
                "mobile" -> context.getString(R.string.mobile_number_title)
                "fax" -> context.getString(R.string.fax_number_title)
                "phone" -> context.getString(R.string.phone_number_title)
                else -> ""
            }
        }
        mainRow.addView(rhTv, rh)

        // The call icon is a fixed 24dp square kept 8dp from the label by its start margin. It is
        // added last, after the weighted label.
        val iconLp = LinearLayout.LayoutParams(q, q).also { it.marginStart = p }
        val imgIcon = ImageView(context).also {
            it.layoutParams = iconLp
            it.setImageResource(R.drawable.ic_another_call_calling)
        }
        mainRow.addView(imgIcon, iconLp)

        // The divider is a separate 1dp-tall child of the root layout added after the row, so each
        // call adds two views to the root.
        val v = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, d)
        val view = LinearLayout(context).also {
            it.background = DrawableLoader.instance.getDrawable(context, R.color.natural_one)
            it.layoutParams = v
            it.orientation = LinearLayout.HORIZONTAL
        }
        rootLayout.addView(view, v)
    }

    /**
     * Adds a gray-filled 48dp row with a 16dp bottom margin, showing the number and a type label
     * that carries the call icon. Unlike the deletable row, it has no delete icon and no tag on
     * the number view.
     */
    fun addPhoneSummaryRow(phone: String, type: String) {
        val h = BrowserHelper.instance.dpToPx(48f, context)
        val m = BrowserHelper.instance.dpToPx(16f, context)
        val p = BrowserHelper.instance.dpToPx(8f, context)
        val w2 = BrowserHelper.instance.dpToPx(0f, context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h)
        lp.bottomMargin = m

        val mainRow = LinearLayout(context).also {
            it.layoutParams = lp
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
            it.background = DrawableLoader.instance.getDrawable(context, R.drawable.custom_shape_full_gary)
            // As in the call row, the phone string is stored as the row's tag.
            it.tag = phone
        }
        rootLayout.addView(mainRow, lp)

        val phoneLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val phoneTV = TextView(context).also {
            it.layoutParams = phoneLp
            it.typeface = TypefaceCache.provider.getTypeface(context, 2)
            it.setPadding(p, 0, p, 0)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            it.gravity = Gravity.CENTER
            it.text = phone
        }
        mainRow.addView(phoneTV, phoneLp)

        val rightLp = LinearLayout.LayoutParams(w2, LinearLayout.LayoutParams.MATCH_PARENT)
        rightLp.weight = 1f
        val inRow = TextView(context).also {
            it.layoutParams = rightLp
            it.typeface = TypefaceCache.provider.getTypeface(context, 2)
            it.setPadding(p, 0, p, 0)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            it.gravity = Gravity.CENTER or Gravity.RIGHT
            it.compoundDrawablePadding = p
            // The call icon here is a compound drawable on the label rather than a separate
            // ImageView, spaced from the text by the 8dp drawable padding.
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_another_call_calling, 0)
            it.text = when (type) {
                "mobile" -> context.getString(R.string.mobile_number_title)
                "fax" -> context.getString(R.string.fax_number_title)
                "phone" -> context.getString(R.string.phone_number_title)
                else -> ""
            }
        }
        mainRow.addView(inRow, rightLp)
    }
}

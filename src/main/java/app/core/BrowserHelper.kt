package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.evtaria.bakelid.G
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Small helpers for intents, numbers, dates and views shared by the screens.
 */
object BrowserHelper {
    val instance get() = this

    /**
     * Opens the url, in the given app when pkg is not empty and that app is installed.
     */
    fun openUrl(context: Context, url: String, pkg: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (pkg.isNotEmpty()) intent.setPackage(pkg)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (pkg.isEmpty()) return
            intent.setPackage(null)
            try {
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun dialNumber(context: Context, number: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * The app's version code, sent to the server to look up updates; null if it cannot be read.
     */
    fun getRequestId(context: Context): Int? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (_: Exception) {
        null
    }

    /**
     * Persian and Arabic-Indic digits become ASCII digits; every other character is kept.
     */
    fun toEnglishDigits(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            out.append(
                when (c) {
                    in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                    in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                    else -> c
                }
            )
        }
        return out.toString()
    }

    /**
     * The first run of digits in a message, or an empty string when there is none.
     */
    fun extractCode(message: String): String =
        Regex("[0-9]+").find(toEnglishDigits(message))?.value ?: ""

    fun currentLocale(): Locale = Locale.getDefault()

    /**
     * Groups thousands with commas, for example 1500000.0 gives "1,500,000". With currency, the
     * app's currency from the settings follows the number.
     */
    fun formatNumber(number: Double, currency: Boolean): String {
        val text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(number)
        val unit = G.settings?.data?.appCurrency
        return if (currency && !unit.isNullOrEmpty()) "$text $unit" else text
    }

    fun formatAmount(number: Double, currency: Boolean): String = formatNumber(number, currency)

    /**
     * Reads "yyyy-MM-dd" with an optional "'T'HH:mm:ss" part; null when the text does not parse.
     */
    fun parseDate(date: String): Calendar? {
        val pattern = if (date.contains('T')) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd"
        return try {
            val parsed = SimpleDateFormat(pattern, Locale.US).parse(date) ?: return null
            Calendar.getInstance().apply { time = parsed }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Shows a server date as "yyyy/MM/dd", with " HH:mm" when withTime is set. Null gives an
     * empty string, and text that does not parse is shown as it came.
     */
    fun formatDate(date: String?, withTime: Boolean): String {
        if (date == null) return ""
        val calendar = parseDate(date.take(19)) ?: return date
        val pattern = if (withTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd"
        return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns its file Uri, or null on
     * failure.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri? = try {
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        Uri.fromFile(file)
    } catch (_: Exception) {
        null
    }

    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * A rounded rectangle outlined in the colour, and filled with it when filled is 1.
     */
    fun createDrawable(context: Context, colorRes: Int, radiusDp: Int, filled: Int): Drawable {
        val color = ContextCompat.getColor(context, colorRes)
        val drawable = GradientDrawable()
        drawable.cornerRadius = dpToPx(radiusDp.toFloat(), context).toFloat()
        drawable.setStroke(dpToPx(1f, context), color)
        drawable.setColor(if (filled == 1) color else 0)
        return drawable
    }

    /**
     * Pressed, normal, focused and disabled backgrounds; a null one is left out.
     */
    fun createStateList(pressed: Drawable?, normal: Drawable?, focused: Drawable?, disabled: Drawable?): StateListDrawable {
        val states = StateListDrawable()
        pressed?.let { states.addState(intArrayOf(android.R.attr.state_pressed), it) }
        focused?.let { states.addState(intArrayOf(android.R.attr.state_focused), it) }
        disabled?.let { states.addState(intArrayOf(-android.R.attr.state_enabled), it) }
        normal?.let { states.addState(intArrayOf(), it) }
        return states
    }

    /**
     * Lays the text out right to left when it holds any right-to-left character, so Persian and
     * English titles both start at their reading side.
     */
    fun applyRtl(textView: TextView) {
        textView.textDirection = View.TEXT_DIRECTION_ANY_RTL
    }

    fun adjustTextView(textView: TextView) = applyRtl(textView)

    /**
     * Sets the regular Persian typeface and the text direction.
     */
    fun setDefaultFont(textView: TextView) {
        textView.typeface = TypefaceCache.getTypeface(textView.context, 1)
        applyRtl(textView)
    }
}

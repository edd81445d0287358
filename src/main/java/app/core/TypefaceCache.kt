/*
 * Maps a small numeric font id to a bundled font asset, caches each loaded typeface in a shared
 * table, and applies it to text views or text input layouts. The apply helpers call getTypeface,
 * which calls loadTypeface, so all of them share one cache.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Hashtable

abstract class TypefaceCache {
    companion object TypefaceProvider {
        val provider get() = this
        private val fontTable: Hashtable<String, Typeface?> = Hashtable<String, Typeface?>()

        fun getTypeface(context: Context, id: Int): Typeface? {
            // Ids 1 to 6 each name one asset, and any other id returns null without touching the
            // cache; for example, 2 loads fonts/Yekan_Bakh_Medium_Fa.ttf.
            val assetPath = when (id) {
                1 -> "Yekan_Bakh_Regular_Fa"
                2 -> "Yekan_Bakh_Medium_Fa"
                3 -> "Yekan_Bakh_Bold_Fa"
                4 -> "Yekan_Bakh_Regular_En"
                5 -> "Yekan_Bakh_Medium_En"
                6 -> "Yekan_Bakh_Bold_En"
                else -> null
            }
            return if (assetPath != null) loadTypeface(context, assetPath) else null
        }

        fun loadTypeface(context: Context, assetName: String): Typeface? {
            // The lock stops two threads from both creating the same typeface. If creation throws,
            // nothing is stored and the next call retries.
            synchronized(fontTable) {
                if (!fontTable.containsKey(assetName)) {
                    val typeface = Typeface.createFromAsset(context.assets, String.format("fonts/%s.ttf", assetName))
                    fontTable.put(assetName, typeface)
                }
                return fontTable.get(assetName)
            }
        }

        fun applyTypeface(
            context: Context?,
            supported_font_id: Int,
            vararg text_views: TextView
        ) {
            for (text_view: TextView in text_views) {
                // A null context or an unknown id yields a null typeface, which resets the view to
                // its default font.
                val typeface =
                    if (context != null)
                        getTypeface(
                            context,
                            supported_font_id
                        )
                    else
                        null
                text_view.setTypeface(typeface)
            }
        }

        fun applyTypefaceToLayouts(
            context: Context?,
            supported_font_id: Int,
            vararg layouts: TextInputLayout
        ) {
            for (layout in layouts) {
                val typeface =
                    if (context != null)
                        getTypeface(
                            context,
                            supported_font_id
                        )
                    else
                        null
                layout.setTypeface(typeface)
            }
        }
    }
}

/*
 * Loads a drawable resource by trying three loaders in turn and returning the first result.
 * Callers get one entry point that still works for resources the earlier loaders reject.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object DrawableLoader {
    /**
     * Returns the object itself, giving Java-style access to the singleton.
     */
    val instance get() = this

    fun getDrawable(context: Context, drawableRes: Int): Drawable? {
        // Each fallback is tried only when the previous loader cannot find the resource
        return try {
            AppCompatResources.getDrawable(context, drawableRes)
        } catch (e1: Resources.NotFoundException) {
            try {
                ContextCompat.getDrawable(context, drawableRes)
            } catch (e2: Resources.NotFoundException) {
                VectorDrawableCompat.create(context.resources, drawableRes, context.theme)
            }
        }
    }
}

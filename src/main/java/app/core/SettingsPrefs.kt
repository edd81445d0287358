/*
 * Wraps the private shared preferences file named Settings with typed getters and setters; each
 * call opens the same file from the given context. Getters fall back to the caller's default
 * whenever the read throws. Setters and remove commit with apply, so writes reach disk
 * asynchronously but are visible to later reads at once.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

object SettingsPrefs {
        val instance get() = this
        fun getString(context: Context, key: String?, default: String?): String? {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            var value = default
            // If the key holds a value of another type, the read throws ClassCastException, which
            // is swallowed and the default returned; for example, an Int saved under a key read
            // here yields default.
            try {
                value = prefs.getString(key, default)
            } catch (_: Exception) {
            }
            return value
        }
        fun putString(context: Context, key: String?, value: String?) {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // Passing a null value removes the key, the same as calling remove.
            editor.putString(key, value)
            editor.apply()
        }

        fun getBoolean(context: Context, key: String?, default: Boolean): Boolean {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            var value = default
            try {
                value = prefs.getBoolean(key, default)
            } catch (_: Exception) {
            }
            return value
        }
        fun putBoolean(context: Context, key: String?, value: Boolean) {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }

        fun getInt(context: Context, key: String?, default: Int): Int {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            var value = default
            try {
                value = prefs.getInt(key, default)
            } catch (_: Exception) {
            }
            return value
        }
        fun putInt(context: Context, key: String?, value: Int) {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(key, value)
            editor.apply()
        }

        fun getStringSet(context: Context, key: String?, default: MutableSet<String>?): MutableSet<String>? {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            var value = default
            try {
                // The returned set comes from the preferences instance, so callers should copy it
                // before changing it.
                value = prefs.getStringSet(key, default)
            } catch (_: Exception) {
            }
            return value
        }
        fun putStringSet(context: Context, key: String?, value: MutableSet<String>?) {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putStringSet(key, value)
            editor.apply()
        }

        fun remove(context: Context, key: String?) {
            val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // Removing a key that is absent leaves the file unchanged.
            editor.remove(key)
            editor.apply()
        }
}

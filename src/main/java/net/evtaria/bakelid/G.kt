/*
 * Hilt's application class, which on creation stores the application context in a static field and
 * sets the osmdroid user agent.
 */
package net.evtaria.bakelid

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import net.evtaria.bakelid.model.Settings
import net.evtaria.bakelid.model.User
import net.evtaria.bakelid.model.Version
import org.osmdroid.config.Configuration

@HiltAndroidApp
class G : Hilt_G() {
    companion object {
        lateinit var appContext: Context
        var user: User? = null
        var settings: Settings? = null
        var version: Version? = null
    }

    override fun onCreate() {
        super.onCreate()
        // appContext is lateinit, so any read before this line runs throws.
        appContext = applicationContext
        Configuration.getInstance().userAgentValue = "com.example.app"
    }
}

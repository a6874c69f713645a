package app.injection2

import android.app.Application
import app.di.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.meltatra.longtunman.LongTunManApplication

/**
 * The application's base in the place of the one Hilt generates: it holds the app's one
 * component, which the activities, fragments and services reach through their application, and
 * injects the application before its own onCreate goes on.
 */
abstract class ActivityComponent :
    Application(),
    GeneratedComponentManager<Any> {
    private val component by lazy { SingletonComponent(this as LongTunManApplication) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.inject(this as LongTunManApplication)
        super.onCreate()
    }
}

package app.injection2

import android.app.Application
import app.di.SingletonComponent
import ci0.b_2
import com.meltatra.longtunman.LongTunManApplication

/**
 * The application's base in the place of the one Hilt generates: it holds the app's one
 * component, which the activities, fragments and services reach through their application, and
 * injects the application before its own onCreate goes on.
 */
abstract class ActivityComponent :
    Application(),
    b_2,
    ci0.ApplicationComponentSource,
    components.ApplicationComponentSource,
    generated.ApplicationComponentSource,
    componentsupport.ApplicationComponentSource,
    componentholders.ApplicationComponentSource {
    private val component by lazy { SingletonComponent(this as LongTunManApplication) }

    override fun I3(): Any = component

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.inject(this as LongTunManApplication)
        super.onCreate()
    }
}

package app.fragment.base

import android.app.Activity
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The holder of [number] signed in, on the main screen, opens the More menu from the navigation bar's More button. */
fun openMore(number: String): MoreFragment {
    val main = open(MainActivity::class.java, signIn(number))
    click(main.requireViewById<View>(R.id.vProfileNavigation).requireViewById(R.id.vMore))
    return waitFor("the More menu") { main.supportFragmentManager.findFragmentByTag(MoreFragment::class.java.simpleName) as MoreFragment? }
}

/** Clicks the More menu's row [row] and opens the screen of [type] it starts. */
fun <T : Activity> MoreFragment.openRow(row: Int, type: Class<T>): T {
    click(requireView().requireViewById(row))
    val next = waitFor("the screen of ${type.simpleName}") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    return open(type, next)
}

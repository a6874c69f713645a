package app.fragment.base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The holder of [number] signed in, on the main screen, opens the More menu from the navigation bar's More button. */
fun openMore(number: String): MoreFragment {
    signInAs(number)
    val main = open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    click(main.requireViewById<View>(R.id.vProfileNavigation).requireViewById(R.id.vMore))
    return waitFor("the More menu") { main.supportFragmentManager.findFragmentByTag(MoreFragment::class.java.simpleName) as MoreFragment? }
}

/** Clicks the More menu's row [row] and opens the screen of [type] it starts. */
fun <T : BaseActivity> MoreFragment.openRow(row: Int, type: Class<T>): T {
    click(requireView().requireViewById(row))
    val next = waitFor("the screen of ${type.simpleName}") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    return open(type, next)
}

/** Clicks the clickable row that shows [text] in the activity's window, once it shows. */
fun Activity.clickText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    click(generateSequence(waitFor("\"$text\"") { find(window.decorView) }) { it.parent as? View }.first { it.isClickable })
}

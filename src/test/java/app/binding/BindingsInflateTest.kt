package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltatra.longtunman.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun `each binding in the build inflates its layout in the app's theme with every view it binds, of its type`() {
        val dir = File(AccountSelectorBinding::class.java.getResource("AccountSelectorBinding.class")!!.toURI()).parentFile
        // A binding with bind alone wraps an include; its parent's binding inflates it.
        val types = dir.list()!!.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("app.binding." + it.removeSuffix(".class")) }
            .filter { type -> type.methods.any { it.name == "inflate" } }
            // Its layout hosts the login navigation (a NavHostFragment starting Hilt fragments), which only its own
            // activity, LoginRegisterNavActivity, can hold: the login screen inflates it there.
            .filter { it.simpleName != "LoginRegisterNavBinding" }
        assertTrue(types.size > 300)
        // Inflated in an activity of the app's theme, as the screens inflate them (a fragment container needs one).
        val inflater = LayoutInflater.from(ContextThemeWrapper(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), R.style.AppTheme))
        val failures = types.sortedBy { it.name }.mapNotNull { type ->
            val parent = FrameLayout(inflater.context)
            try {
                val three = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                val two = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 }
                if (three != null) three.invoke(null, inflater, parent, false)
                else if (two != null) two.invoke(null, inflater, parent)
                else type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}

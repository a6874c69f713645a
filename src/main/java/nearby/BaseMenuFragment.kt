package nearby

import android.content.Context
import android.view.MotionEvent
import app.di.FragmentInjection
import base.BaseFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the screens with a menu bar over their content: the bar's callbacks the screen answers
 * (a menu picked, acted on, collapsed, touched or closed, a menu id not found), the menu it last
 * stood on, and whether its menus are on. On first attach the app's component sets the screen's fields.
 */
abstract class BaseMenuFragment : BaseFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: BaseMenuFragment)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    /** Toggles the menu of that id on the bar, as the user's search for it. */
    abstract fun setSearchQuery(selectedMenuId: String?)

    abstract fun showNotFoundError(menuId: String)

    abstract fun setLastMenuId(nextOption: String?)

    abstract fun getLastMenuId(): String?

    abstract fun isMenuEnabled(): Boolean

    /** Selects the menu key, named s1, tracked under s2. */
    abstract fun showMessage(key: String?, s1: String?, s2: String?)

    abstract fun onItemSelected(id: String)

    abstract fun onMenuItemClick(menuId: String)

    abstract fun onMenuItemAction(menuId: String)

    abstract fun onMenuItemCollapse(menuId: String)

    abstract fun onMenuTouch(event: MotionEvent?)

    abstract fun onMenuClosed()
}

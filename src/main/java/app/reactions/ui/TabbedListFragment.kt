package app.reactions.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.di.FragmentInjection
import app.pager.TabbedPagerFragment
import app.pager.TabbedPagerFragment.TabMenuData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the tabbed lists (one list fragment a tab): the pager screen of TabbedPagerFragment under
 * the names the tabbed list screens give its parts (their menu items, their error dialog and the
 * subscriptions they keep while the screen lives), and their Hilt base: on first attach the app's component sets
 * their fields.
 */
abstract class TabbedListFragment<T> : TabbedPagerFragment<T>(), GeneratedComponentManager<Any>
    where T : Fragment, T : TabbedPagerFragment.PagerFragmentProtocol {

    interface Injector {
        fun inject(fragment: TabbedListFragment<*>)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    /** The tabs, read once when the pager is first built. */
    abstract fun getMenuItems(): List<TabMenuData>

    final override fun loadTabMenus(): List<TabMenuData> = getMenuItems()

    /** The layout of a tab's own view, or 0 where createTabView builds it. */
    @LayoutRes
    abstract fun getTabLayoutRes(): Int

    abstract fun getErrorDialog(): ErrorDispatcher

    override val dialogHelper: ErrorDispatcher get() = getErrorDialog()

    /** Subscriptions the screen keeps until it stops. */
    @get:JvmName("getTabDisposables")
    protected val disposables: CompositeDisposable get() = getDisposables()
}

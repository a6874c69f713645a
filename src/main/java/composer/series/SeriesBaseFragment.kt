package composer.series

import android.os.Bundle
import android.view.View
import app.adapter3.DaoListManager
import app.community.BaseTopicFragment
import app.executor2.AppExecutors

/**
 * The series picker's list base (CalbeDexFragment): the community lists' paging list
 * (BaseTopicFragment), with the adapter made by [createAdapter] and [onViewReady] called once the
 * list is set up. E is the adapter's row types, L the listener its rows call.
 */
abstract class SeriesBaseFragment<E : Enum<E>, L> : BaseTopicFragment<E, L>() {

    protected abstract fun createAdapter(): DaoListManager

    /** Called when the view, its list and its view model are ready. */
    abstract fun onViewReady()

    final override fun createFeedAdapter(): DaoListManager = createAdapter()

    /** The executors the list adapter diffs on. */
    fun getAppExecutors(): AppExecutors = fragmentContext

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }
}

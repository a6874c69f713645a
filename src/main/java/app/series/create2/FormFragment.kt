package app.series.create2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListViewModel
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.di.InjectedStatFragment as StatCollectFragment
import app.injection2.ApplicationHolder
import app.screen2.ScreenNamed
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import ui.widget.InstallView

/**
 * A form step of the create-series flow: its fields are the rows of a list that the step's view
 * model builds from the flow's data, shown through the adapter the step makes. The step builds the
 * list itself (CreateSeriesFragment refreshes it on each resume), so no paged load runs beside it.
 */
abstract class FormFragment<T : FeedItem, VH : RecyclerView.ViewHolder> :
    StatCollectFragment(), ScreenNamed, InstallView.ClickListener {

    protected var viewModel: BaseListViewModel? = null
        private set

    private val appExecutors = AppExecutors()

    abstract override val screenName: String

    abstract fun createLayoutManager(): ListAdapter<T, VH>

    abstract fun createViewModel(): BaseListViewModel

    open fun getTitleText(): String? = null

    open fun getPrimaryButtonText(): String? = null

    open fun hasNavigationUp(): Boolean = false

    open fun isBackNavigationBlocked(): Boolean = false

    open fun onTextChanged(key: String, text: String) {}

    /** The form's close control: the host's own back handling decides (discard or previous step). */
    open fun onCloseRequested() {
        activity?.let { getCloseHandler().close(it) }
    }

    /** The form's rows have no install action. */
    override fun onClick() {}

    protected fun getAdapterConfig(): AppExecutors = appExecutors

    protected fun getSafeContext(): Context? = context

    protected fun getMode(): CreateSeriesActivity.Mode =
        CreateSeriesActivity.Mode.values()[requireArguments().getInt("CREATE_SERIES_MODE")]

    /** The flow's data, read from the host each time the step's view model asks for it. */
    protected fun getFormData(): () -> Any? = { (activity as? CreateSeriesFlowViewModel.FlowDataProvider)?.data?.invoke() }

    protected fun getCloseHandler(): CloseHandler = CloseHandler { it.onBackPressedDispatcher.onBackPressed() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sinkManager = ApplicationHolder.application.sinkManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createLayoutManager()
        (view as RecyclerView).adapter = adapter
        val vm = createViewModel()
        viewModel = vm
        vm.getViewState().observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(state.items as List<T>)
        }
    }

    fun interface CloseHandler {
        fun close(activity: FragmentActivity)
    }
}

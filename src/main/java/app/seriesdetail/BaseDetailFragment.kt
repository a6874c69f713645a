package app.seriesdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.deeplink.DeepLinkRouter
import app.di.FragmentInjection
import app.error.ErrorInfo
import app.feature.list.BaseListFragment2
import app.media.MediaRepositoryImpl
import app.repository.AccountRepository
import app.ui.alert.AlertFactory
import appstore.AppStoreInteractor
import com.meltatra.longtunman.manager.data.BditSeriesManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vm.UiEvent

/**
 * The base of a detail screen (the series detail): a BaseListFragment2 over the binding it
 * inflates, under the names the detail screen overrides and calls. On first attach the app's
 * component sets the list's fields, and `by viewModels()` builds through Hilt's view-model
 * factory. The screen's view model is bound when it is ready, its events go to onUiEvent,
 * pull-to-refresh follows enabledFlag, and a not-found error gets no error dialog.
 */
abstract class BaseDetailFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseListFragment2<VB>(inflate), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: BaseDetailFragment<*>)
    }

    private val injection = FragmentInjection(this)

    abstract val enabledFlag: Boolean

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    val viewModel: ListLoaderViewModel?
        get() = getViewModelSafely()

    val alertFactory: AlertFactory
        get() = alertDialog

    val errorDispatcher: ErrorDispatcher
        get() = errorDialog

    val mediaRepository: MediaRepositoryImpl
        get() = hiddenUserManager

    val bditInAppLink: DeepLinkRouter
        get() = inAppLink

    val statTargetProvider: AppStoreInteractor
        get() = appStoreInteractor

    val disposable: CompositeDisposable
        get() = getDisposables()

    fun getAccountRepository(): AccountRepository = userManager

    fun getSeriesRepository(): BditSeriesManager = seriesManager

    /** True when the error says the shown item doesn't exist; such an error gets no dialog. */
    open fun isSeriesNotFound(errorInfo: ErrorInfo): Boolean = false

    /** Whether the screen shows an empty state when its list is empty. */
    open fun usesEmptyState(): Boolean = true

    abstract fun onViewModelBound(viewModel: ListLoaderViewModel)

    abstract fun onUiEvent(event: UiEvent)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = swipeRefreshLayout

    override fun isSwipeRefreshEnabled(): Boolean = enabledFlag

    override fun onViewModelReady(viewModel: ListLoaderViewModel) = onViewModelBound(viewModel)

    override fun onViewStateChanged(event: ActionEvent) = onUiEvent(event)

    override fun shouldShowErrorDialog(e: ErrorInfo): Boolean = !isSeriesNotFound(e) && super.shouldShowErrorDialog(e)
}

package menulist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the category menu lists' view models: the subclass loads the menu's entries in
 * [loadCategoryMenus], marking the selected category with [isSelected]; this runs the load once
 * and hands the screen the entries, or the error, in [getViewState].
 */
abstract class BaseViewModel : ViewModel() {

    data class ViewState(val loading: Boolean, val items: List<Any>, val error: Throwable?)

    private val viewState = MutableLiveData<ViewState>()
    private val disposables = CompositeDisposable()
    private var selectedId: String? = null
    private var loaded = false

    fun getViewState(): LiveData<ViewState> = viewState

    abstract fun loadCategoryMenus(): Single<out List<Any>>

    fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
    }

    protected fun isSelected(id: String): Boolean = id == selectedId

    /** Loads the menu; once it has loaded, later calls keep it. */
    fun loadMenus() {
        if (loaded) return
        viewState.postValue(ViewState(loading = true, items = emptyList(), error = null))
        disposables.add(
            loadCategoryMenus().subscribe(
                { items ->
                    loaded = true
                    viewState.postValue(ViewState(loading = false, items = items, error = null))
                },
                { error -> viewState.postValue(ViewState(loading = false, items = emptyList(), error = error)) },
            ),
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

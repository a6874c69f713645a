/*
 * Base view model that loads a menu list once through the subclass's fetchMenus, keeps it in
 * memory and publishes loading, list and error states through LiveData. filterMenus then narrows
 * that cached list by title without fetching again. A listener set before loading is told when the
 * list arrives. Subscriptions are collected in a CompositeDisposable that is replaced after
 * dispose3, so loading can start again.
 */
package menu.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.form.sanitize
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.regex.Pattern

abstract class MenuSearchViewModel : ViewModel() {

    interface Listener {
        fun onListLoaded()
    }

    data class MenuListViewState(
        val loading: Boolean,
        val menuList: List<MenuListItemView.Data>?,
        val error: Throwable?
    )

    /**
     * The cache that filterMenus reads; a successful load appends to it.
     */
    private val menus = mutableListOf<MenuListItemView.Data>()
    private val viewState = MutableLiveData<MenuListViewState>()
    private var disposables = CompositeDisposable()

    private var loaded = false
    private var listener: Listener? = null
    private var selectedCategoryId: String? = null
    private var menusFetch: Disposable? = null
    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is made
     * after dispose3.
     */
    private val disposable: CompositeDisposable
        get() {
            if (disposables.isDisposed) {
                disposables = CompositeDisposable()
            }
            return disposables
        }

    fun getViewState(): LiveData<MenuListViewState> = viewState

    abstract fun fetchMenus(): Single<List<MenuListItemView.Data>>

    /**
     * The listener is called before the new state is posted.
     */
    private fun handleMenuListSuccess(menuList: List<MenuListItemView.Data>) {
        listener?.onListLoaded()
        loaded = true
        menus.addAll(menuList)
        viewState.postValue(MenuListViewState(loading = false, menuList = menus, error = null))
    }

    private fun handleMenuListError(error: Throwable) {
        // The cache is kept and loaded stays false, so a later loadMenus can try again.
        viewState.postValue(MenuListViewState(loading = false, menuList = menus, error = error))
    }

    /**
     * Filter existing menus list to display only menus with a title matching the searched string
     * The search is case insensitive
     *
     * @param searched the searched String
     */
    fun filterMenus(context: Context, searched: String?): List<MenuListItemView.Data> {
        val displayedMenus = if (!searched.isNullOrBlank()) {
            // Matches every character that is not a letter, mark or digit; stripping these from
            // both sides makes "Fish & Chips" and "fish chips" both become "fishchips".
            val normalization = Pattern.compile("[^\\p{L}\\p{M}\\p{N}]")
            val searchWord = normalization
                .matcher(
                    searched.toString().sanitize().trim()
                ).replaceAll("")
                .lowercase(Locale.getDefault())

            // This is a substring match, and if normalization leaves the search empty, as with
            // "!!", every title matches.
            menus.filter {
                val title = normalization.matcher(it.menuViewData.getTitle(context).sanitize().trim())
                    .replaceAll("")

                title.lowercase(Locale.getDefault()).contains(searchWord)
            }
        } else menus.toList()
        // Keeps the current loading flag and clears any error.
        viewState.postValue(MenuListViewState(viewState.value?.loading ?: false, displayedMenus, null))

        return displayedMenus
    }

    fun isSelectedCategory(menuId: String): Boolean = selectedCategoryId == menuId

    fun setSelectedCategoryId(selectedCategoryId: String) {
        this.selectedCategoryId = selectedCategoryId
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun loadMenus() {
        // menusFetch?.isDisposed != false is true when no fetch exists (null) or the last one is
        // disposed, and false while one is active, so at most one fetch runs and none runs after a
        // success.
        if (!loaded && menusFetch?.isDisposed != false) {
            // An empty list is shown while loading rather than the cache.
            viewState.postValue(MenuListViewState(loading = true, menuList = listOf(), error = null))
            val disposable = fetchMenus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleMenuListSuccess, ::handleMenuListError)
            menusFetch = disposable
            this.disposable.add(disposable)
        }
    }

    fun dispose3() {
        // Also disposes an in-flight fetch, so its result is never handled.
        disposable.dispose()
    }
}

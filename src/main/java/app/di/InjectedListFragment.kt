package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.feature.list.BaseListFragment
import app.feed.dao.FeedItem
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the list screens that extend [BaseListFragment] with no Hilt base of their own
 * in the tree (the article comments, the question, video and podcast composers): on first attach
 * the app's component sets the base's fields and the screen's own, and `by viewModels()` builds
 * through Hilt's view-model factory.
 */
abstract class InjectedListFragment<DAO : FeedItem, VH : RecyclerView.ViewHolder> :
    BaseListFragment<DAO, VH>(),
    GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: InjectedListFragment<*, *>)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }
}

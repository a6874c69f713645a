package dravavik.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.screen2.ScreenNamed
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import composer.ComposerNavigation

/**
 * The media composer's category step (its CATEGORY and CATEGORY_EDIT screens), as
 * composer.ComposerBaseFragment is the article composer's: the category list in the composer's mode
 * as its child, preselecting the post's category; a pick is set on the composer's view model, which
 * then leaves this step as its loadScreen says. Its Hilt wrappers inject through injectOnce.
 */
abstract class ComposerFragmentBase<CS : ComposerNavigation.ComposerState> : Fragment(), ScreenNamed,
    CategoryMenuListFragment.Listener {

    abstract val viewModel: BaseComposerViewModel

    abstract val state: CS

    protected open fun injectOnce() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A list restored with this fragment gets its listener again; it is not saved with it.
        val restored = childFragmentManager.findFragmentById(view.id) as? CategoryMenuListFragment
        if (restored != null) {
            restored.setListener(this)
        } else {
            childFragmentManager.beginTransaction()
                .replace(
                    view.id,
                    CategoryMenuListFragment.newInstance(viewModel.getCategoryId2(), this, CategoryMenuListFragment.Mode.COMPOSER)
                )
                .commit()
        }
    }

    override fun onListLoaded() {}

    override fun onItemSelected(id: String, title: String, statTarget: String) {
        viewModel.setCategory(BaseComposerViewModel.Category.Item(id, title))
        viewModel.loadScreen(state)
    }
}

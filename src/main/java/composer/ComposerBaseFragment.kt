package composer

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

/**
 * A composer step that picks the post's category (the CATEGORY and CATEGORY_EDIT screens of the
 * article composer, through ComposerBaseFragment, and of the media composer, through
 * dravavik.base.ComposerFragmentBase): the category list in the composer's mode as its child,
 * preselecting the post's category. A pick is set on the composer's view model, which then leaves
 * this step as its loadScreen says (on to the options, or back to them when editing).
 */
abstract class ComposerCategoryStep<CS : ComposerNavigation.ComposerState> : Fragment(), ScreenNamed,
    CategoryMenuListFragment.Listener {

    /** The composer's view model, under the name each composer's screens give it. */
    protected abstract fun composerViewModel(): BaseComposerViewModel

    /** This step's screen, under the name each composer's screens give it. */
    protected abstract fun composerState(): CS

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
                    CategoryMenuListFragment.newInstance(
                        composerViewModel().getCategoryId2(),
                        this,
                        CategoryMenuListFragment.Mode.COMPOSER
                    )
                )
                .commit()
        }
    }

    override fun onListLoaded() {}

    override fun onItemSelected(id: String, title: String, statTarget: String) {
        composerViewModel().setCategory(BaseComposerViewModel.Category.Item(id, title))
        composerViewModel().loadScreen(composerState())
    }
}

/** The article composer's category step, under the members its screens override. */
abstract class ComposerBaseFragment<CS : ComposerNavigation.ComposerState> : ComposerCategoryStep<CS>() {

    abstract fun getViewModel(): BaseComposerViewModel

    abstract fun getComposerType(): CS

    /** Injects the fragment's fields; its Hilt wrappers (InjectedFragment, InjectedListFragment) do it on attach. */
    protected open fun inject() {}

    final override fun composerViewModel(): BaseComposerViewModel = getViewModel()

    final override fun composerState(): CS = getComposerType()
}

package dravavik.base

import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import composer.ComposerCategoryStep
import composer.ComposerNavigation

/**
 * The media composer's category step (its CATEGORY and CATEGORY_EDIT screens): the composers'
 * category step (composer.ComposerCategoryStep) under the members the media composer's screens
 * override. Its Hilt wrappers inject through injectOnce.
 */
abstract class ComposerFragmentBase<CS : ComposerNavigation.ComposerState> : ComposerCategoryStep<CS>() {

    abstract val viewModel: BaseComposerViewModel

    abstract val state: CS

    protected open fun injectOnce() {}

    final override fun composerViewModel(): BaseComposerViewModel = viewModel

    final override fun composerState(): CS = state
}

package app.di

import app.fragment4.HiltFragmentBase

/**
 * The Hilt base of the binding list screens (BaseListFragment2) with none of their own in the tree
 * (the boost audience and goal lists, the topic suggestions): the binding list screens' Kotlin
 * Hilt base, whose view-model type they don't name. On first attach the app's component sets the
 * list's fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
typealias InjectedBindingListFragment<VB> = HiltFragmentBase<VB, Any>

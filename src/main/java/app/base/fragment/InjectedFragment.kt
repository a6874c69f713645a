package app.base.fragment

import app.boost.detail.InboxOptionDialog

/** SimilarSearchFragment's Hilt base, which the tree names and doesn't hold: the list screens' Kotlin Hilt base. */
typealias InjectedFragment<E, L> = InboxOptionDialog<E, L>

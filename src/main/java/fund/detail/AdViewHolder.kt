package fund.detail

import app.boost.detail.InboxOptionDialog

/** FundDetailFragment's Hilt base, which the tree names and doesn't hold: the list screens' Kotlin Hilt base. */
typealias AdViewHolder<E, L> = InboxOptionDialog<E, L>

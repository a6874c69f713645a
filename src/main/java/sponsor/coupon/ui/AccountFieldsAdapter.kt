package sponsor.coupon.ui

import app.boost.detail.InboxOptionDialog

/** CouponFragment's Hilt base, which the tree names and doesn't hold: the list screens' Kotlin Hilt base. */
typealias AccountFieldsAdapter<E, L> = InboxOptionDialog<E, L>

package app.paymentmethod.ui

import app.boost.detail.InboxOptionDialog

/** PaymentMethodFragment's Hilt base, which the tree names and doesn't hold: the list screens' Kotlin Hilt base. */
typealias ActivityScopeComponent<E, L> = InboxOptionDialog<E, L>

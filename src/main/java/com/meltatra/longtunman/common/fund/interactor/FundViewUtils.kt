package com.meltatra.longtunman.common.fund.interactor

import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import app.error.ErrorInfo
import app.feature.list.BaseRecyclerFragment

/**
 * What the card screens (each a FundDefaultInteractor.FundView) do with their interactor's
 * callbacks: the host activity's progress bar shows while a card action runs, and a finished
 * action reloads the screen's list of payment methods. The interactor itself shows the error
 * dialog and clears the loading state, so an error leaves the list as it is.
 */
object FundViewUtils {

    fun setLoading(fragment: Fragment, loading: Boolean, type: CardAction) {
        (fragment.activity as? BaseActivity)?.setLoading(loading)
    }

    fun onData(fragment: Fragment, data: FundDefaultInteractor.DataCallback, type: CardAction) {
        (fragment as? BaseRecyclerFragment<*, *>)?.reload()
    }

    fun onError(fragment: Fragment, error: ErrorInfo, type: CardAction) {
    }
}

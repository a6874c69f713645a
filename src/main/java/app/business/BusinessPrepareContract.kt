package app.business

import androidx.lifecycle.MutableLiveData

/**
 * The business-prepare screen's view model as BusinessPrepareActivity uses it: the verification
 * outcome it observes and the call that starts one.
 */
interface BusinessPrepareContract {
    val state: MutableLiveData<BusinessPrepareState>

    fun prepare()
}

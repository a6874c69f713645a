/*
 * Implements ScreenTemplateView by forwarding each call to the activity or fragment that the
 * supplied lambdas return at that moment, so nothing is held between calls.
 */
package app.appstore.presenter

import app.base2.BaseActivity
import appstore.AppStoreInteractor
import feature.search.location.SearchLocationFragment

/**
 * Forwards app store and location selection actions to the current activity and fragment.
 */
class AppStorePresenter(private val appStoreInteractor: AppStoreInteractor
        , private val getFragment: () -> SearchLocationFragment?, private val getActivity: () -> BaseActivity?) : ScreenTemplateView {

    override fun onClick() {
        // If the activity lambda returns null, the click is ignored.
        activity?.let { appStoreInteractor.openStore(it) }
    }

    override fun onLocationSelected(locationId: String, state: String, country: String) {
        fragment?.onLocationSelected(locationId, state, country)
    }

    override fun onAction() {
    }

    /**
     * Re-evaluated on every read, with no reference cached.
     */
    private val activity: BaseActivity?
        get() = getActivity.invoke()

    private val fragment: SearchLocationFragment?
        get() = getFragment.invoke()
}

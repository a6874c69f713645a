/*
 * Routes events from a chat-creation screen to its fragment or activity. A delete resets the
 * fragment's form, a content change refreshes its activity state, and a click opens the store
 * through the interactor. The fragment and activity are looked up through the supplied lambdas on
 * every access, so when either is absent the call does nothing.
 */
package app.chat.create2

import appstore.AppStoreInteractor
import app.chatcreate.ChatCreateFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity

class ChatCreatePresenter(
    private val viewProvider: (() -> ChatCreateFragment?)?,
    private val getActivity: () -> ChatCreateActivity?,
    private val appStoreInteractor: AppStoreInteractor
) : FeatureEntryPoint {
    /**
     * The getter calls the lambda on each access, so the current activity is used rather than one
     * captured when the presenter was built.
     */
    private val activity: ChatCreateActivity? get() = getActivity.invoke()
    /**
     * This is null both when no provider was passed and when the provider returns null.
     */
    private val view: ChatCreateFragment? get() = viewProvider?.invoke()


    override fun onAccountSelected(selectedAccountId: String, selectedAccountType: AuthorType) {

    }

    fun onDraftChanged(text: String?) {
    }

    override fun onLocationSelected(locationId: String?) {
    }

    override fun onDeleteClick() {
        view?.resetForm()
    }

    override fun onContentChanged() {
        view?.updateActivityState()
    }

    override fun onClick() {
        // The store opens only when an activity is currently available; otherwise the click is
        // dropped.
        activity?.let {
            appStoreInteractor.openStore(it)
        }
    }

    override fun onOptionClicked() {

    }

}

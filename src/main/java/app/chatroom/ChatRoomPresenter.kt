/*
 * Routes chat room toolbar, message and account events to collaborators: account taps go to the
 * account interactor, photo taps to a one-photo preview, toolbar actions to a host fragment, and
 * store opening to the current activity. The host and the activity are fetched through provider
 * lambdas on every access and cast, so a null result makes those actions silent no-ops. A non-null
 * result of another type throws ClassCastException at the cast.
 */
package app.chatroom

import android.view.View
import accountactions.AccountInteractor
import appstore.AppStoreInteractor
import app.callback.StringCallback
import app.auth6.ChatRoomFragment
import app.clipboard.TextConsumer
import app.events2.EventDispatch
import app.feed.util.UrlOpener
import app.photo.preview.PhotoPreviewLauncher
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity

class ChatRoomPresenter(
    private val accountInteractor: AccountInteractor,
    private val photoUploadLauncher: PhotoPreviewLauncher,
    private val hostProvider: (() -> Any?)?,
    private val activityProvider: () -> Any?,
    private val appStoreInteractor: AppStoreInteractor,
    private val deeplinkHandler: StringCallback,
    private val statCollector: TextConsumer,
) : RoomToolbarListener {

    /**
     * Evaluated on each access, so it always reflects the activity the provider currently returns
     * rather than one captured at construction.
     */
    private val chatRoomActivity
        get() = activityProvider() as ChatRoomActivity?

    private val mPresenter
        get() = hostProvider?.invoke() as ChatRoomFragment?

    override fun onAccountSelected(accountId: String, accountType: AuthorType) {
        accountInteractor.openAccountProfile(accountId, accountType)
    }

    fun onMessageTextClicked(messageId: String) {
        // Posts the message id through EventDispatch, with this presenter passed as the first
        // argument.
        EventDispatch.postEvent(this, messageId)
    }

    fun onMentionClicked(messageId: String) {
        // Do nothing
    }

    override fun onAction() {
        // Safe calls mean that, with no provider or no current fragment, the toolbar action is
        // dropped.
        mPresenter?.openChatCreate()
    }

    override fun onOptionClicked() {
        mPresenter?.showSubscriptionOptions()
    }

    override fun onClick2() {
        mPresenter?.viewModel?.filterAndRefresh()
    }

    override val urlInteractor: StringCallback
        get() = deeplinkHandler

    override fun openUrl(url: String) {
        UrlOpener.openUrl(this, url)
    }

    override fun onPhotoClicked(photoInfo: PhotoInfo, sharedView: View) {
        // Wraps the tapped photo in a one-element list and starts at index 0, with the tapped view
        // passed for the shared transition.
        photoUploadLauncher.startPhotoPreview(listOf(photoInfo), "", 0, sharedView)
    }

    fun onSelectedAccountChanged(selectedAccountId: String, selectedAccountType: AuthorType) {

    }

    override fun onClick() {
        chatRoomActivity?.let { appStoreInteractor.openStore(it) }
    }

    override fun getStatCollector(): TextConsumer {
        return statCollector
    }

    // A long-pressed message's text goes to the clipboard.
    override fun onCopyMessage(copyStr: String?) {
        // A null string is ignored, and non-null text is handed to the same consumer that
        // getStatCollector exposes.
        copyStr?.let { statCollector.accept(it) }
    }

    // The chat room's composer row offers no location.
    override fun onLocationSelected(locationId: String?) {
    }
}

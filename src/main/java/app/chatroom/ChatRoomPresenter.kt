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

/**
 * Both providers are called again on every property read, so each use gets the current fragment
 * and activity, never a stored one.
 */
class ChatRoomPresenter(
    private val accountInteractor: AccountInteractor,
    private val photoViewHelper: PhotoPreviewLauncher,
    private val presenterProvider: (() -> Any?)?,
    private val activityProvider: () -> Any?,
    private val appStoreInteractor: AppStoreInteractor,
    private val urlInteractor: StringCallback,
    private val clipboardInteractor: TextConsumer,
) : RoomToolbarListener {

    /**
     * A null result gives null, and any other type fails the cast. mPresenter is also null when
     * presenterProvider itself is null.
     */
    private val chatRoomActivity
        get() = activityProvider() as ChatRoomActivity?

    private val mPresenter
        get() = presenterProvider?.invoke() as ChatRoomFragment?

    override fun onAccountSelected(accountId: String, accountType: AuthorType) {
        accountInteractor.selectAccount(accountId, accountType)
    }

    override fun onMessageTextClicked(messageId: String) {
        EventDispatch.postEvent(this, messageId)
    }

    override fun onMentionClicked(messageId: String) {
        // Do nothing
    }

    /**
     * This call and the next two do nothing while no fragment is available.
     */
    override fun onAction() {
        mPresenter?.openChatCreate()
    }

    override fun onOptionClicked() {
        mPresenter?.showSubscriptionOptions()
    }

    override fun onClick() {
        mPresenter?.refreshData()
    }

    override fun getUrlInteractor(): StringCallback {
        return urlInteractor
    }

    override fun openUrl(url: String) {
        UrlOpener.openUrl(this, url)
    }

    override fun onPhotoClicked(photoInfo: PhotoInfo, sharedView: View) {
        // Previews exactly one photo, so the start index 0 is its only valid position.
        photoViewHelper.startPhotoPreview(listOf(photoInfo), "", 0, sharedView)
    }

    override fun onSelectedAccountChanged(selectedAccountId: String, selectedAccountType: AuthorType) {

    }

    override fun openAppStore() {
        // Opening the store needs the activity. The request is dropped when none is available.
        chatRoomActivity?.let { appStoreInteractor.openStore(it) }
    }

    override fun getStatCollector(): TextConsumer {
        return clipboardInteractor
    }
}

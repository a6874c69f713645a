/*
 * Holds the state of a message composer for one chat: an account header, a text input and at most
 * one photo, exposed as a list of items for an adapter. The editable items live in _itemsFlow, and
 * itemsFlow combines them with the repository's load state, putting an account item in front once
 * data is Loaded. setChatId must come first, since it sets the chat key, points the repository
 * cursor at it and restores any saved draft. sendMessage reads the text and photo back out of the
 * items, uploads and sends them, then reports the outcome through sendResult or sendRequest while
 * toggling the sending flag.
 */
package app.flags4

import android.net.Uri

import androidx.lifecycle.viewModelScope

import app.account.AccountData
import app.account.toAccountDataPrimary
import app.account.toAccountDataSecondary

import composer2.ComposerAdapter.ViewType

import app.base.RepositoryViewModel as BaseComposerViewModel
import app.base.ActionEvent as UiAction

import app.photo3.PhotoFeedSource

import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.manager.PhotosUploader


import app.error.ImageNotFoundError

import app.feed12.InboxSubscriptionFragment

import app.graphql4.GraphqlClient
import network.flatMap

import app.photo.PhotoInfoUtils

import app.repository.InboxSubscriptionRepository as InboxSubscriptionManager

import pm.ListItemModel as ComposerItem

import app.widget.PhotoDeleteView
import app.widget.TextInputView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.apollo.StateStore as DataLoader

import context.ContextProvider

import app.stat2.SinkManager

import app.auth.flow.UploadStatus

class ComposerViewModel(
    private val inboxSubscriptionManager: InboxSubscriptionManager,
    private val contextProvider: ContextProvider,
    private val photosUploader: PhotosUploader,
    chatRepository: PhotoFeedSource,
    sinkManager: SinkManager,
) : BaseComposerViewModel(chatRepository, sinkManager) {

    /**
     * Stays empty until the first Loaded state reaches the combine below, so a send made before
     * that passes an empty account id.
     */
    private var _accountId = ""
    /**
     * Key for drafts and sends; empty until setChatId is called.
     */
    private var chatId = ""

    private val _sending = MutableStateFlow(false)
    private val sending = _sending.asStateFlow()

    private val _accountInfo = MutableStateFlow<AccountData?>(null)
    private val accountInfo = _accountInfo.asStateFlow()

    /**
     * Parent of every send coroutine, so onCleared can cancel an in-flight send; as a
     * SupervisorJob, one failed child does not cancel it for later sends.
     */
    private val sendJob = SupervisorJob()

    /**
     * Starts with only an empty message item so the input exists before a draft is restored.
     */
    private val _itemsFlow = MutableStateFlow<List<ComposerItem>>(
        mutableListOf<ComposerItem>().apply {
            add(
                ComposerItem(
                    "MESSAGE",
                    ViewType.MESSAGE,
                    TextInputView.Data("", "::NoStatTarget::"),
                ),
            )
        },
    )

    /**
     * Empty, Loading and a Loaded null value all give an empty list, so not even the message field
     * shows until account data arrives; Eagerly keeps the account fields updated even without
     * collectors.
     */
    private val itemsFlow: StateFlow<List<ComposerItem>> =
        combine((repository as PhotoFeedSource).stateFlow, _itemsFlow) { state, list ->
            when (state) {
                is DataLoader.State.Empty -> emptyList()
                is DataLoader.State.Loading -> emptyList()
                is DataLoader.State.Loaded -> (state.value as InboxSubscriptionFragment?).let { value ->
                    value ?: return@combine emptyList()
                    // Either mapping returning null throws here.
                    val data1 = value.toAccountDataPrimary()!!
                    val data2 = value.toAccountDataSecondary()!!

                    // These writes run again each time either source flow emits, not just on the
                    // first load.
                    _accountId = data1.id
                    _accountInfo.update { data2 }
                    buildList {
                        add(
                            ComposerItem(
                                "ACCOUNT",
                                ViewType.ACCOUNT,
                                ComposerAccountView.Data(
                                    null,
                                    ComposerAccountItemView.Data(
                                        ComposerAccountItemView.Account(
                                            data1.id,
                                            data1.type,
                                            data1.name,
                                            data1.profileS,
                                            data1.pageOfficialAccount,
                                            data1.accountVerifiedTime,
                                        ),
                                        false,
                                        "::NoStatTarget::",
                                    ),
                                    null,
                                    false,
                                    "::NoStatTarget::",
                                ),
                            ),
                        )
                        // With a loaded account, a draft text and a photo, the result is ACCOUNT,
                        // MESSAGE, PHOTO in that order.
                        addAll(list)
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun getItemsFlow() = itemsFlow

    fun getAccountInfo() = accountInfo

    fun getSending() = sending

    fun getChatId() = chatId

    fun sendMessage() {
        // The nullable cast means a missing photo item just gives a null photo rather than an
        // error.
        val photo = (
            _itemsFlow.value
                .find { it.hasContentKey(ViewType.PHOTO) }
                ?.data as PhotoDeleteView.Data?
            )?.photo
        val message = (
            _itemsFlow.value
                .find { it.hasContentKey(ViewType.MESSAGE) }
                ?.data as TextInputView.Data?
            )?.content

        // Retries until the flag is set to true, whatever its previous value was.
        while (!_sending.compareAndSet(_sending.value, true)) { }

        viewModelScope.launch(context = sendJob) {
            val uploadId = photosUploader.getProviderName()
            // With a photo it is uploaded first and the message goes out with its id; otherwise only the text is sent.
            val result = photo?.let {
                photosUploader.uploadPhoto(
                    PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING),
                    uploadId,
                    null,
                ).flatMap { data ->
                    inboxSubscriptionManager.fetchSubscriptionMessage(getChatId(), message, data.photo.photoId, _accountId)
                }
            } ?: inboxSubscriptionManager.fetchSubscriptionMessage(getChatId(), message, null, _accountId)

            // On failure the flag is cleared and the error reported; on success the stored draft
            // for this chat is removed first, then the flag cleared, then the success event
            // emitted.
            when (result) {
                is GraphqlClient.Result.Failure -> {
                    while (!_sending.compareAndSet(_sending.value, false)) { }
                    // Launched in viewModelScope directly, not under sendJob, so the report is not
                    // tied to the send job.
                    viewModelScope.launch {
                        sendResult(result.error)
                    }
                }
                is GraphqlClient.Result.Success<*> -> {
                    inboxSubscriptionManager.removeMessageData(getChatId())
                    while (!_sending.compareAndSet(_sending.value, false)) { }
                    viewModelScope.launch {
                        sendRequest(ViewAction.ActionSendSuccessfully)
                    }
                }
            }
        }
    }

    /**
     * Only photo items go; the message item and its text stay.
     */
    fun removePhotoItems() {
        _itemsFlow.update { value ->
            value
                .toMutableList()
                .apply { removeAll { item -> item.hasContentKey(ViewType.PHOTO) } }
        }
    }

    /**
     * If the image size cannot be read, an ImageNotFoundError is emitted and the items are left
     * unchanged.
     */
    fun addPhoto(imageUri: Uri) {
        val metaData = PhotoInfoUtils.readImageSize(contextProvider.getContext(), imageUri)
            ?: run {
                viewModelScope.launch { sendResult(ImageNotFoundError()) }
                return
            }

        // The new PhotoInfo carries only the URI and the measured width and height; its other
        // fields are null.
        val item = ComposerItem(
            "PHOTO",
            ViewType.PHOTO,
            PhotoDeleteView.Data(
                PhotoInfo(null, imageUri, null, metaData.width, metaData.height),
                "::NoStatTarget::",
            ),
        )

        // Any existing photo is removed before adding, so the list holds at most one photo item.
        _itemsFlow.update { value ->
            value.toMutableList()
                .apply { removeAll { item -> item.hasContentKey(ViewType.PHOTO) } }
                .apply { add(item) }
        }
    }

    /**
     * Rebuilds the list from the stored draft, discarding current edits: the message becomes the
     * draft text or "", and a photo item is added only if the draft has one.
     */
    private fun refreshItems() {
        val inbox = inboxSubscriptionManager.getMessageData(chatId)
        _itemsFlow.update {
            mutableListOf<ComposerItem>().apply {
                add(
                    ComposerItem(
                        "MESSAGE",
                        ViewType.MESSAGE,
                        TextInputView.Data(inbox?.message ?: "", "::NoStatTarget::"),
                    ),
                )
                inbox?.photo?.let {
                    add(
                        ComposerItem(
                            "PHOTO",
                            ViewType.PHOTO,
                            PhotoDeleteView.Data(it, "::NoStatTarget::"),
                        ),
                    )
                }
            }
        }
    }

    /**
     * chatId is assigned before refreshItems because that call looks the draft up by chatId.
     */
    fun setChatId(value: String) {
        chatId = value
        (repository as PhotoFeedSource).cursor = value
        refreshItems()
    }

    /**
     * Always saves, even an empty draft; a null message is stored as "".
     */
    fun saveDraft(): Boolean {
        val list = _itemsFlow.value
        val photo = (
            list.find { it.hasContentKey(ViewType.PHOTO) }
                ?.data as PhotoDeleteView.Data?
            )?.photo
        val message = (
            _itemsFlow.value.find { it.hasContentKey(ViewType.MESSAGE) }
                ?.data as TextInputView.Data?
            )?.content
        val draft = InboxSubscriptionManager.MessageData(message.orEmpty(), photo)
        inboxSubscriptionManager.saveMessageData(chatId, draft)
        // True only if there is something worth keeping: text "  " with no photo is saved but
        // returns false.
        return photo != null || !message.isNullOrBlank()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any send still running under sendJob when the view model is cleared.
        sendJob.cancel()
    }

    /**
     * Events passed to sendRequest; only the send-success event is defined.
     */
    sealed class ViewAction : UiAction() {
        data object ActionSendSuccessfully : ViewAction()
    }
}

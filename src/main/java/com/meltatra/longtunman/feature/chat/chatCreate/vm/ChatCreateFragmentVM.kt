/*
 * Backs a chat composer screen that shows the signed-in account above an editable message and at
 * most one photo, then sends them to the current inbox. The composer items live in a private state
 * flow; callers mutate it through updateInboxId (which reloads the saved draft), addPhoto and
 * removePhotos, and uiState prefixes it with an account header. sendMessage snapshots the items,
 * optionally uploads the photo first, and reports the outcome through sendingFlow and emitted
 * errors or actions. saveDraft writes the same items back to the inbox's draft, keyed by inboxId,
 * so updateInboxId should be called before the other methods.
 */
package com.meltatra.longtunman.feature.chat.chatCreate.vm

import app.account.api.AccountInfo
import account.AccountMapper
import android.net.Uri
import androidx.lifecycle.viewModelScope
import apperror.InvalidImageError
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.manager.PhotosUploader
import pm.ListItemModel as ComposerItem
import image.ImageUtils
import inbox.InboxSubscriptionManager
import itemdata.PhotoItem
import app.identity.TextItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pm.ListItemModel
import listutil.findItemOfType
import context.ContextProvider
import repository.ChatRepository
import resource.LoadableResource
import result.ApiResult
import result.flatMapSuccess
import app.stat2.SinkManager
import app.auth.flow.UploadStatus
import vm.BaseViewModel
import vm.ViewModelAction

class ChatCreateFragmentVM(
    private val inboxSubscriptionManager: InboxSubscriptionManager,
    private val contextProvider: ContextProvider,
    private val photosUploader: PhotosUploader,
    chatRepository: ChatRepository,
    sinkManager: SinkManager
) : BaseViewModel(chatRepository, sinkManager) {

    /**
     * One-shot events emitted to the screen; the only one is emitted after a message was sent and
     * its draft cleared.
     */
    sealed class Action : ViewModelAction() {
        data object ActionSendSuccessfully : Action()
    }

    /**
     * True from the moment sendMessage is called until its request finishes with either outcome.
     */
    private val sending = MutableStateFlow(false)
    val sendingFlow = sending.asStateFlow()

    /**
     * Set as a side effect of building uiState each time the account state succeeds with data; it
     * stays null until then.
     */
    private val selectedAccount = MutableStateFlow<AccountInfo?>(null)
    val selectedAccountFlow = selectedAccount.asStateFlow()

    override val uiState: StateFlow<List<ListItemModel>>

    // Parent job of send requests, cancelled when the view model is cleared.
    private val scope = Job()

    /**
     * Holds the username of the loaded account and is passed as the fourth argument of every send;
     * it is empty until uiState has seen a loaded account.
     */
    private var messageText: String = ""

    /**
     * Starts with a single empty MESSAGE item, so the text box exists before any inbox or draft is
     * known.
     */
    private val items = MutableStateFlow<List<ListItemModel>>(
        arrayListOf(
            ListItemModel(
                "MESSAGE",
                ComposerItem.Type.MESSAGE,
                TextItem.Data(
                    "",
                    "::NoStatTarget::"
                )
            )
        )
    )

    var inboxId: String = ""
        private set

    /**
     * inboxId must be set before updateMessageItems runs, because the draft lookup reads it.
     */
    fun updateInboxId(value: String) {
        inboxId = value
        (repository as ChatRepository).setInboxId(value)
        updateMessageItems()
    }

    // Rebuilds the composer items from the saved draft of the current inbox.
    private fun updateMessageItems() {
        // A null draft yields a composer with empty text and no photo.
        val inbox = inboxSubscriptionManager.getDraft(inboxId)
        val items = mutableListOf<ListItemModel>()
        items.add(
            ListItemModel(
                "MESSAGE",
                ComposerItem.Type.MESSAGE,
                TextItem.Data(inbox?.message ?: "", "::NoStatTarget::")
            )
        )
        inbox?.photo?.let { photo ->
            items.add(ListItemModel("PHOTO", ComposerItem.Type.PHOTO, PhotoItem.Data(photo, "::NoStatTarget::")))
        }
        // The whole list is replaced, so a photo picked before the inbox was set is dropped unless
        // the draft itself has one.
        this.items.update { items }
    }

    /**
     * Each emission of either the account state or the items rebuilds the list; loading, failure
     * or a success with null data all give an empty list, hiding the composer.
     */
    init {
        // The account header is shown above the composer items once the account has loaded.
        uiState = (repository as ChatRepository).accountState.combine(items) { res, itemList ->
            when (res) {
                is LoadableResource.State.Success -> {
                    val account = res.data
                    if (account != null) {
                        val temp = AccountMapper.toPostingAccount(account)!!
                        val newAccount = AccountMapper.toSelectedAccount(account)!!

                        messageText = temp.username
                        selectedAccount.update { newAccount }

                        val model1 = ListItemModel(
                            "ACCOUNT",
                            ComposerItem.Type.ACCOUNT,
                            ComposerAccountView.Data(
                                null,
                                ComposerAccountItemView.Data(
                                    ComposerAccountItemView.AccountData(
                                        temp.username,
                                        temp.nickname,
                                        temp.characterId,
                                        temp.colorStatus,
                                        temp.avatar,
                                        temp.verifications
                                    ),
                                    false,
                                    "::NoStatTarget::"
                                ),
                                null,
                                false,
                                "::NoStatTarget::"
                            )
                        )
                        // The ACCOUNT header always comes first, followed by the composer items in
                        // their current order.
                        buildList<ListItemModel> {
                            add(model1)
                            addAll(itemList)
                        }
                    } else {
                        emptyList<ListItemModel>()
                    }
                }
                else -> emptyList<ListItemModel>()
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList<ListItemModel>()
        )
    }

    /**
     * Photo and text are read before the coroutine starts, so edits made while sending do not
     * change what is sent.
     */
    fun sendMessage() {
        val photoUri = (findItemOfType(items.value, ComposerItem.Type.PHOTO)?.item?.data as PhotoItem.Data?)?.photo
        val sendMessageText = (findItemOfType(items.value, ComposerItem.Type.MESSAGE)?.item?.data as TextItem.Data?)?.text
        sending.update { true }
        viewModelScope.launch(scope) {
            // An upload id is generated on every send, even when no photo is attached.
            val photoId = photosUploader.generateUploadId()
            // With a photo, the message is sent only after the upload succeeded.
            val photoUploadResult = photoUri?.let {
                photosUploader
                    .upload(
                        PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING),
                        photoId,
                        null
                    )
                    .let { photoUploadResponse ->
                        flatMapSuccess(photoUploadResponse) { uploaded ->
                            inboxSubscriptionManager.sendMessage(
                                inboxId,
                                sendMessageText,
                                uploaded.photo.photoId,
                                messageText
                            )
                        }
                    }
            }
            // A null upload result means there was no photo, so the text is sent alone with a null
            // photo id.
            val res = photoUploadResult ?: inboxSubscriptionManager.sendMessage(inboxId, sendMessageText, null, messageText)
            when (res) {
                is ApiResult.Outcome.Failure -> {
                    sending.update { false }
                    viewModelScope.launch {
                        emitError(res.error)
                    }
                }
                is ApiResult.Outcome.Success -> {
                    // The draft is cleared before sending is reset, so the draft is already gone
                    // when the screen sees the success action.
                    inboxSubscriptionManager.clearDraft(inboxId)
                    sending.update { false }
                    viewModelScope.launch {
                        emitAction(Action.ActionSendSuccessfully)
                    }
                }
            }
        }
    }

    /**
     * Removes every PHOTO item while keeping the MESSAGE item and its order.
     */
    fun removePhotos() {
        items.update { value ->
            val list = value.toMutableList()
            list.removeAll { it.isOfType(ComposerItem.Type.PHOTO) }
            list
        }
    }

    /**
     * The image size is read up front; an unreadable image emits InvalidImageError and leaves the
     * items unchanged.
     */
    fun addPhoto(imageUri: Uri) {
        val imageDimension = ImageUtils.getImageSize(contextProvider.getContext(), imageUri)
        if (imageDimension != null) {
            val photoItem = ListItemModel(
                "PHOTO",
                ComposerItem.Type.PHOTO,
                PhotoItem.Data(
                    PhotoInfo(
                        null,
                        imageUri,
                        null,
                        imageDimension.width,
                        imageDimension.height
                    ), "::NoStatTarget::"
                )
            )

            // Any existing PHOTO item is removed before the new one is appended, keeping at most
            // one photo, which always ends up last.
            items.update { value ->
                val list = value.toMutableList()
                list.apply {
                    list.removeAll { it.isOfType(ComposerItem.Type.PHOTO) }
                    add(photoItem)
                }
            }
        } else {
            viewModelScope.launch {
                emitError(
                    InvalidImageError()
                )
            }
        }
    }

    /**
     * Always writes a draft, even an empty one, with a missing message stored as empty text.
     */
    fun saveDraft(): Boolean {
        val photo = (findItemOfType(items.value, ComposerItem.Type.PHOTO)?.item?.data as PhotoItem.Data?)?.photo
        val message = (findItemOfType(items.value, ComposerItem.Type.MESSAGE)?.item?.data as TextItem.Data?)?.text
        inboxSubscriptionManager.saveDraft(inboxId, InboxSubscriptionManager.Draft(message ?: "", photo))
        // The result tells whether the draft has content; for example whitespace-only text with no
        // photo returns false, while any photo returns true.
        return photo != null || (message != null && message.isNotBlank())
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops an in-flight upload or send that was launched with it.
        scope.cancel()
    }
}

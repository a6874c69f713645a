/*
 * A comment input bar that switches among create, reply, edit and anonymous modes, keeping the
 * draft text and attached photo inside the data object of the active mode and reporting
 * submissions, engagement, image requests and anonymous selection to a CommentListener. New state
 * arrives through bindData or updateData into bindCommentData, which compares it with the stored
 * CommentData and redraws only the parts that differ. Typing and photo changes write straight into
 * the active mode's mutable data object and recompute whether the send button is shown. The
 * selected identity's avatar comes from an Rx Single kept in a CompositeDisposable that is
 * disposed while the window is hidden and rebuilt on demand.
 */
package com.meltatra.longtunman.feature.commentBar.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.binding.CommentBarBinding
import app.ui.form.TextSanitizer
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.photo.view.PhotoWithCloseButtonView
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.manager.PhotosUploader
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import app.injection2.ApplicationHolder
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleCommentBarCacheView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleCommentBarCacheView.CommentData, ArticleCommentBarCacheView.CommentListener>,
    PhotoWithCloseButtonView.PhotoActionListener {

    private val binding: CommentBarBinding
    /**
     * With this default, bindCommentData always has a previous value to compare against, so on the
     * first bind an incoming canEngage of true matches the default and setCanEngage is skipped.
     */
    override var data: CommentData? = CommentData(
        commentMode = CommentMode.CREATE,
        createData = null,
        replyData = null,
        editData = null,
        canEngage = true,
        canChangeIdentity = true,
        selectedIdentityId = null,
        selectedIdentityType = null,
        commentOn = CommentFragmentViewModel.CommentOn.Article,
        statTarget = "::NoStatTarget::"
    )
    override var listener: CommentListener? = null

    /**
     * Extends IdentityCacheView.Listener so the same object can be handed to the profile image
     * view in setupViewListener.
     */
    interface CommentListener: IdentityCacheView.Listener {
        /**
         * Events
         */
        fun onCommentSubmitted(
            commentContent: String, commentParentId: String?, attachedPhoto: PhotoInfo?,
            commentMode: CommentMode, selectedIdentityId: String, selectedIdentityType: AuthorType
        )

        fun onEngagement(statTarget: String)
        fun onAnonymousSelected()
        fun onInsertImageRequested()
    }

    /**
     * Set by focusCommentInput so the focus gain it triggers is not reported as engagement; the
     * focus listener clears it on the next focus change, whatever the direction.
     */
    private var skipFocusListener: Boolean = false

    /**
     * A var because a disposed CompositeDisposable cannot be reused; obtainIdentityDataDisposables
     * swaps in a fresh one.
     */
    private var identityDataDisposables: CompositeDisposable = CompositeDisposable()

    init {
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Attaches the layout to this view and must run before setupListeners, which reads every
        // control from binding.
        binding = CommentBarBinding.inflate(LayoutInflater.from(context), this, true)

        setupListeners()
    }


    /**
     * Only the data object matching commentMode is expected to be non-null; submit and bind read
     * it with !!, so a missing one throws a NullPointerException.
     */
    data class CommentData(
        val commentMode: CommentMode,
        val createData: CommentMode.CreateData?,
        val replyData: CommentMode.ReplyData?,
        val editData: CommentMode.EditData?,
        val canEngage: Boolean,
        val canChangeIdentity: Boolean,
        val selectedIdentityId: String?,
        val selectedIdentityType: AuthorType?,
        val commentOn: CommentFragmentViewModel.CommentOn,
        override var statTarget: String
    ) : ViewData {
        override fun toString(): String {
            return "Data(" +
                    "commentMode=$commentMode, " +
                    "commentCreateData=$createData, " +
                    "commentReplyData=$replyData, " +
                    "commentEditData=$editData, " +
                    "canEngage=$canEngage, " +
                    "canChangeIdentity=$canChangeIdentity, " +
                    "selectedIdentityId=$selectedIdentityId, " +
                    "selectedIdentityType=$selectedIdentityType, " +
                    "commentOn=$commentOn, " +
                    "statTarget=$statTarget" +
                    ")"
        }
    }

    /**
     * ANONYMOUS has no data class of its own, so typed text and photos are not stored while in
     * that mode.
     */
    enum class CommentMode {
        CREATE, EDIT, REPLY, ANONYMOUS;
        /**
         * Content and photo are vars because updateCurrentContent and updatePhoto change them in
         * place; data class equality over both is what isDataChanged relies on.
         */
        data class CreateData (
                var commentContent: String?,
                var commentPhoto: PhotoInfo?
        ) {
            override fun toString(): String {
                return "CommentCreateData(commentContent=$commentContent, commentPhoto=$commentPhoto)"
            }
        }

        /**
         * On submit, commentId is passed as the parent id and the author id and type replace the
         * selected identity, so an edit keeps the original author.
         */
        data class EditData (
                val commentId: String,
                val commentParentId: String?,
                var commentContent: String?,
                var commentPhoto: PhotoInfo?,
                val commentAuthorPhotoUrlSizeS: PhotoInfo?,
                val commentAuthorName: String,
                val commentAuthorId: String,
                val commentAuthorType: AuthorType,
                val isReply: Boolean
        ) {
            override fun toString(): String {
                return "CommentEditData(" +
                        "commentId=$commentId, " +
                        "commentParentId=$commentParentId, " +
                        "commentContent=$commentContent, " +
                        "commentPhoto=$commentPhoto, " +
                        "commentAuthorPhotoUrlSizeS=$commentAuthorPhotoUrlSizeS, " +
                        "commentAuthorName=$commentAuthorName, " +
                        "commentAuthorId=$commentAuthorId, " +
                        "commentAuthorType=$commentAuthorType, " +
                        "isReply=$isReply" +
                        ")"
            }
        }

        data class ReplyData (
                val replyingCommentId: String,
                val replyingCommentAuthorName: String,
                var commentContent: String?,
                var commentPhoto: PhotoInfo?
        ) {
            override fun toString(): String {
                return "CommentReplyData(" +
                        "replyingCommentId=$replyingCommentId, " +
                        "replyingCommentAuthorName=$replyingCommentAuthorName, " +
                        "commentContent=$commentContent, " +
                        "commentPhoto=$commentPhoto" +
                        ")"
            }
        }
    }

    /**
     * Event listeners
     */
    private fun setupListeners() {
        // The button is disabled before the listener runs to block a second tap; it comes back
        // only when canSubmit is recomputed on a text change, a bind, a photo change or a switch
        // to create mode.
        binding.btnSendComment.setDebouncedClickListener({ null }) { _ ->
            data?.let { data ->
                binding.btnSendComment.isEnabled = false
                listener?.onEngagement(data.statTarget)
                when (data.commentMode) {
                    // Create submits with no parent and the selected identity; createData,
                    // selectedIdentityId and selectedIdentityType must all be non-null here.
                    CommentMode.CREATE -> listener?.onCommentSubmitted(
                        commentContent = binding.edtComment.printableText.trim().toString(),
                        commentParentId = null,
                        attachedPhoto = data.createData!!.commentPhoto,
                        commentMode = data.commentMode,
                        selectedIdentityId = data.selectedIdentityId!!,
                        selectedIdentityType = data.selectedIdentityType!!
                    )
                    CommentMode.EDIT -> {
                        val editData = data.editData!!
                        listener?.onCommentSubmitted(
                            commentContent = binding.edtComment.printableText.trim().toString(),
                            commentParentId = editData.commentId,
                            attachedPhoto = editData.commentPhoto,
                            commentMode = data.commentMode,
                            selectedIdentityId = editData.commentAuthorId,
                            selectedIdentityType = editData.commentAuthorType
                        )
                    }
                    // Reply uses the replied-to comment id as parent but, unlike edit, the
                    // currently selected identity.
                    CommentMode.REPLY -> listener?.onCommentSubmitted(
                        commentContent = binding.edtComment.printableText.trim().toString(),
                        commentParentId = data.replyData!!.replyingCommentId,
                        attachedPhoto = data.replyData.commentPhoto,
                        commentMode = data.commentMode,
                        selectedIdentityId = data.selectedIdentityId!!,
                        selectedIdentityType = data.selectedIdentityType!!
                    )
                    // Nothing is submitted in this mode, though engagement has already been
                    // reported and the send button disabled.
                    CommentMode.ANONYMOUS -> {

                    }
                }
            }
        }

        // Registers this view as the photo's PhotoActionListener, so tapping its close button ends
        // in onCloseClick and removes the photo.
        binding.viewAttachedPhoto.apply {
            listener = this@ArticleCommentBarCacheView
            viewTag = "comment_bar:attached_photo"
        }

        binding.btnInsertImageComment.setDebouncedClickListener({ null }) { _ ->
            data?.let { data ->
                listener?.onEngagement(data.statTarget)
                listener?.onInsertImageRequested()
            }
        }

        binding.edtComment.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            data?.let { data ->
                if (hasFocus && !skipFocusListener) {
                    listener?.onEngagement(data.statTarget)
                }
                skipFocusListener = false
            }
        }

        // Closing the reply or edit banner drops that draft and starts an empty create draft.
        binding.imvClose.setDebouncedClickListener({ null }) { _ ->
            switchToCreateMode()
        }

        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The stored content is read before updateCurrentContent overwrites it, so it is the
            // text from before this change, taken from whichever of create, edit or reply data is
            // non-null first.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                data?.let { data ->
                    val commentInitContent = data.createData?.commentContent ?: data.editData?.commentContent ?: data.replyData?.commentContent
                    // Example: stored "Hi", user types "!" so the sequence is "Hi!"; the strings
                    // differ and engagement is reported. When a show mode method calls setText
                    // with the stored draft, the two match and nothing is reported.
                    if(!sequence.isNullOrEmpty() && commentInitContent != sequence.toString()) {
                        listener?.onEngagement(data.statTarget)
                    }
                }
                // The sanitized text goes into the data object while the EditText keeps the raw
                // text; submit reads the EditText, not the stored value.
                updateCurrentContent(sequence?.toString()?.let { TextSanitizer.sanitize(it) })

                // Visibility and enabled state both follow canSubmit, so a blank draft without a
                // photo hides the button.
                binding.btnSendComment.isVisible = canSubmit()
                binding.btnSendComment.isEnabled = canSubmit()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.tvAnonymous.setDebouncedClickListener({ null }) { _ ->
            data?.let { listener?.onEngagement(it.statTarget) }
            listener?.onAnonymousSelected()
        }
    }

    /**
     * Writes into the active mode's object in place; ANONYMOUS or null data drops the text.
     */
    private fun updateCurrentContent(sanitize: String?) {
        when (data?.commentMode) {
            CommentMode.CREATE -> data?.createData?.commentContent = sanitize
            CommentMode.EDIT -> data?.editData?.commentContent = sanitize
            CommentMode.REPLY -> data?.replyData?.commentContent = sanitize
            else -> {}
        }
    }

    /**
     * Data binding
     */
    fun bindCommentData(id: String, data: CommentData) {
        // All comparisons must run before this.data is replaced below, since they read the
        // previous value.
        val isDataChanged = isDataChanged(data)
        // True when the flag is equal to the previous value, so setCanEngage runs only when
        // canEngage actually differs.
        val isCanEngageChanged = (this.data != null && data.canEngage == this.data?.canEngage)
        val isCanChangeIdentityUnChanged = (this.data != null && data.canChangeIdentity == this.data?.canChangeIdentity)
        // The identity is reloaded also when canChangeIdentity flips with the same id, because the
        // built identity data carries that flag.
        val isSelectedIdentityEquals =
                data.selectedIdentityId == this.data?.selectedIdentityId && isCanChangeIdentityUnChanged

        this.data = data

        // Mode views are redrawn only on a real change, so rebinding equal data leaves the text
        // and cursor untouched.
        if (isDataChanged) {
            when (data.commentMode) {
                CommentMode.CREATE -> showCreateMode(data.createData!!)
                CommentMode.EDIT -> showEditMode(id, data.editData!!)
                CommentMode.REPLY -> showReplyMode(data.replyData!!)
                CommentMode.ANONYMOUS -> showAnonymousMode()
            }
        }

        if (!isCanChangeIdentityUnChanged) {
            setCanChangeIdentity(data.canChangeIdentity)
        }

        if (!isSelectedIdentityEquals) {
            loadIdentityImage(id, data.selectedIdentityId, data.selectedIdentityType)
        }

        if (!isCanEngageChanged) {
            setCanEngage(data.canEngage)
        }

        // Recomputed after mode and canEngage updates, since canSubmit reads both the new data and
        // the current EditText.
        binding.btnSendComment.isVisible = canSubmit()
        binding.btnSendComment.isEnabled = canSubmit()

        updateHint(data)
    }

    /**
     * Example: editing a reply on an Article has isReply true, so the block hint is shown; editing
     * a top-level comment on an Article shows the general hint.
     */
    private fun updateHint(data: CommentData) {
        binding.edtComment.hint =
                when (data.commentMode) {
                    CommentMode.CREATE, CommentMode.ANONYMOUS -> if (data.commentOn == CommentFragmentViewModel.CommentOn.Block) context.getString(
                        R.string.article__hint_comment_block
                    ) else context.getString(
                        R.string.article__hint_comment
                    )
                    CommentMode.EDIT -> {
                        if (data.commentOn != CommentFragmentViewModel.CommentOn.Block && !data.editData!!.isReply) context.getString(R.string.article__hint_comment) else context.getString(
                            R.string.article__hint_comment_block
                        )
                    }
                    CommentMode.REPLY -> context.getString(R.string.article__hint_comment_block)
                }
    }

    private fun setCanChangeIdentity(canChangeIdentity: Boolean) {
        data = data?.copy(canChangeIdentity = canChangeIdentity)
    }

    /**
     * The send button is not touched here; canSubmit reads canEngage and bindCommentData refreshes
     * it afterwards.
     */
    private fun setCanEngage(canEngage: Boolean) {
        binding.btnInsertImageComment.isEnabled = canEngage
        binding.edtComment.isEnabled = canEngage
    }

    /**
     * The mode objects use structural equality, so a new instance with the same content and photo
     * counts as unchanged.
     */
    private fun isDataChanged(data: CommentData): Boolean {
        return data.replyData != this.data?.replyData
                || data.editData != this.data?.editData
                || data.createData != this.data?.createData
                || data.commentMode != this.data?.commentMode
    }

    // region CreateMode
    private fun showCreateMode(createData: CommentMode.CreateData) {
        // Reset runs first so leftover reply, edit or anonymous views are cleared before the draft
        // text is restored.
        resetCommentBarViews()
        binding.edtComment.setText(createData.commentContent)

        // Also refreshes the send button, because a photo alone is enough to submit.
        setExampleImage(createData.commentPhoto)
    }

    private fun switchToCreateMode() {
        // Data is replaced before the text is cleared, so any text callback from clearing writes
        // into the new empty CreateData, not the discarded reply or edit data.
        data = data?.copy(
                commentMode = CommentMode.CREATE,
                createData = CommentMode.CreateData(null, null),
                replyData = null,
                editData = null
        )
        binding.edtComment.clearText()

        binding.btnSendComment.isVisible = canSubmit()
        binding.btnSendComment.isEnabled = canSubmit()

        resetCommentBarViews()
        hideKeyboard()
        // The hint depends on the mode, which just became CREATE.
        data?.let { updateHint(it) }
    }

    /**
     * Used both to attach a newly chosen photo and, through onCloseClick with null, to remove it;
     * nothing is stored in ANONYMOUS mode but the preview still updates.
     */
    fun updatePhoto(photo: PhotoInfo?) {
        when (data?.commentMode) {
            CommentMode.CREATE -> data?.createData?.commentPhoto = photo
            CommentMode.EDIT -> data?.editData?.commentPhoto = photo
            CommentMode.REPLY -> data?.replyData?.commentPhoto = photo
            else -> {
            }
        }
        setExampleImage(photo)
    }

    /**
     * A non-null photo shows the preview, wrapped through
     * PhotosUploader.PhotoUploadDataFactory.createCompleted; null hides it.
     */
    private fun setExampleImage(attachPhoto: PhotoInfo?) {
        if (attachPhoto != null) {
            binding.layoutExampleImage.isVisible = true
            binding.viewAttachedPhoto.bindData(
                "comment_photo",
                PhotoWithCloseButtonView.Data(
                    PhotosUploader.PhotoUploadDataFactory.createCompleted(attachPhoto),
                    "::NoStatTarget::"
                )
            )
        } else {
            binding.layoutExampleImage.isVisible = false
        }

        binding.btnSendComment.isVisible = canSubmit()
        binding.btnSendComment.isEnabled = canSubmit()
    }
    // endregion

    // region ReplyMode
    private fun showReplyMode(replyData: CommentMode.ReplyData) {
        // Reply keeps the user's own avatar and hides the edit avatar, and it does not call
        // setExampleImage, so the reset leaves the preview hidden.
        resetCommentBarViews()
        binding.edtComment.setText(replyData.commentContent)
        binding.txtMode.text =
                context.getString(R.string.article__comment_status_replying_to, replyData.replyingCommentAuthorName)

        binding.commentModeView.isVisible = true
        binding.imgProfileComment.isVisible = true
        binding.imgProfileOnEditComment.isVisible = false

        // Moves the cursor to the end so typing continues after the restored draft.
        binding.edtComment.setSelection(binding.edtComment.printableText.length)
    }
    // endregion

    // region EditMode
    private fun showEditMode(daoId: String, commentEditData: CommentMode.EditData) {
        // Edit shows the original author's avatar, built with canChangeIdentity false, matching
        // the submit path that always uses the author's identity.
        resetCommentBarViews()
        binding.txtMode.text = context.getString(R.string.article__comment_status_editing)

        binding.edtComment.setText(commentEditData.commentContent)
        binding.commentModeView.isVisible = true
        binding.imgProfileComment.isVisible = false
        binding.imgProfileOnEditComment.isVisible = true

        setExampleImage(commentEditData.commentPhoto)

        val identityCacheData = buildIdentityData(
            commentEditData.commentAuthorId,
            commentEditData.commentAuthorType,
            commentEditData.commentAuthorName,
            commentEditData.commentAuthorPhotoUrlSizeS,
            false,
            "::NoStatTarget::"
        )
        binding.imgProfileOnEditComment.bindAndNotify(daoId, identityCacheData)

        binding.edtComment.setSelection(binding.edtComment.printableText.length)
    }
    // endregion

    // region AnonymousMode
    private fun showAnonymousMode() {
        resetCommentBarViews()
        binding.tvAnonymous.isVisible = true
        // INVISIBLE, not GONE, so the input keeps its space while the anonymous label is shown.
        binding.edtComment.visibility = View.INVISIBLE
        binding.btnInsertImageComment.isEnabled = false

        binding.ivAnonymous.isVisible = true
        binding.imgProfileComment.isVisible = false
        binding.imgProfileOnEditComment.isVisible = false
    }
    // endregion

    private fun buildIdentityData(
        authorId: String,
        authorType: AuthorType,
        authorName: String,
        photoUrlSizeS: PhotoInfo?,
        canChangeIdentity: Boolean,
        statTarget: String
    ): IdentityCacheView.Data {
        val author = IdentityCacheView.Data.Author(
            authorId,
            authorType,
            authorName,
            photoUrlSizeS
        )

        return IdentityCacheView.Data(
            canChangeIdentity,
            author,
            statTarget
        )
    }

    // region IdentityImage
    private fun loadIdentityImage(daoId: String, identityId: String?, identityType: AuthorType?) {
        // With a null identity id nothing is loaded and the bar's visibility is left as it is.
        if (identityId != null) {
            // Disposes the earlier subscription so a slower, older result cannot overwrite a newer
            // avatar.
            obtainIdentityDataDisposables().dispose()
            observeIdentityData(identityId, identityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { identityData ->
                        identityData?.let {
                            // A null result, which the map produces when the identity type is
                            // null, leaves the current avatar in place.
                            binding.imgProfileComment.bindAndNotify(daoId, it)
                        }
                    },
                    {
                        // errors are ignored
                    }
                )
                .let {
                    obtainIdentityDataDisposables().add(it)
                }

            binding.articleCommentBar.isVisible = true
        }
    }

    /**
     * Returns the current composite, or a new one if it was disposed, since a disposed composite
     * would immediately dispose anything added to it.
     */
    private fun obtainIdentityDataDisposables(): CompositeDisposable {
        if (identityDataDisposables.isDisposed) {
            identityDataDisposables = CompositeDisposable()
        }
        return identityDataDisposables
    }

    /**
     * The account name falls back to an empty string, and canChangeIdentity is read from the
     * current data when the value is mapped, not when the call is made.
     */
    private fun observeIdentityData(selectedIdentityId: String, selectedIdentityType: AuthorType?)
            : Single<IdentityCacheView.Data?> {
        return ApplicationHolder.getApplication().accountSelectorHelper
                .observeAccounts(selectedIdentityId, selectedIdentityType)
                .map { accountData ->
                    selectedIdentityType?.let { t ->
                        buildIdentityData(
                            selectedIdentityId,
                            t,
                            accountData.accountName ?: "",
                            accountData.accountPhotoS,
                            data?.canChangeIdentity ?: false,
                            "::NoStatTarget::"
                        )
                    }
                }
    }
    // endregion

    private fun canSubmit(): Boolean {
        // Checks every mode's photo regardless of the active mode. Example: canEngage true, text "
        // " and no photo gives false; the same text with a photo gives true.
        if (data?.canEngage == true
            && (
                    data?.createData?.commentPhoto != null
                            || data?.editData?.commentPhoto != null
                            || data?.replyData?.commentPhoto != null
                            || !isInputBlank()
                    )
        ) {
            return true
        }
        return false
    }

    private fun isInputBlank(): Boolean {
        return binding.edtComment.printableText.trim().toString().isEmpty()
    }

    /* utils */
    private fun resetCommentBarViews() {
        // Restores the create-mode layout; each show mode method starts here and then changes only
        // what differs.
        binding.layoutExampleImage.isVisible = false
        binding.commentModeView.isVisible = false
        binding.btnInsertImageComment.isEnabled = true

        binding.ivAnonymous.isVisible = false
        binding.imgProfileComment.isVisible = true
        binding.imgProfileOnEditComment.isVisible = false
        binding.tvAnonymous.isVisible = false
        binding.edtComment.isVisible = true
    }

    /**
     * The flag is set before requestFocus so the resulting focus event is skipped; if the input
     * already has focus no event fires and the flag stays set until the next focus change.
     */
    fun focusCommentInput() {
        skipFocusListener = true
        binding.edtComment.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(binding.edtComment, 0)
    }

    /**
     * Returns to create mode when the id matches the edited comment, its parent or the replied-to
     * comment; with null data nothing changes.
     */
    fun resetIfTargeted(commentId: String) {
        val targetedMode = data?.let {
            listOfNotNull(
                it.editData?.commentParentId,
                it.editData?.commentId,
                it.replyData?.replyingCommentId
            )
                .contains(commentId)
        } ?: false

        if (targetedMode) {
            switchToCreateMode()
        }
    }

    /**
     * These getters return the live objects, which keep receiving typed text and photo changes.
     */
    fun getCommentCurrentMode(): CommentMode? {
        return data?.commentMode
    }

    fun getCommentCreateData(): CommentMode.CreateData? {
        return data?.createData
    }

    fun getCommentEditData(): CommentMode.EditData? {
        return data?.editData
    }

    fun getCommentReplyData(): CommentMode.ReplyData? {
        return data?.replyData
    }

    fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(binding.edtComment.windowToken, 0)
    }

    /* override functions */
    override fun updateData(daoId: String, data: CommentData) {
        bindCommentData(daoId, data)
    }

    // bindCommentData compares against the previous data and then stores the new data itself, so
    // the data is not stored before it as dao.bindData does.
    override fun bindData(id: String, data: ViewData) {
        // Stored first so onWindowVisibilityChanged can later reload the identity with the same
        // id.
        daoId = id
        // Any ViewData other than CommentData makes this cast throw a ClassCastException.
        updateData(id, data as CommentData)
    }

    override fun setupViewListener(listener: CommentListener) {
        super.setupViewListener(listener)
        // Forwards the listener so identity events from the profile image reach the same
        // CommentListener.
        binding.imgProfileComment.setupViewListener(listener)
    }

    /**
     * The id is ignored; closing the preview always removes the active mode's photo.
     */
    override fun onCloseClick(daoId: String) {
        updatePhoto(null)
    }

    override fun onRefreshClick(photoUploadData: PhotosUploader.PhotoUploadData) {

    }

    /**
     * Only the profile image is told about recycling; the identity subscription follows window
     * visibility instead.
     */
    override fun onViewRecycled() {
        binding.imgProfileComment.onViewRecycled()
    }

    /**
     * Identity observation stops while the window is hidden and resumes when it is shown again.
     * bindCommentData resubscribes only when the selected identity or canChangeIdentity differs.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != View.VISIBLE) {
            obtainIdentityDataDisposables().dispose()
        } else if (identityDataDisposables.isDisposed) {
            data?.let { loadIdentityImage(daoId, it.selectedIdentityId, it.selectedIdentityType) }
        }
    }

    /**
     * Stays empty until bindData runs, and that empty id is what a reload from
     * onWindowVisibilityChanged would use before then.
     */
    override var daoId: String = ""
}

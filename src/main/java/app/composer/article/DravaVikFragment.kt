/*
 * Runs the article composer screen. The list editor's row callbacks, which this fragment
 * implements, go to a screen-scoped DravaVikViewModel that holds the blocks being edited. An
 * activity-scoped ComposerArticleActivityViewModel shares the title, blocks, cover, location,
 * topics and author with the host. While the view is resumed, observeViewModel copies the shared
 * cover, topics, location, account and publish time down into the article view model. handleAction
 * and submitState copy the article's title and blocks back up. Activity launchers for the CTA
 * editor, location tag, cover and gallery photos turn their results into view-model calls, and
 * block menus pass their block id and type through a Bundle under request code 111.
 */
package app.composer.article

import androidx.core.content.ContextCompat
import app.ui.alert.AlertFactory
import app.ui.alert.ButtonType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.injection2.ApplicationHolder
import app.normebex.ParagraphEditView
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.base2.BaseActivity
import app.feed.util.ParcelableCompat
import app.analytics5.setDebouncedClickListener
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import app.binding.DravaVikBinding
import com.meltatra.longtunman.feature.composer.cta.activity.DravaVikCtaActivity
import com.meltatra.longtunman.feature.composer.cta.activity.DravaVikCtaActivity.DravaVikCtaResult
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity.SelectLocationResult
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.util.photoSelect.PhotoMultipleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.dravavik.BaseComposerActivity.ComposerFragment
import composerlist.ComposerItemType
import app.article.composer2.DravaVikViewModel
import app.adapter3.DaoListManager
import app.adapter3.InternalDao
import app.ui.sheet.DialogListener
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Calendar
import app.composer5.ComposerListeners
import locationtag.LocationTagFragment
import app.menu.BlockMenu
import app.menu.BlockMenu.BlockData.Block.BlockType
import app.menu.CreateMenuProvider
import paragraphstyle.ListingStyle.BlockListingType
import app.photo.PhotoInfoUtils
import app.schema.PageOfficialAccountTypeEnum
import sheet.InfoSheetFragment
import app.auth.flow.UploadStatus

class DravaVikFragment :
    HiltFragmentBase<DravaVikBinding, DravaVikViewModel.ComposerAction>(
        DravaVikBinding::inflate,
    ),
    ComposerFragment,
    SwitchAccountBottomSheetDialogFragment.SwitchAccountListener,
    DialogListener,
    CreateMenuProvider.CreateMenuInteractor,
    BlockMenu.BlockActions,
    ComposerListeners {
    /**
     * Fixed tag strings for the bottom toolbar buttons. Each one is handed to
     * setDebouncedClickListener as a property reference, and blockList is also the base for the
     * per-type listing button tags built in buildBlockListingTag.
     */
    data class ViewTag(
        val photo: String = "article_create:icon:photo",
        val blockList: String = "article_create:icon:block_listing",
        val blockQuote: String = "article_create:icon:block_quote",
        val separator: String = "article_create:icon:separator",
        val externalLink: String = "article_create:icon:external_link",
        val option: String = "article_create:icon:option",
    )

    /**
     * Created on first copy. ClipboardCopier gets a function reference rather than a Context, so
     * it reads the fragment's current activity each time, and that may be null once the fragment
     * is detached.
     */
    private val clipboardHelperLazy: TextConsumer by lazy { createClipboardContext() }

    /**
     * Scoped to the host activity, so title, blocks, cover, location and topics stay shared with
     * the activity and outlive this fragment's view. The viewModel override below exposes this
     * same instance as BaseComposerViewModel.
     */
    private val composerViewModelLazy: ComposerArticleActivityViewModel by activityViewModels()

    override val viewModel: BaseComposerViewModel get() = composerViewModelLazy

    /**
     * Scoped to this fragment. createViewModel returns this instance, so the list base class
     * drives it as its ListLoaderViewModel and onViewModelReady seeds it.
     */
    private val articleViewModelLazy by viewModels<DravaVikViewModel>()

    private val viewTag = ViewTag()

    /**
     * All four launchers are registered as field initializers because the Activity Result API
     * requires registration before the fragment is created. Each callback only forwards to a
     * handler method below.
     */
    private val ctaLauncher =
        registerForActivityResult(DravaVikCtaActivity.DravaVikCtaResultContract()) {
            onCtaResult(it)
        }
    private val locationTagLauncher =
        registerForActivityResult(LocationTagActivity.SelectLocationContract()) {
            handleLocationTagResult(it)
        }
    private val coverResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            handleCoverResult(result)
        }
    private val photosResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            handleGalleryPhotosResult(result)
        }

    /**
     * Each helper is bound to one callback. The cover picker feeds onCoverSelected and the photo
     * picker feeds onPhotoSelected, and both callbacks ignore a null result.
     */
    private val coverSelectHelper =
        PhotoMultipleSelectHelper(this, ::onCoverSelected)
    private val photoSelectHelper =
        PhotoMultipleSelectHelper(this, ::onPhotoSelected)

    /**
     * Both menus must be assigned before showShareMenu, onOptionClicked or onDialogResult uses
     * them. Reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dravaVikOptionsDialog: BlockMenu
    lateinit var composerOptionDialog: CreateMenuProvider

    private fun createClipboardContext(): ClipboardCopier = ClipboardCopier(::getActivityContext)
    private fun getActivityContext(): Context? = activity
    private fun getClipboardHelper(): TextConsumer = clipboardHelperLazy

    /**
     * Success names the CTA block by its dao id and carries the chosen caption. Cancel leaves the
     * block as it was.
     */
    private fun onCtaResult(result: DravaVikCtaResult) {
        when (result) {
            is DravaVikCtaResult.Success -> {
                articleViewModelLazy.updateCtaCaption(result.ctaDaoId, result.ctaEnum)
            }

            DravaVikCtaResult.Cancel -> {}
        }
    }

    /**
     * Starts an upload of the returned photosSizeM only on RESULT_OK when a CoverBlock is parceled
     * under "OUT_EX_COVER_BLOCK". A cancelled result or missing extras leave the current cover
     * untouched.
     */
    private fun handleCoverResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val coverBlock =
                result.data?.extras?.let { ParcelableCompat.getParcelableCompat(it, "OUT_EX_COVER_BLOCK", CoverBlock::class.java) }
            if (coverBlock != null) {
                composerViewModelLazy.uploadCoverPhotos(coverBlock.photosSizeM)
            }
        }
    }

    /**
     * Adds one button per BlockListingType. weightSum equals the entry count and each button has
     * width 0 and weight 1, so with 4 types every button takes a quarter of the row.
     */
    private fun addBlockListingButtons() {
        binding.vBlockListingIcon.weightSum = BlockListingType.entries.size.toFloat()
        BlockListingType.entries.forEach { type ->
            val button =
                MaterialButton(
                    binding.vBlockListingIcon.context,
                    null,
                    R.attr.buttonTransparentTertiaryAttr,
                ).apply {
                    // The tag holds the enum name. selectBlockListingIcon and onFocusChanged map
                    // each child back to its type by matching this tag against BlockListingType
                    // names.
                    id = type.hashCode()
                    rippleColor = context?.let { androidx.appcompat.content.res.AppCompatResources.getColorStateList(it, R.color.warmGray3) }
                    icon = type.icon?.let { ContextCompat.getDrawable(context, it) }
                    text = type.text
                    tag = type.name
                    setTextAppearance(R.style.text_appearance_text5)
                }
            binding.vBlockListingIcon.addView(
                button,
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f,
                ),
            )
        }
    }

    /**
     * Output keeps input order, one entry per uri that filterNotNull returns. A photo whose size
     * cannot be read stays in the list at 0x0 with ERROR_OTHERS, so it is shown as failed rather
     * than silently dropped.
     */
    private fun toPhotoUploadData(selectedPhotosUri: List<Uri?>): List<PhotosUploader.PhotoUploadData> =
        selectedPhotosUri.filterNotNull().map {
            // The size is read through the application context rather than the fragment's, so this
            // step does not need the fragment to be attached.
            val photoSize = PhotoInfoUtils.readImageSize(ApplicationHolder.application, it)
            if (photoSize != null) {
                PhotosUploader.PhotoUploadData(
                    PhotoInfo(null, it, null, photoSize.width, photoSize.height),
                    UploadStatus.LOADING,
                )
            } else {
                PhotosUploader.PhotoUploadData(
                    PhotoInfo(null, it, null, 0, 0),
                    UploadStatus.ERROR_OTHERS,
                )
            }
        }

    /**
     * Applies the gallery composer's photo result in one of three ways. A non-empty block that
     * comes back with "IN_EX_DAO_ID" replaces that block, and a non-empty block without it is
     * added as new photos. An empty block with an id removes that block. An empty block without an
     * id, a cancelled result or missing extras change nothing.
     */
    private fun handleGalleryPhotosResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val photosBlock =
                result.data?.extras?.let { ParcelableCompat.getParcelableCompat(it, "OUT_EX_PHOTOS_BLOCK", PhotosBlock::class.java) }
            if (photosBlock != null) {
                if (photosBlock.photosSizeM.isNotEmpty()) {
                    // The block id is read from the returned Intent, not from any state kept in
                    // this fragment.
                    val blockDaoId = result.data?.getStringExtra("IN_EX_DAO_ID")
                    if (blockDaoId != null) {
                        articleViewModelLazy.replacePhotosBlock(blockDaoId, photosBlock)
                    } else {
                        articleViewModelLazy.addPhotos(photosBlock.photosSizeM)
                    }
                } else {
                    result.data?.getStringExtra("IN_EX_DAO_ID")?.let { blockDaoId ->
                        articleViewModelLazy.removeBlock(blockDaoId)
                    }
                }
            }
        }
    }

    /**
     * Success with both locationId and isLocationLocal present loads that location. Success with
     * either one null clears the tag, so a Success can also mean the location was removed. Cancel
     * keeps the current location.
     */
    private fun handleLocationTagResult(result: SelectLocationResult) {
        when (result) {
            is SelectLocationResult.Success -> {
                if (result.locationId != null && result.isLocationLocal != null) {
                    composerViewModelLazy.loadLocation(
                        locationId = result.locationId,
                        isDraftType = result.isLocationLocal,
                    )
                } else {
                    composerViewModelLazy.clearLocation()
                }
            }

            SelectLocationResult.Cancel -> {}
        }
    }

    /**
     * Converts the picked uris and opens the gallery composer in adding mode for the cover, with
     * no block id. Its result comes back through coverResultLauncher to handleCoverResult.
     */
    private fun onCoverSelected(result: PhotoMultipleSelectHelper.Result?) {
        if (result != null) {
            val photoDataSelected = toPhotoUploadData(result.photosUri)
            val intent =
                GalleryComposerActivity.createIntentForCover(
                    activity = requireContext(),
                    blockDaoId = null,
                    cover = CoverBlock(photoDataSelected),
                    isAddingPhoto = true,
                )
            coverResultLauncher.launch(intent)
        }
    }

    /**
     * Appends the lowercased type name to the listing base tag, so Number gives
     * "article_create:icon:block_listing:number".
     */
    private fun buildBlockListingTag(type: BlockListingType): String = "${viewTag.blockList}:${type.name.lowercase()}"

    private fun onBlockListingClicked(
        type: BlockListingType,
        paragraph: ParagraphEditView,
        view: View,
    ) {
        // Number always stores "1" as its prefix. Every other type stores its own text, or "" when
        // that text is null.
        val prefix =
            when (type) {
                BlockListingType.Number -> "1"
                else -> type.text.orEmpty()
            }
        // The button is highlighted before the prefix is stored. selectBlockListingIcon maps any
        // prefix that no type's text equals to Number, which is how "1" selects the Number button.
        selectBlockListingIcon(prefix)
        // Requires the paragraph view to have its data bound, since the block id comes from
        // paragraph.data.
        articleViewModelLazy.updateListingPrefix(paragraph.data!!.getId(), prefix)
    }

    /**
     * Same flow as onCoverSelected, but it builds a new PhotosBlock. The gallery result then
     * reaches handleGalleryPhotosResult without an id, so the photos are added as a new block.
     */
    private fun onPhotoSelected(result: PhotoMultipleSelectHelper.Result?) {
        if (result != null) {
            val photoDataSelected = toPhotoUploadData(result.photosUri)
            val intent =
                GalleryComposerActivity.createIntentForPhotos(
                    activity = requireContext(),
                    blockDaoId = null,
                    photos = PhotosBlock(photoDataSelected, null, null),
                    isAddingPhoto = true,
                )
            photosResultLauncher.launch(intent)
        }
    }

    override fun getSelectedText(): CharSequence = articleViewModelLazy.getSelectedText()

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = null

    /**
     * Ignores both arguments and opens the account switcher preset to the current author, with
     * anonymous excluded. The switcher reports the chosen account back through onCommunityChosen,
     * because this fragment is passed as its listener.
     */
    override fun onAccountSelected(
        selectedAccountId: String,
        selectedAccountType: AuthorType,
    ) {
        val authorInfo = composerViewModelLazy.authorInfo
        val dialog =
            SwitchAccountBottomSheetDialogFragment
                .newInstance(
                    SwitchAccountBottomSheetDialogFragment.Data(
                        accountId = authorInfo?.id,
                        accountType = authorInfo?.type,
                        isIncludeAnonymous = false,
                        isShowInboxSubscriptionUnreadCount = false,
                    ),
                    this,
                )
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * Opens the CTA editor for the block whose dao id is ctaId, starting from its current caption.
     * articleId and url are not used.
     */
    override fun onCtaClick(
        articleId: String?,
        ctaId: String,
        cta: CtaCaptionEnum?,
        url: String,
    ) {
        ctaId?.let { launchArticleCta(it, cta) }
    }

    override fun onTextLinesChanged(
        id: String,
        contents: List<String>,
    ) {
        // Stores the edited lines of the listing block with the given id.
        articleViewModelLazy.updateListingContents(id, contents)
    }

    override fun onExternalLinkClick(
        blockId: String,
        externalLinkUrl: String,
    ) {
        // Opens the block menu for the link block, so that menu's result later arrives at
        // onDialogResult as request 111.
        blockId?.let { showShareMenu(it, BlockType.LINK) }
    }

    override fun copyContent() {
        getClipboardHelper().accept(articleViewModelLazy.getSelectedText())
    }

    override fun onSelectionChanged(
        id: String,
        newValue: CharSequence,
        cursorIndex: Int,
    ) {
        articleViewModelLazy.onTextChanged(id, newValue, cursorIndex)
    }

    /**
     * Request 431 comes from the option menu opened in onOptionClicked. Request 111 comes from a
     * block menu opened in showShareMenu, and its block is rebuilt from the Bundle that
     * showShareMenu wrote. Any other request code is ignored, and a 111 result without extras is
     * dropped.
     */
    override fun onDialogResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when (requestCode) {
            431 -> composerOptionDialog.performAction(resultCode, this)
            111 -> {
                val bundle = data?.extras
                if (bundle != null) {
                    val id = bundle.getString("SHARE_MENU__BOTTOM_SHEET_BLOCK_ID")!!
                    val type =
                        BlockType.entries[bundle.getInt("SHARE_MENU__BOTTOM_SHEET_BLOCK_TYPE")]
                    val blockData = BlockMenu.BlockData(BlockMenu.BlockData.Block(id, type))
                    dravaVikOptionsDialog.handleAction(resultCode, blockData, this)
                }
            }
        }
    }

    override fun onPhotoBlockClicked(id: String) {
        // Only ids the view model recognises as photo blocks open the photo menu. Taps on any
        // other block are ignored.
        if (articleViewModelLazy.isPhotosBlock(id)) {
            showShareMenu(id, BlockType.PHOTO)
        }
    }

    /**
     * Seeds the article editor with the composer type and a one-time snapshot of the shared title
     * and blocks, so content already held by the activity view model shows up. Later changes to
     * those flows are not re-read here.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        articleViewModelLazy.loadContent(
            composerType = composerViewModelLazy.composerType,
            title = composerViewModelLazy.getTitleBlockFlow().value,
            blocks = composerViewModelLazy.getContextBlockFlow().value,
        )
    }

    override fun onBlockRemoved(id: String) {
        articleViewModelLazy.removeBlock(id)
    }

    override fun onLocationSelected(locationId: String?) {
        val intent = LocationTagActivity.createIntent(requireContext())
        intent.putExtras(LocationTagFragment.createArgs(locationId, LocationTagFragment.CreatingType.POST))
        locationTagLauncher.launch(intent)
    }

    /**
     * Re-focuses the block named by the current resource. It does nothing when the resource has no
     * data. When that block's row is found, the list scrolls to it and rebinds it, and an index of
     * -1 skips both steps. Every current list item is cast to InternalDao to compare ids.
     */
    override fun onRetry() {
        val state = articleViewModelLazy.currentResource()?.data ?: return
        val manager = adapter
        (manager as? ComposerItemType)?.setCursor(state)
        val list = manager.adapter.currentList
        val index = list.indexOfFirst { (it as InternalDao).id == state.id }
        if (index > -1) {
            attachedRecyclerView?.scrollToPosition(index)
            manager.adapter.notifyItemChanged(index)
        }
    }

    /**
     * Reading this property has side effects. Every read first copies the article's title and
     * blocks into the activity view model, so the shared copy is updated even when validation then
     * fails. A null validation message means Success.
     */
    override val submitState: ComposerFragment.SubmitState get() {
        val blockAction = articleViewModelLazy.createUpdateData()
        composerViewModelLazy.setTitleBlock(blockAction.title)
        composerViewModelLazy.setBlocks(blockAction.blocks)
        val errorMessage = articleViewModelLazy.validateBeforePublish(requireContext())
        return if (errorMessage != null) {
            ComposerFragment.SubmitState.Failed(errorMessage)
        } else {
            ComposerFragment.SubmitState.Success
        }
    }

    /**
     * Only "TAG_TOPIC_ADD" is handled, and it opens an info sheet. Every other menu id is ignored.
     */
    override fun onItemSelected(
        menuId: String,
        menuName: String,
        statTarget: String,
    ) {
        when (menuId) {
            "TAG_TOPIC_ADD" -> {
                val dialog = InfoSheetFragment.newInstance()
                dialog.show(childFragmentManager, dialog.javaClass.simpleName)
            }
        }
    }

    override fun onCoverEdit() {
        // The picked photos arrive at onCoverSelected.
        coverSelectHelper.launchPicker(10, PhotoSpec.Default())
    }

    override fun onSeparatorAction(tag: String) {
        showShareMenu(tag, BlockType.SEPARATOR)
    }

    private fun launchArticleCta(
        daoId: String,
        ctaEnum: CtaCaptionEnum?,
    ) {
        val intent =
            DravaVikCtaActivity.createIntent(
                context = requireContext(),
                ctaDaoId = daoId,
                cceMaybe = ctaEnum,
            )
        ctaLauncher.launch(intent)
    }

    /**
     * Called only from the confirm button of the dialog in eraseContent.
     */
    private fun eraseAllArticle() {
        articleViewModelLazy.createBlankParagraph()
    }

    /**
     * Each button's tag is read through a property reference on viewTag. Each handler either opens
     * a picker or menu, or asks the view model to insert a block.
     */
    private fun bindInsertButtons() {
        setDebouncedClickListener(binding.btnOption, viewTag::option, ::onOptionClicked)
        setDebouncedClickListener(binding.btnInsertImage, viewTag::photo, ::onPhotoInsertClicked)
        setDebouncedClickListener(binding.btnInsertSeparator, viewTag::separator, ::onSeparatorInsertClicked)
        setDebouncedClickListener(binding.btnInsertExternalLink, viewTag::externalLink, ::onExternalLinkInsertClicked)
        setDebouncedClickListener(binding.btnInsertBlockList, viewTag::blockList, ::onBlockListClicked)
        setDebouncedClickListener(binding.btnInsertBlockQuote, viewTag::blockQuote, ::onBlockQuoteClicked)
    }

    private fun onOptionClicked(view: View) {
        // Uses request code 431, which onDialogResult routes back to
        // composerOptionDialog.performAction.
        composerOptionDialog.showMenuFromFragment(this, 431, Bundle(), null)
    }

    private fun onPhotoInsertClicked(view: View) {
        photoSelectHelper.launchPicker(10, PhotoSpec.Default())
    }

    private fun onSeparatorInsertClicked(view: View) {
        articleViewModelLazy.insertSeparatorAfterFocus()
    }

    private fun onExternalLinkInsertClicked(view: View) {
        articleViewModelLazy.addExternalLinkBlock()
    }

    private fun onBlockListClicked(view: View) {
        articleViewModelLazy.insertListingAfterFocus()
    }

    private fun onBlockQuoteClicked(view: View) {
        articleViewModelLazy.insertPlaceholderAfterFocus()
    }

    /**
     * The block is passed in two forms. state hands BlockData straight to the menu, while the
     * Bundle extras carry the id and type ordinal back to onDialogResult under request code 111.
     */
    private fun showShareMenu(
        id: String,
        type: BlockType,
    ) {
        val blockData = BlockMenu.BlockData(BlockMenu.BlockData.Block(id, type))
        val extras =
            Bundle().apply {
                putString("SHARE_MENU__BOTTOM_SHEET_BLOCK_ID", id)
                putInt("SHARE_MENU__BOTTOM_SHEET_BLOCK_TYPE", type.ordinal)
            }

        dravaVikOptionsDialog.showMenuFromFragment(
            fragment = this,
            requestCode = 111,
            dataIntent = extras,
            state = blockData,
        )
    }

    private fun selectBlockListingIcon(prefix: String) {
        // A prefix that no type's text equals, such as "1", falls back to Number. Exactly the
        // child whose tag equals that type's name is selected, and all other children are
        // deselected.
        val type = BlockListingType.entries.firstOrNull { it.text == prefix } ?: BlockListingType.Number
        binding.vBlockListingIcon.children.forEach {
            it.isSelected = BlockListingType.entries.firstOrNull { btn -> btn.name == it.tag } == type
        }
    }

    /**
     * Starts three collectors in the view lifecycle's scope. flowWithLifecycle at RESUMED stops
     * each collector when the screen pauses and collects again on resume. combine emits only after
     * all three flows have emitted, and the account flow drops nulls and repeats, so no author
     * data is pushed until an account exists.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            combine(
                composerViewModelLazy.getLocationFlow(),
                composerViewModelLazy.getAccountItemFlow().filterNotNull().distinctUntilChanged(),
                composerViewModelLazy.getPublishTimeFlow(),
            ) { location, accountItemData, publishTime: Long ->
                val publishCalendar = Calendar.getInstance().apply { timeInMillis = publishTime }
                // The publish time in epoch milliseconds becomes a Calendar, and a missing
                // location becomes a null LocationInfo.
                ComposerAccountView.Data(
                    publishCalendar,
                    accountItemData,
                    location?.let { ComposerAccountView.LocationInfo(locationId = it.id, locationName = it.name) },
                    true,
                )
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { viewData ->
                    articleViewModelLazy.setAuthorData(viewData)
                }
        }
        // The shared topics are mirrored into the article view model so the editor shows the
        // current topics.
        viewLifecycleOwner.lifecycleScope.launch {
            composerViewModelLazy.getTopicsFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { topics ->
                    articleViewModelLazy.setTopics(topics)
                }
        }
        // The shared cover is mirrored into the article view model in the same way.
        viewLifecycleOwner.lifecycleScope.launch {
            composerViewModelLazy.getCoverFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { coverBlock ->
                    articleViewModelLazy.setCoverBlock(coverBlock)
                }
        }
    }

    /**
     * Assumes every event from the base class is a ComposerAction. Any other ActionEvent type
     * throws ClassCastException here.
     */
    override fun onViewStateChanged(event: ActionEvent) = handleAction(event as DravaVikViewModel.ComposerAction)

    fun handleAction(action: DravaVikViewModel.ComposerAction) {
        when (action) {
            is DravaVikViewModel.ComposerAction.UpdateData -> {
                // The title and blocks are written before autoSaveDraft, so the draft saves the
                // content from this action rather than the previous one.
                composerViewModelLazy.setTitleBlock(action.title)
                composerViewModelLazy.setBlocks(action.blocks)
                composerViewModelLazy.autoSaveDraft()
            }

            // Does nothing when there is no cover. isAddingPhoto is true when no cover photo has
            // finished uploading, which includes an empty list, since none on an empty list is
            // true.
            DravaVikViewModel.ComposerAction.EditCover -> {
                composerViewModelLazy.getCoverBlock()?.let { cover ->
                    val allPhotosNotReady =
                        cover.photosSizeM.none {
                            it.uploadStatus == UploadStatus.COMPLETE
                        }
                    val intent =
                        GalleryComposerActivity.createIntentForCover(
                            activity = requireContext(),
                            blockDaoId = null,
                            cover = cover,
                            isAddingPhoto = allPhotosNotReady,
                        )
                    coverResultLauncher.launch(intent)
                }
            }

            is DravaVikViewModel.ComposerAction.EditPhoto -> {
                // Same rule as the cover case. The block id is also passed along, so the result
                // replaces this block in handleGalleryPhotosResult.
                val allPhotosNotReady =
                    action.photosBlock.photosSizeM.none {
                        it.uploadStatus == UploadStatus.COMPLETE
                    }
                val intent =
                    GalleryComposerActivity.createIntentForPhotos(
                        activity = requireContext(),
                        blockDaoId = action.id,
                        photos = action.photosBlock,
                        isAddingPhoto = allPhotosNotReady,
                    )
                photosResultLauncher.launch(intent)
            }

            DravaVikViewModel.ComposerAction.DeleteCover -> {
                composerViewModelLazy.removeCover()
            }

            is DravaVikViewModel.ComposerAction.ShowErrorSnackBar -> {
                // The snackbar is shown only when the host is a BaseActivity. Otherwise the error
                // is dropped.
                val activity = activity ?: return
                val baseActivity = activity as? BaseActivity ?: return
                baseActivity.let { act ->
                    alertDialog.snackBar(
                        act,
                        act.getContentRootView(),
                        action.error,
                        AlertFactory.ButtonColor.RED,
                    )
                }
            }
        }
    }

    override val state: ComposerArticleActivityViewModel.Screen get() = ComposerArticleActivityViewModel.Screen.CREATE

    override fun hasTopSpacing(): Boolean = false

    /**
     * Removes every topic whose id equals menuId. An id that matches nothing still writes back the
     * unchanged list.
     */
    override fun onTabClick(menuId: String) {
        composerViewModelLazy.run {
            setTopics(getTopicsFlow().value.filterNot { it.topicId == menuId })
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The when covers all three composer types, and each maps to its own screen name.
     */
    override val screenName: String get() =
        when (composerViewModelLazy.composerType) {
            BaseComposerViewModel.DravaVikType.Article -> "post_create:article"
            is BaseComposerViewModel.DravaVikType.Answer -> "post_create:answer"
            is BaseComposerViewModel.DravaVikType.Discussion -> "post_create:discussion"
        }

    /**
     * onRetry relies on this adapter being a ComposerItemType to move the cursor.
     */
    override fun createAdapter(): DaoListManager =
        ComposerItemType(appExecutors, this, composerViewModelLazy.composerType)

    override fun createViewModel(): ListLoaderViewModel = articleViewModelLazy

    /**
     * Nothing is erased until the user confirms the dialog. Without an attached activity the
     * method returns and no dialog is shown.
     */
    override fun eraseContent() {
        val activity = activity ?: return
        alertDialog
            .createActivityAlertWithAction(
                context = activity,
                buttonNameTag = "write_post_erase_all",
                title = activity.getString(R.string.create_post__erase_dialog_title),
                message = activity.getString(R.string.create_post__erase_dialog_description),
                positiveButton =
                    activity.getString(
                        R.string.create_post__erase_dialog_button_erase,
                    ),
                negativeButton = activity.getString(R.string.all__cancel),
                buttonType = ButtonType.ButtonPositive,
            ).onConfirm {
                eraseAllArticle()
            }.show()
    }

    /**
     * Stock taps are ignored in the composer.
     */
    override fun onStockClick(stockId: String) {
    }

    override fun onCommunityChosen(
        id: String?,
        type: AuthorType?,
        name: String?,
        photoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?,
    ) {
        // Only the id and type are used for the author info.
        if (id != null && type != null) composerViewModelLazy.setAuthorInfo(BaseComposerViewModel.AuthorInfo(id = id, type = type))
    }

    /** The switcher reports the chosen account through onCommunityChosen. */
    override fun onAccountIdChanged(accountId: String) = Unit

    /**
     * Both delete paths merge the block into the previous one. An explicit delete carries "" and
     * backspace carries the remaining text.
     */
    override fun onDeleteRequested(id: String) {
        articleViewModelLazy.mergeWithPrevious(id, "")
    }

    override fun onBackspaceAtStart(
        id: String,
        newValue: String,
    ) {
        articleViewModelLazy.mergeWithPrevious(id, newValue)
    }

    /**
     * Retrying a photo block reopens its editor through onEditClicked.
     */
    override fun onRetryClicked(id: String) {
        onEditClicked(id)
    }

    override fun onQuoteTextChanged(
        id: String,
        text: String,
        speaker: String,
    ) {
        articleViewModelLazy.updateQuoteBlock(id = id, text = text, speaker = speaker)
    }

    override fun onLinkSubmitted(
        id: String,
        url: String,
    ) {
        articleViewModelLazy.createExternalLink(id = id, url = url)
    }

    override fun onTelephone(tel: String) {
    }

    /**
     * The view model is told of every focus change, but the listing bar reacts only to paragraph
     * views. Any other view returns early and leaves the bar as it was.
     */
    override fun onFocusChanged(
        id: String,
        isFocus: Boolean,
        view: View,
    ) {
        articleViewModelLazy.onFocusChanged(id, isFocus)
        val paragraphView = view as? ParagraphEditView ?: return
        if (isFocus) {
            binding.vBlockListingIcon.isVisible = true

            // Highlights the button for the focused paragraph's current prefix.
            paragraphView.data?.let { data -> selectBlockListingIcon(data.getPrefix()) }

            // Rebinds every listing button to the newly focused paragraph, replacing the listeners
            // set for the previous one, so a tap always changes the paragraph that was focused
            // last.
            binding.vBlockListingIcon.children.toList()
                .mapNotNull { listingTypeView ->
                    BlockListingType.entries.firstOrNull {
                        it.name == listingTypeView.tag
                    }?.let { it to listingTypeView }
                }.forEach { (listingType, listingTypeView) ->
                    setDebouncedClickListener(listingTypeView, { buildBlockListingTag(listingType) }) {
                        onBlockListingClicked(listingType, paragraphView, it)
                    }
                }
        } else {
            binding.vBlockListingIcon.isVisible = false
        }
    }

    override fun onCaptionFocused(id: String) {
    }

    override fun onAddCtaClick(
        ctaId: String,
        cta: CtaCaptionEnum?,
        url: String?,
    ) {
        // Same path as onCtaClick, and url is not used.
        ctaId?.let { launchArticleCta(it, cta) }
    }

    /**
     * The view model decides whether the new text is accepted, and this returns that result as is.
     */
    override fun acceptsText(
        id: String,
        newValue: CharSequence,
        cursorIndex: Int,
    ): Boolean = articleViewModelLazy.onParagraphChanged(id, newValue, cursorIndex)

    /**
     * The delete button, backspace on an empty block and link deletion all remove the block in the
     * same way.
     */
    override fun onDeleteClicked(id: String) {
        articleViewModelLazy.removeBlock(id)
    }

    override fun onEmptyBackspace(id: String) {
        articleViewModelLazy.removeBlock(id)
    }

    override fun onNewlineEntered(
        id: String,
        textAfterNewLine: String,
        textBeforeNewChar: String,
    ) {
        // Only the text before and after the newline is passed, and the block id is ignored.
        articleViewModelLazy.onTitleLineBreak(textAfterNewLine, textBeforeNewChar)
    }

    override fun onCaptionChanged(
        id: String,
        text: String?,
    ) {
        articleViewModelLazy.updatePhotoCaption(id, text)
    }

    fun onBlockFocused(id: String) {
    }

    /**
     * Inserts an empty paragraph directly after the block with the given id.
     */
    override fun addBlock(id: String) {
        articleViewModelLazy.insertEmptyParagraphAfter(id)
    }

    override fun onEditClicked(id: String) {
        articleViewModelLazy.editPhotos(id)
    }

    override fun onTabClick2(menuId: String) {
    }

    override fun onLinkDeleted(id: String) {
        articleViewModelLazy.removeBlock(id)
    }

    override fun onWeb(url: String) {
    }

    // Photo rows turn their carousel's taps into onPhotoBlockClicked, and the composer's links and
    // sponsor buttons open nothing while the post is written.
    override fun onPhotoSelected(position: Int) {
    }

    override fun onPhotoClicked(photos: List<PhotoInfo>, selectedPosition: Int, photoView: ImageView) {
    }

    override fun onInbox(content: String) {
    }

    override fun onExternalLinkLongClick(daoId: String) {
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads everything it needs from the two view
         * models.
         */
        fun newInstance() = DravaVikFragment()
    }

    /** The host's post composer flow (DravaVikActivity's flowHolder). */
    interface DravaVikFlowProvider {
        val flowHolder: app.article.composer.DravaVikView
    }

    /**
     * The listing buttons are built before any focus change can bind their click listeners in
     * onFocusChanged. Observers and toolbar listeners are attached after super, once the binding
     * exists.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        addBlockListingButtons()
        observeViewModel()
        bindInsertButtons()
    }

    /**
     * Same removal path as onDeleteClicked.
     */
    override fun deleteBlock(id: String) {
        articleViewModelLazy.removeBlock(id)
    }
}

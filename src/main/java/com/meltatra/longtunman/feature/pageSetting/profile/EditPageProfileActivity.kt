/*
 * Shows a page's profile settings and routes each row to its editor. On every start the page id
 * from the intent extra is fetched through userManager. The result is stored in page, bound to the
 * views, and used to decide which rows show. Click handlers read page to open the name, username,
 * about, phone, website or category editors, or to pick a profile or cover photo. Some edits first
 * pass through a confirmation dialog. A cropped photo comes back through onPhotoSelected and is
 * uploaded by a lazily built AccountActionPresenter.
 */
package com.meltatra.longtunman.feature.pageSetting.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.pageSetting.about.PageAboutActivity
import com.meltatra.longtunman.feature.pageSetting.name.PageNameActivity
import com.meltatra.longtunman.feature.pageSetting.phone.activity.EditPagePhoneActivity
import com.meltatra.longtunman.feature.pageSetting.web.activity.EditPageWebActivity
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.binding.EditPageProfileBinding
import app.error.toErrorInfo
import app.profile.mapping.getAccountDetail
import app.profile.mapping.getBio
import app.profile.mapping.getPhotoMedium
import app.profile.mapping.hasFollowState
import app.profile.mapping.isFeatured
import app.profile.mapping.isPinned
import app.feed12.PageCategoryFragment
import app.feed12.PageFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.screen.startActivityWithAnimations
import app.fragments.loadPhoto
import app.feed.util.PopupHelper
import app.profile.presenter.AccountActionContract
import app.profile.presenter.AccountActionPresenter
import app.profile.presenter.AccountActionContract.PhotoType
import app.business.data.PageRepository

class EditPageProfileActivity : EditPageProfileBaseActivity() {
    companion object {
        /**
         * Intent extra key under which createIntent stores the page id that onStart reads.
         */
        const val IN_EX_ACCOUNT_ID = "IN_EX_ACCOUNT_ID"

        fun createIntent(context: Context, accountId: String): Intent =
            Intent(context, EditPageProfileActivity::class.java).apply {
                putExtra(IN_EX_ACCOUNT_ID, accountId)
            }
    }

    override val screenName: String = "page_setting:profile"

    private lateinit var binding: EditPageProfileBinding

    /**
     * Null until the first fetch succeeds. Each handler that needs the page returns early or does
     * nothing while it is null.
     */
    private var page: PageFragment? = null

    /**
     * Built on first access, not at construction. getStopDisposable is wrapped in a lambda, so the
     * presenter asks for the container at each use rather than capturing one instance.
     */
    private val presenterLazy = lazy {
        AccountActionPresenter(
            pageUtil,
            userManager,
            bditAlertDialog,
            bditErrorDialog,
            bditUrlPaths,
            bditInAppLink,
            modalDisplayUtil,
            currentUserProvider,
            photoSelector,
            ::getActivityIfAlive,
            { null },
            { getStopDisposable() },
            null
        )
    }

    private val presenter: AccountActionPresenter
        get() = presenterLazy.value

    /**
     * Created during construction with this activity as owner. Selected photos are delivered to
     * onPhotoSelected.
     */
    private val photoSelectHelper = PhotoSingleSelectHelper(this, ::onPhotoSelected)

    /**
     * Holds only the categories that have a name. It is replaced on every bindPage and handed as a
     * copy to the category editor.
     */
    private var contacts = ArrayList<PageCategoryFragment>()

    /**
     * Stops silently when there is no result, no cropped uri, or no loaded page. Profile and Cover
     * uploads differ only in PhotoType, and the other specs are ignored.
     */
    private fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
        result ?: return
        val uri = result.cropUri ?: return
        val currentPage = page ?: return
        when (result.photoSpec) {
            is PhotoSpec.Profile -> {
                presenter.uploadAccountPhoto(
                    currentPage.id,
                    AuthorType.PAGE,
                    uri,
                    PhotoType.Profile,
                    null,
                    pageProfileInfo = PageRepository.PageProfileInfo(null, null, null),
                )
            }

            is PhotoSpec.Cover -> {
                presenter.uploadAccountPhoto(
                    currentPage.id,
                    AuthorType.PAGE,
                    uri,
                    PhotoType.Cover,
                    null,
                    pageProfileInfo = PageRepository.PageProfileInfo(null, null, null),
                )
            }

            is PhotoSpec.Custom -> { /* no-op for page screen */ }
            is PhotoSpec.Default -> { /* no-op for page screen */ }
        }
    }

    /**
     * Hides the popups attached to the photo views before the base teardown runs.
     */
    override fun onDestroy() {
        setPhotoControlsVisible(false)
        super.onDestroy()
    }

    /**
     * Runs on each start, so coming back from an editor refetches the page and rebinds fresh
     * values. Without the extra nothing loads and the rows stay as they were.
     */
    override fun onStart() {
        super.onStart()
        intent.extras?.getString(IN_EX_ACCOUNT_ID)?.let {
            loadPage(it)
        }
    }

    /**
     * The binding must be inflated before any step below, since each step reads views from it.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditPageProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        bindClickListeners()
        applyCoverMargin()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.let {
            title = getString(R.string.edit_page__title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    private fun bindClickListeners() {
        // Shows a popup on the cover and profile photo. Tapping the popup forwards to that view's
        // own click handler.
        setPhotoControlsVisible(true)
        binding.btnEditProfilePhoto.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:photo_change" }
        ) {
            // Profile photo, cover, display name and about go through confirmSponsoredEdit.
            // Username, category, phone and website open directly.
            confirmSponsoredEdit {
                photoSelectHelper.launchPicker(PhotoSpec.Profile())
            }
        }
        binding.btnEditCover.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:cover_change" }
        ) {
            confirmSponsoredEdit {
                photoSelectHelper.launchPicker(PhotoSpec.Cover())
            }
        }
        binding.vDisplayName.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:name" }
        ) {
            confirmSponsoredEdit { openNameEditor() }
        }
        binding.vUsername.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:username" }
        ) {
            openUsernameEditor()
        }
        binding.vPageCategory.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:category" }
        ) {
            // Ignored until the page is loaded. toList passes a snapshot, so a later rebind that
            // replaces contacts does not affect it.
            page?.let { presenter.openPageCategoryEdit(it.id, contacts.toList()) }
        }
        binding.vPageAbout.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:about" }
        ) {
            confirmSponsoredEdit { openAboutPage() }
        }
        binding.vPhoneNumber.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:phone" }
        ) {
            openPhonePage()
        }
        binding.vWebsite.setDebouncedClickListener(
            viewTag = { "page_setting:edit_profile:website" }
        ) {
            openWebsitePage()
        }
    }

    /**
     * Calls PopupHelper.showPopup with the same flag for both views. Showing and hiding are
     * therefore handled by one path.
     */
    private fun setPhotoControlsVisible(isVisible: Boolean) {
        listOf(
            binding.imvCover,
            binding.profilePhoto
        ).forEach { view ->
            PopupHelper.showPopup(
                activity = this,
                targetView = view,
                shouldShow = isVisible,
                onClick = { it.callOnClick() }
            )
        }
    }

    private fun applyCoverMargin() {
        // The dimension is truncated to whole pixels. The params are assigned back to the view so
        // the new margin is applied.
        val margin = resources.getDimension(R.dimen.default_spacing_14).toInt()
        val params = binding.btnEditCover.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = margin
        binding.btnEditCover.layoutParams = params
    }

    /**
     * With no loaded page the action runs at once. When hasFollowState is true, the action runs
     * only from the dialog's confirm callback, and cancelling drops it.
     */
    private fun confirmSponsoredEdit(callbackOnConfirmed: () -> Unit) {
        val currentPage = page ?: return callbackOnConfirmed()

        if (currentPage.hasFollowState()) {
            bditAlertDialog
                .decisionDialog(
                    activity = this,
                    dialogKey = "sponsoring_page_edit_confirm",
                    title = getString(R.string.page_profile__edit_sponsoring_page_alert_title),
                    message = getString(R.string.page_profile__edit_sponsoring_page_alert_message),
                    positiveButton = getString(R.string.all__edit),
                    onClickCancel = getString(R.string.all__cancel)
                )
                .onConfirm { callbackOnConfirmed() }
                .show()
        } else {
            callbackOnConfirmed()
        }
    }

    private fun openNameEditor() {
        // A missing name is passed as an empty string, so the editor always receives a non-null
        // value.
        page?.let {
            startActivityWithAnimations(
                PageNameActivity.Navigator.createIntent(
                    this,
                    PageNameActivity.PageNameType.DISPLAY_NAME,
                    it.id,
                    it.name ?: ""
                )
            )
        }
    }

    private fun openUsernameEditor() {
        // Same editor as the display name, switched by USER_NAME and fed the alias instead.
        page?.let {
            startActivityWithAnimations(
                PageNameActivity.Navigator.createIntent(
                    this,
                    PageNameActivity.PageNameType.USER_NAME,
                    it.id,
                    it.alias ?: ""
                )
            )
        }
    }

    private fun openAboutPage() {
        page?.let {
            startActivityWithAnimations(
                PageAboutActivity.createIntent(
                    this,
                    it.id,
                    it.getBio() ?: ""
                )
            )
        }
    }

    /**
     * Phone and website editors receive only the page id and load their own data.
     */
    private fun openPhonePage() {
        page?.let {
            startActivityWithAnimations(
                EditPagePhoneActivity.newIntent(this, it.id)
            )
        }
    }

    private fun openWebsitePage() {
        page?.let {
            startActivityWithAnimations(
                EditPageWebActivity.createIntent(this, it.id)
            )
        }
    }

    private fun loadPage(pageId: String) {
        // Editable rows are hidden until bindPage decides their visibility from the fetched page.
        // Phone and website rows are not hidden here.
        binding.btnEditProfilePhoto.isVisible = false
        binding.btnEditCover.isVisible = false
        binding.vDisplayName.isVisible = false
        binding.vUsername.isVisible = false
        binding.vPageCategory.isVisible = false
        binding.vPageAbout.isVisible = false
        binding.tvContactsLabel.isVisible = false
        binding.vContacts.isVisible = false

        setLoading(true)
        // The subscription is added to the container from getStopDisposable. Results are moved to
        // the main thread because the handlers touch views.
        getStopDisposable().add(
            userManager.fetchPageSummary(pageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it?.let { page -> onPageLoaded(page) } },
                    { onPageLoadError(it) }
                )
        )
    }

    private fun onPageLoaded(pageFragment: PageFragment) {
        // page is set before binding so click handlers see the new page as soon as rows become
        // visible.
        page = pageFragment
        setLoading(false)
        bindPage(pageFragment)
    }

    /**
     * Clears the spinner and shows the error. page keeps its previous value, and rows hidden by
     * loadPage stay hidden.
     */
    private fun onPageLoadError(e: Throwable) {
        setLoading(false)
        bditErrorDialog.handleError(this, e.toErrorInfo())
    }

    private fun bindPage(page: PageFragment) {
        binding.profilePhoto.showAccount(
            page.getPhotoMedium(),
            page.name,
            page.id
        )

        // A cover is built only when the account detail has one, using the medium size. Otherwise
        // the cover view is left unchanged.
        val coverBuilder = page.getAccountDetail()?.cover?.let {
            val coverPhoto = it.sizeM.photoFragment
            PhotoInfo(
                it.id,
                Uri.parse(coverPhoto.src),
                it.pixelate,
                coverPhoto.width,
                coverPhoto.height
            )
        }
        coverBuilder?.let { binding.imvCover.loadPhoto(it, null) }
        binding.vDisplayName.setUserInfo(page.name)
        binding.vUsername.setUserInfo(page.alias)
        // A null or empty bio falls back to the unverified placeholder string. Phone and website
        // below follow the same rule.
        binding.vPageAbout.setUserInfo(
            page.getBio()?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.edit_user__user_data_unverified)
        )
        binding.vPhoneNumber.setUserInfo(
            page.getAccountDetail()?.tel?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.edit_user__user_data_unverified)
        )
        binding.vWebsite.setUserInfo(
            page.getAccountDetail()?.website?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.edit_user__user_data_unverified)
        )

        // Comma-joined category names; a category without a name clears the text
        var categories: String? = null
        // Reset before the loop so categories from an earlier bind do not accumulate.
        contacts = ArrayList()
        val categoryList = page.categories.range.data.map { it.pageCategoryFragment }
        if (categoryList.isEmpty()) {
            categories = null
        } else {
            // Index 0 starts the text and later names append to it. For example, names "Food" and
            // "Cafe" give "Food, Cafe". For "Food", no name, "Cafe", index 1 sets the text to
            // null, and at index 2 prev is null, so the result stays null while contacts holds
            // Food and Cafe.
            categoryList.forEachIndexed { index, category ->
                category.name?.let {
                    contacts.add(category)
                    categories = if (index != 0) {
                        categories?.let { prev -> "$prev, $it" }
                    } else {
                        it
                    }
                } ?: run {
                    categories = null
                }
            }
        }

        binding.vPageCategory.setUserInfo(categories)
        // Photo, cover, category and about rows follow isPinned. Name, username and contacts
        // follow isFeatured. Phone and website visibility is not changed here.
        binding.btnEditProfilePhoto.isVisible = page.isPinned()
        binding.btnEditCover.isVisible = page.isPinned()
        binding.vDisplayName.isVisible = page.isFeatured()
        binding.vUsername.isVisible = page.isFeatured()
        binding.vPageCategory.isVisible = page.isPinned()
        binding.vPageAbout.isVisible = page.isPinned()
        binding.tvContactsLabel.isVisible = page.isFeatured()
        binding.vContacts.isVisible = page.isFeatured()
    }
}

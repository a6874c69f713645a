/*
 * Builds the launch intents for editing a cover's or a photos block's images, hosts the gallery
 * fragment that does the editing, and returns the edited list to the caller. A caller starts it
 * with one of the companion intents, whose extras are handed unchanged to the fragment when the
 * content is set up. When the user taps submit, the handler chain calls back into this activity.
 * It then reads the original extras together with the fragment's current photo list, packs a block
 * of the launch type into the result and finishes.
 */
package com.meltatra.longtunman.feature.galleryComposer.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.galleryComposer.fragment.GalleryComposerFragment
import com.meltatra.longtunman.manager.PhotosUploader
import app.binding.GalleryComposerBinding
import app.executor2.AppExecutors
import util.getParcelableCompat
import app.theme.ThemeMode

class GalleryComposerActivity : GalleryComposerBaseActivity() {

    override var screenName: String? = null

    companion object {

        /**
         * A cover passes null caption and block id, so a cover result carries only its photos and
         * the dao id.
         */
        fun createIntentForCover(activity: Context, blockDaoId: String?,
                              cover: CoverBlock, isAddingPhoto: Boolean) = createBaseIntent(
                context = activity,
                daoId = blockDaoId,
                photos = cover.photosSizeM,
                photoType = GalleryComposerFragment.GalleryPhoto.GalleryPhotoType.COVER,
                blockCaption = null,
                blockId = null,
                canEditRatio = isAddingPhoto
        )

        /**
         * Caption and block id go out with the launch so returnPhotosResult can put them back into
         * the rebuilt PhotosBlock unchanged.
         */
        fun createIntentForPhotos(activity: Context, blockDaoId: String?,
                               photos: PhotosBlock, isAddingPhoto: Boolean) = createBaseIntent(
                context = activity,
                daoId = blockDaoId,
                photos = photos.photosSizeM,
                photoType = GalleryComposerFragment.GalleryPhoto.GalleryPhotoType.PHOTOS,
                blockCaption = photos.photoCaption,
                blockId = photos.blockId,
                canEditRatio = isAddingPhoto
        )

        /**
         * The extra keys here must match those read in returnPhotosResult. The photos are wrapped
         * with their type because that type later picks which result extra is written, and
         * isAddingPhoto is stored as IN_EX_CAN_EDIT_RATIO.
         */
        private fun createBaseIntent(context: Context,
                                     daoId: String?,
                                     photos: List<PhotosUploader.PhotoUploadData>,
                                     photoType: GalleryComposerFragment.GalleryPhoto.GalleryPhotoType,
                                     blockCaption: String?,
                                     blockId: String?,
                                     canEditRatio: Boolean
        ) = Intent(context, GalleryComposerActivity::class.java).apply {
            putExtra("IN_EX_DAO_ID", daoId)
            putExtra("IN_EX_PHOTOS", GalleryComposerFragment.GalleryPhoto(
                    photosSizeM = photos,
                    type = photoType
            ))
            putExtra("IN_EX_BLOCK_CAPTION", blockCaption)
            putExtra("IN_EX_BLOCK_ID", blockId)
            putExtra("IN_EX_CAN_EDIT_RATIO", canEditRatio)
        }
    }

    lateinit var viewModelFactory: AppExecutors

    private val theme = ThemeMode.DARK

    private lateinit var binding: GalleryComposerBinding

    /**
     * Null when the container is empty or holds another fragment type, in which case no result can
     * be returned.
     */
    private fun getGalleryFragment() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GalleryComposerFragment

    /**
     * Consumes the event only for action_submit, and a null item or any other id returns false so
     * the item is left unhandled here.
     */
    private fun handleSubmitItem(activity: GalleryComposerActivity, item: MenuItem?): Boolean {
        val itemId = item?.itemId ?: return false

        return if (itemId == R.id.action_submit) {
            activity.returnPhotosResult()
            true
        } else {
            false
        }
    }

    /**
     * If the extras, the IN_EX_PHOTOS entry or the fragment is missing, it returns quietly without
     * setting a result or finishing, so the screen stays open.
     */
    private fun returnPhotosResult() {
        val extras = intent.extras ?: return
        val photos = extras.getParcelableCompat("IN_EX_PHOTOS", GalleryComposerFragment.GalleryPhoto::class.java) ?: return
        // The returned photos come from the fragment's current edits; the launch photos are read
        // only for their type.
        val photoList = getGalleryFragment()?.getPhotoUploadDataList() ?: return
        val requestIntent = Intent()
        // The dao id is echoed back unchanged so the caller can tell which stored block the result
        // belongs to.
        requestIntent.putExtra("IN_EX_DAO_ID", extras.getString("IN_EX_DAO_ID"))

        // The launch type decides the result key: COVER writes OUT_EX_COVER_BLOCK and PHOTOS
        // writes OUT_EX_PHOTOS_BLOCK, so exactly one of them is present.
        when (photos.type) {
            GalleryComposerFragment.GalleryPhoto.GalleryPhotoType.COVER -> {
                requestIntent.putExtra("OUT_EX_COVER_BLOCK", CoverBlock(
                        photosSizeM = photoList,
                ))
            }

            GalleryComposerFragment.GalleryPhoto.GalleryPhotoType.PHOTOS -> {
                requestIntent.putExtra("OUT_EX_PHOTOS_BLOCK", PhotosBlock(
                        photosSizeM = photoList,
                        photoCaption = extras.getString("IN_EX_BLOCK_CAPTION"),
                        blockId = extras.getString("IN_EX_BLOCK_ID")
                ))
            }
        }

        // The result is set before finish so the caller receives RESULT_OK with this intent.
        setResult(RESULT_OK, requestIntent)
        finish()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.article__photo_gallery_edit)
        }
    }

    /**
     * The whole launch bundle is forwarded so the fragment reads the same keys that
     * createBaseIntent wrote.
     */
    private fun addGalleryFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, GalleryComposerFragment.newInstance(intent.extras))
                .commit()
    }

    override val defaultTheme get() = theme

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = GalleryComposerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away its edits.
        if (savedInstanceState == null) {
            addGalleryFragment()
        }
    }

    /**
     * It reuses the account_menu_done menu, renames its submit item to save and forces it enabled
     * and visible, and returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = menu.run {
        menuInflater.inflate(R.menu.account_menu_done, this)
        findItem(R.id.action_submit)?.apply {
            title = getString(R.string.all__save)
            isEnabled = true
            isVisible = true
        }
        true
    }

    /**
     * The submit handler is added to the base class's chain, which is how a tap on the menu item
     * reaches handleSubmitItem.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { handleSubmitItem(this@GalleryComposerActivity, it) }
    }
}

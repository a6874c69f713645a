package app.photo.tagger

import app.base2.BaseActivity
import com.meltatra.longtunman.manager.PhotosUploader

/**
 * The list screens' photo-tagging helper: the uploader it sends tagged photos through and the
 * screen's activity while it is alive. BaseListFragment builds it; no list calls a member yet.
 */
class PhotoTaggerHelper(
    private val photosUploader: PhotosUploader,
    private val activitySupplier: () -> BaseActivity?
)

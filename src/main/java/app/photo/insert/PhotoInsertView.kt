package app.photo.insert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.binding.CreateQuestionPhotosListBinding
import app.analytics5.setDebouncedClickListener as setOnStatClickListener
import app.executor2.AppExecutors
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.photo.view.PhotoWithCloseButtonView
import com.meltatra.longtunman.manager.PhotosUploader
import pm.ListItemModel as ComposerItem
import dao.DaoDataHolder
import question.create.QuestionPhotoAdapter
import app.brarenix.DataView
import app.brarenix.DataWatcher

class PhotoInsertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PhotoInsertView.Data, PhotoInsertView.PhotoListener>,
    DataView, PhotoWithCloseButtonView.PhotoActionListener {

    interface PhotoListener {
        fun onPhotoSelected(photo: PhotosUploader.PhotoUploadData)
        fun onPhotoRemoved(photoId: String)
        fun onInsertImageClicked()
    }

    data class Data(
        val photosList: MutableList<PhotosUploader.PhotoUploadData>,
        override val statTarget: String
    ) : ViewData

    var viewTag: ViewTag = ViewTag()
    data class ViewTag(
        val photo: String = "default_${ArticleAuthorView::class.java.simpleName}:photo"
    )

    private val binding = CreateQuestionPhotosListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only in the appExecutors setter, so appExecutors must be set to a non-null value
     * before updateData runs.
     */
    lateinit var adapter: QuestionPhotoAdapter

    override var daoId: String = ""
    /**
     * onCloseClick edits this object's photosList in place and then redraws from it.
     */
    override var data: Data? = null
    override var listener: PhotoListener? = null
    override var brareNix: DataWatcher? = null

    var appExecutors: AppExecutors? = null
        set(value) {
            if (value != null) {
                // Every non-null assignment builds a new adapter with this view as its action
                // listener, so close and refresh taps from each photo cell come back to
                // onCloseClick and onRefreshClick.
                adapter = QuestionPhotoAdapter(value, this)
                binding.vRecyclerView.adapter = adapter
            }
            field = value
        }

    init {
        setupInsertButton()
        setupRecyclerView()
    }

    private fun setupInsertButton() {
        // The click reports the current viewTag.photo as its stat target, then asks the listener
        // to start picking an image.
        binding.btnInsertImage.setOnStatClickListener({ viewTag.photo }) {
            listener?.onInsertImageClicked()
        }
    }

    private fun setupRecyclerView() {
        binding.vRecyclerView.apply {
            // Four columns, so a full set of 10 photos lays out as three rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@PhotoInsertView.context, 4)
        }
    }

    override fun onViewRecycled() {
    }

    override fun onCloseClick(daoId: String) {
        with(data) {
            this?.apply {
                // A photo is dropped if either its upload reference id or its photo id equals the
                // given id.
                photosList.removeAll { it.uploadReferenceId == daoId || it.photo.photoId == daoId }
                listener?.onPhotoRemoved(daoId)
                // Redraws the grid from the edited list after the listener has been told;
                // updateData does not use the id argument.
                updateData(daoId, this)
            }
        }
    }

    override fun onRefreshClick(photoUploadData: PhotosUploader.PhotoUploadData) {
        // The list is not changed here; the same upload data goes back to the listener as a new
        // selection.
        listener?.onPhotoSelected(photo = photoUploadData)
    }

    override fun updateData(id: String, data: Data) {
        // Each item key is the upload reference id, falling back to the photo id, so every photo
        // needs at least one of them to be non-null.
        val items = data.photosList.map { photo ->
            val uuid = photo.uploadReferenceId ?: photo.photo.photoId!!

            val viewType = QuestionPhotoAdapter.ViewType.PHOTO
            val viewData = PhotoWithCloseButtonView.Data(photo, statTarget = "::NoStatTarget::")
            ComposerItem(uuid, viewType, viewData)
        }

        // With 9 photos the button stays enabled; at 10 or more it is disabled, so no further
        // picks can start from it.
        binding.btnInsertImage.isEnabled = items.size < MAX_PHOTOS

        adapter.submitList(items) {
            // Visibility is set in the commit callback, after the new list is applied, so an empty
            // list hides the grid instead of leaving a blank area.
            binding.vRecyclerView.visibility = if (data.photosList.isEmpty()) GONE else VISIBLE
        }
    }

    companion object {
        private const val MAX_PHOTOS = 10
    }
}

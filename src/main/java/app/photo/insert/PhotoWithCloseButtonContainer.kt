/*
 * Makes a LinearLayout act as the photo child inflated from its view binding, by passing every
 * holder property and call straight to that child. The container keeps no state of its own, so
 * reading daoId, viewTag, data or listener returns whatever the child currently holds.
 */
package app.photo.insert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.photo.view.PhotoWithCloseButtonView
import dao.DaoDataHolder
import app.binding.ViewCreateQuestionPhotoBinding

class PhotoWithCloseButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PhotoWithCloseButtonView.Data, PhotoWithCloseButtonView.PhotoActionListener> {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * itself.
     */
    private val binding = ViewCreateQuestionPhotoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override var daoId: String
        get() = binding.photo.daoId
        set(value) {
            binding.photo.daoId = value
        }

    var viewTag: String
        get() = binding.photo.viewTag
        set(value) {
            binding.photo.viewTag = value
        }

    override var data: PhotoWithCloseButtonView.Data?
        get() = binding.photo.data
        set(value) {
            binding.photo.data = value
        }

    override var listener: PhotoWithCloseButtonView.PhotoActionListener?
        get() = binding.photo.listener
        set(value) {
            binding.photo.listener = value
        }

    /**
     * Binding goes through the child's bindData, with the same id and data passed unchanged.
     */
    override fun updateData(id: String, data: PhotoWithCloseButtonView.Data) {
        binding.photo.bindData(id, data)
    }

    override fun onViewRecycled() {
        binding.photo.onViewRecycled()
    }

}

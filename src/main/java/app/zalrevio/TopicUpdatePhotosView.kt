package app.zalrevio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.ZalreVioEditPhotoBinding
import app.schema.TopicStatusEnum
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.formatRelativeDayWithTime

/**
 * ส่วนแสดงรูปของ topic ก่อน-หลัง การแก้ไข
 */
class TopicUpdatePhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicUpdatePhotosView.Data, TopicUpdatePhotosView.TopicUpdateListener> {

    /**
     * Declared before init so the binding exists when init runs. Inflating with attachToRoot true
     * makes this view the layout's parent.
     */
    private val binding = ZalreVioEditPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    /**
     * Listener ของ Object นี้
     */
    override var listener: TopicUpdateListener? = null

    /**
     * Data สำหรับ binding ตัว view
     */
    override var data: Data? = null

    init {
        setupClickListener()
    }

    /**
     * Setup view click listener ของ ProfileName
     */
    private fun setupClickListener() {
        // Same tracked name as the updater row in UpdaterInfoView. The tap reads data and listener
        // when it happens, and does nothing while either is null.
        ClickTracker.setDebouncedClickListener(
            binding.tvUpdaterName,
            { "topic_log:account" }
        ) {
            // Handle เมื่อมีการ tap ไป update profile
            data?.let { updaterData -> listener?.onUpdaterClick(updaterData.updaterId, updaterData.updaterType) }
        }
    }

    // PUBLIC FUNCTION

    /**
     * อับเดต data ที่เคย bind ไว้
     */
    override fun updateData(id: String, data: Data) {
        // Both photo views get the same id, topicId, topicStatus and statTarget. Only the photo
        // differs, so the before and after images show under one status.
        binding.tvUpdaterName.text = data.updaterName

        // photos
        binding.previousPhoto.bindData(
            id,
            TopicPreviewPhotoView.Data(
                topicId = data.topicId,
                topicPhoto = data.previousPhoto,
                topicStatus = data.topicStatus,
                statTarget = data.statTarget
            )
        )
        // updatePhoto may be null. It is passed on as is, like previousPhoto.
        binding.updatePhoto.bindData(
            id,
            TopicPreviewPhotoView.Data(
                topicId = data.topicId,
                topicPhoto = data.updatePhoto,
                topicStatus = data.topicStatus,
                statTarget = data.statTarget
            )
        )

        // update date
        binding.updateDateText.text = data.updateDate.formatRelativeDayWithTime(context)
    }

    /**
     * Nothing is held that needs releasing when the row is recycled.
     */
    override fun onViewRecycled() {
        // no-op
    }

    /**
     * Data สำหรับ bind ตัว view
     * @param topicId ID ของ topic รอบนี้
     * @param topicStatus สถานะของ topic รอบนี้
     * @param updaterId ID ของผู้อัพเดต topic
     * @param updaterName ชื่อของผู้อัพเดต topic
     * @param updaterType ประเภทของผู้อัพเดต topic
     * @param previousPhoto รูปของ topic ก่อนแก้ไข
     * @param updatePhoto รูปของ topic หลังแก้ไข
     * @param updateDate วันที่อับเดต topic รอบนี้
     * @param statTarget สถิติ ที่จะถูกเรียกใช้ในการเก็บ stat
     */
    data class Data(
        val topicId: String,
        val topicStatus: TopicStatusEnum,
        val updaterId: String,
        val updaterName: String,
        val updaterType: AuthorType,
        val previousPhoto: PhotoInfo?,
        val updatePhoto: PhotoInfo?,
        val updateDate: Calendar,
        override val statTarget: String
    ) : ViewData

    /**
     * Gets the updater's id and AuthorType so the caller can open the matching profile.
     */
    interface TopicUpdateListener {
        /**
         * User ไปดูหน้าของ updater
         */
        fun onUpdaterClick(updaterId: String, updaterType: AuthorType)
    }

}

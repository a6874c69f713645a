package app.zalrevio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.ZalreVioEditIntroBinding
import app.feed.util.LinkifyTransformationMethod
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.formatRelativeDayWithTime

/**
 * พื้นที่แสดงข้อมูลของผู้อัพเดต Topic
 */
class UpdaterInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<UpdaterInfoView.Data, UpdaterInfoView.UpdaterListener> {

    /**
     * Declared before init so the binding exists when init runs. Inflating with attachToRoot true
     * makes this view the layout's parent.
     */
    private val binding = ZalreVioEditIntroBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    /**
     * Listener ของ Object นี้
     */
    override var listener: UpdaterListener? = null

    /**
     * Data สำหรับ binding ตัว view
     */
    override var data: Data? = null

    init {
        // The tag gives the about text its own stat name, separate from the "topic_log:account"
        // name used for the updater-name click.
        binding.aboutView.viewTag = ExpandableTextView.ViewTag("topic_log:introduction")
        setupClickListener()
    }

    /**
     * Setup view click listener ของ ProfileName
     */
    private fun setupClickListener() {
        // The tap reads data and listener when it happens, not at setup. It does nothing while
        // either is null.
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
        // A null updateAbout shows the "not set" string. The same fallback goes into both
        // the text and the link source so the two texts stay equal.
        binding.tvUpdaterName.text = data.updaterName

        // about
        binding.aboutView.bindData(
            id,
            ExpandableTextView.ExpandableTextData(
                text = data.updateAbout ?: resources.getString(R.string.community_setting__not_set),
                maxLine = 5,
                appendText = context.getString(R.string.all__dot_see_more),
                linkTransformationMethodData = LinkifyTransformationMethod.Data(data.updateAbout ?: resources.getString(R.string.community_setting__not_set)),
                statTarget = data.statTarget
            )
        )

        // update date
        binding.dateView.text = data.updateDate.formatRelativeDayWithTime(context)
    }

    /**
     * Nothing is held that needs releasing when the row is recycled.
     */
    override fun onViewRecycled() {
        // no-op
    }

    /**
     * Data สำหรับ bind ตัว view
     * @param updaterId ID ของผู้อัพเดต topic
     * @param updaterName ชื่อของผู้อัพเดต topic
     * @param updaterType ประเภทของผู้อัพเดต topic
     * @param updateAbout รายละเอียดของ topic ที่อัพเดตรอบนี้
     * @param updateDate วันที่อับเดต topic รอบนี้
     * @param statTarget สถิติ ที่จะถูกเรียกใช้ในการเก็บ stat
     */
    data class Data(
        val updaterId: String,
        val updaterName: String,
        val updaterType: AuthorType,
        val updateAbout: String?,
        val updateDate: Calendar,
        override val statTarget: String
    ) : ViewData

    /**
     * Gets the updater's id and AuthorType so the caller can open the matching profile.
     */
    interface UpdaterListener {
        /**
         * User ไปดูหน้าของ updater
         */
        fun onUpdaterClick(updaterId: String, updaterType: AuthorType)
    }

}

package diamond

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.UsageDiamondTransactionsItemBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import format.formatCount
import java.util.Calendar
import timeformat.formatDateAndTime

class DiamondUsageView : LinearLayout, DaoDataHolder {

    /**
     * This initializer runs before any secondary constructor body, so the binding already exists
     * when the click listener is attached.
     */
    private val binding = UsageDiamondTransactionsItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindDiamondReceivedClick()
    }

    private fun bindDiamondReceivedClick() {
        ClickTracker.setDebouncedClickListener(
            binding.diamondReceivedView,
            ::defaultLabel,
            { handleArticleClick(it) }
        )
    }

    /**
     * Returns null, so no fixed label goes with the tracked click.
     */
    private fun defaultLabel(): String? = null

    override fun setupViewListener(listener: Any?) {
        bindListener(this, listener as ClickListener?)
    }

    override fun bindData(daoId: String, data: ViewData) {
        bindData(this, daoId, data)
    }

    fun bindTransaction(daoId: String, data: Data) {

        // Null minerals are shown as a zero count.
        val receivedMineral = (data.minerals ?: 0).formatCount()

        binding.apply {
            // A non-null premiumData marks an unlock, which changes both the usage label and the
            // receiver text below.
            diamondUsage.text = if (data.targetArticle.premiumData != null) {
                context.getString(R.string.diamond__transactions_usage_unlock)
            } else {
                context.getString(
                    R.string.diamond__transactions_usage_sent_diamond_as,
                    if (data.anonymous) {
                        context.getString(R.string.diamond__received_from_anonymous)
                    } else {
                        data.senderName
                    }
                )
            }
            receiver.text = if (data.targetArticle.premiumData != null) {
                data.targetArticle.premiumData.authorName
            } else {
                context.getString(R.string.diamond__transactions_usage_to, data.receiverName)
            }
            purchasedDate.text = data.transactionDate.formatDateAndTime(context)
            diamondReceived.text = receivedMineral
            teaser.text = data.targetArticle.teaserTitle
        }
    }

    override fun setListener(listener: Any?) {
        this.listener = listener as ClickListener?
    }

    //region DATA BINDING
    override fun getListener(): Any? = this.listener

    override fun updateData(daoId: String, v: ViewData) {
        // Any ViewData that is not Data throws ClassCastException here.
        bindTransaction(daoId, v as Data)
    }

    override fun setData(data: ViewData?) {
        this.data = data as Data?
    }

    override fun getData(): Data? = this.data

    override fun setDaoId(daoId: String) {
        this.daoId = daoId
    }

    override fun getDaoId(): String {
        return this.daoId
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    override fun onViewRecycled() {

    }

    private var data: Data? = null

    private var listener: ClickListener? = null

    /**
     * Stays empty until setDaoId is called.
     */
    private var daoId: String = ""

    data class Data(
        val transactionId: String,
        val transactionDate: Calendar,
        val anonymous: Boolean,
        val senderName: String?,
        val receiverName: String?,
        val minerals: Int?,
        val targetArticle: Article,
        override val statTarget: String
    ) : ViewData {

        data class Article(
            val id: String,
            val teaserTitle: String,
            val premiumData: PremiumData?
        ) {

            data class PremiumData(val authorName: String)
        }
    }

    interface ClickListener {

        fun onArticleClick(articleId: String)
    }

    companion object {

        /**
         * As an extension in the companion, this can read the view's private data and listener.
         */
        private fun DiamondUsageView.handleArticleClick(v: View) {
            // Does nothing when no Data has been set through setData or no listener is attached.
            this.data?.targetArticle?.let {
                this.listener?.onArticleClick(it.id)
            }
        }
    }
}

/*
 * Renders one diamond transaction as a list row. updateData forwards to bindTransaction, which
 * fills the inflated binding's text views from a Data value. During construction, a debounced
 * click listener is placed on the received-diamonds view. On click, it passes the article id from
 * the data property to the listener property.
 */
package diamond

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.UsageDiamondTransactionsItemBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCount
import java.util.Calendar
import timeformat.formatDateAndTime

class DiamondUsageView : LinearLayout, DaoDataHolder<DiamondUsageView.Data, DiamondUsageView.ClickListener> {

    /**
     * Inflates the layout and attaches it to this view before any constructor body runs, so the
     * binding already exists when bindDiamondReceivedClick uses it.
     */
    private val binding = UsageDiamondTransactionsItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The shorter constructors delegate to the three-argument one, so the click listener is set
     * once per view.
     */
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
     * Label supplier passed to the click tracker; it always returns null.
     */
    private fun defaultLabel(): String? = null

    fun bindTransaction(daoId: String, data: Data) {

        // A null mineral count is shown as 0 after formatting.
        val receivedMineral = (data.minerals ?: 0).formatCount()

        binding.apply {
            // A premium unlock shows the unlock text. Otherwise the sent text names the sender,
            // and when anonymous is true the anonymous string replaces senderName even if a name
            // is present.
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
            // For a premium unlock, this line shows the premium author's name instead of
            // receiverName.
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

    //region DATA BINDING
    override fun updateData(daoId: String, v: Data) {
        bindTransaction(daoId, v)
    }

    override fun onViewRecycled() {

    }

    override var data: Data? = null

    override var listener: ClickListener? = null

    override var daoId: String = ""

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
         * Does nothing while either data or listener is null.
         */
        private fun DiamondUsageView.handleArticleClick(v: View) {
            this.data?.targetArticle?.let {
                this.listener?.onArticleClick(it.id)
            }
        }
    }
}

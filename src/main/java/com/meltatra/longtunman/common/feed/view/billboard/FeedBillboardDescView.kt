/*
 * Shows a billboard's description text, sponsor line and call-to-action button in a
 * ConstraintLayout. Click handlers are set once at construction and look up the listener only when
 * a click happens, so the listener may be assigned later. bind and updateData only fill the three
 * texts from a Data value.
 */
package com.meltatra.longtunman.common.feed.view.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.feed5.ctaTextRes
import app.schema.BillboardCaption
import app.binding.FeedBillboardDescBinding
import app.brarenix.ViewData

class FeedBillboardDescView @JvmOverloads constructor(
        context: Context,
        attrs : AttributeSet? = null,
        defStyleAttr: Int = 0,
) :  ConstraintLayout(context, attrs, defStyleAttr),
        DaoDataHolder<FeedBillboardDescView.Data, FeedBillboardDescView.Listener> {

    private val binding = FeedBillboardDescBinding.inflate(LayoutInflater.from(context), this, true)

    data class ViewTag(
            private val url: String = "default_"+FeedBillboardDescView::class.java.simpleName+":url"
    )

    override var data: Data? = null

    override var listener: Listener? = null

    var viewTag: ViewTag = ViewTag()


    override var daoId: String = ""

    init {
        setupListener()
    }

    private fun bindViews(data: Data) {
        binding.descriptionText.text = data.title
        binding.authorText.text = context.getString(R.string.article__billboard_sponsored_by, data.sponsoredBy)
        // A caption with no CTA string resource gives null, which orEmpty turns into an empty
        // button label rather than the text "null".
        binding.btnCta.text =  data.caption.ctaTextRes()?.let { context.getString(it) }.orEmpty()
    }

    private fun setupListener() {
        // Both a click on the whole view and a click on the CTA button call the same onClick, each
        // debounced and with no view tag.
        setDebouncedClickListener(
                viewTag = { null },
                listener = {
                    listener?.onClick()
                }
        )

        binding.btnCta.setDebouncedClickListener(
                viewTag = { null },
                listener = {
                    listener?.onClick()
                }
        )
    }

    /**
     * The id is not used. Only the text views change, and the data and daoId properties keep
     * whatever was assigned to them.
     */
    fun bind(id: String, data: Data) {
        bindViews(data)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        bind(id, data)
    }


    interface Listener {
        fun onClick()
    }

    /**
     * Two Data values are equal only when all four fields match, including the mutable statTarget.
     */
    data class Data(
            val title: String,
            val sponsoredBy: String,
            val caption: BillboardCaption,
            override var statTarget: String,
    ) : ViewData {
        override fun toString(): String {
            // Produces text like Data(title=T, sponsoredBy=S, caption=C, statTarget=X).
            return StringBuilder()
                    .apply {
                        append("Data")
                        append("(")
                        append("title=")
                        append("$title")
                        append(", ")
                        append("sponsoredBy=")
                        append("$sponsoredBy")
                        append(", ")
                        append("caption=")
                        append("$caption")
                        append(", ")
                        append("statTarget=")
                        append("$statTarget")
                        append(")")
                    }.toString()
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is Data) {
                false
            } else if (title != other.title) {
                false
            } else if (sponsoredBy != other.sponsoredBy) {
                false
            } else if (caption != other.caption) {
                false
            } else if (statTarget != other.statTarget) {
                false
            } else {
                true
            }
        }

        override fun hashCode(): Int {
            // Combines the four field hashes as ((title*31 + sponsoredBy)*31 + caption)*31 +
            // statTarget with Int wraparound. For example, hashes 1, 2, 3 and 4 give 1*29791 +
            // 2*961 + 3*31 + 4 = 31810. Changing statTarget after hashing changes the result.
            var result = title.hashCode()
            result = result * 31 + sponsoredBy.hashCode()
            result = result * 31 + caption.hashCode()
            result = result * 31 + statTarget.hashCode()
            return result
        }
    }

}

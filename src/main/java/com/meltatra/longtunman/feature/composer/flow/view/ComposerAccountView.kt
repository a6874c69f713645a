/*
 * Draws the composer header: the chosen account row, display name, official and verified badges, a
 * date line and an optional location tag. bindContent, reached through updateData, fills every
 * part and passes the account data down to the nested ComposerAccountItemView. Config only decides
 * the date format used at the next bind. The listener and the viewTag are both forwarded to the
 * nested view, so account taps reach the same listener and are tracked under this view's tag.
 */
package com.meltatra.longtunman.feature.composer.flow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.ComposerAccountBinding
import app.composer4.ContextStringProvider
import timeformat.formatDate
import timeformat.formatDateAndTime
import app.brarenix.ViewData
import java.util.Calendar

class ComposerAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ComposerAccountView.Data, ComposerAccountView.LocationListener> {

    interface LocationListener : ComposerAccountItemView.AccountListener {
        fun onLocationSelected(locationId: String?)
    }

    data class LocationInfo(val locationId: String?, val locationName: String?)

    data class Config(val showTime: Boolean = true)

    data class Data(
        val date: Calendar?,
        val accountData: ComposerAccountItemView.Data,
        val locationInfo: LocationInfo?,
        val showTagLocation: Boolean,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        override fun resolveLabel(context: Context): String? = null
    }

    override var daoId: String = ""

    override var listener: LocationListener? = null
    override var data: Data? = null
    var config: Config = Config()

    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.selectedAccountView.viewTag = ComposerAccountItemView.ViewTag(authorChange = value.authorChange)
        }

    data class ViewTag(
        val authorChange: String = "default_${ComposerAccountView::class.java.simpleName}:author_change",
    )

    val binding: ComposerAccountBinding = ComposerAccountBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // The location tap is tracked without a stat tag
        binding.tvLocation.setDebouncedClickListener({ null }) {
            // With no locationInfo the listener gets a null id.
            data?.let {
                listener?.onLocationSelected(it.locationInfo?.locationId)
            }
        }
    }

    fun applyConfig(config: Config) {
        // Stored only; the shown date text changes at the next bindContent.
        this.config = config
    }

    fun bindContent(id: String, data: Data) {
        // A null date shows the current time.
        val date = data.date ?: Calendar.getInstance()
        binding.selectedAccountView.bindData(id, data.accountData)
        binding.ivFinancialInstitution.isVisible = data.accountData._account.pageOfficialAccount != null
        binding.displayNameText.text = data.accountData._account.name
        binding.vVerified.isVisible = data.accountData._account.accountVerifiedTime != null
        val timeString = if (config.showTime) {
            date.formatDateAndTime(context)
        } else {
            date.formatDate()
        }
        binding.descriptionText.text = timeString
        setupLocation(data)
    }

    private fun setupLocation(data: Data) {
        binding.tvLocation.isVisible = data.showTagLocation
        // A LocationInfo with a null name sets null text; only a missing LocationInfo falls back
        // to the placeholder string.
        data.locationInfo?.let {
            binding.tvLocation.text = it.locationName
        } ?: run {
            binding.tvLocation.text = context.getString(R.string.create_post__location_tag)
        }
    }

    override fun updateData(id: String, data: Data) {
        bindContent(id, data)
    }

    override fun onViewRecycled() {
        binding.selectedAccountView.onViewRecycled()
    }

    override fun setupViewListener(listener: LocationListener) {
        super.setupViewListener(listener)
        // LocationListener extends AccountListener, so the same object also receives account
        // selections from the nested row.
        binding.selectedAccountView.setupViewListener(listener)
    }
}

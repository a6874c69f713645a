/*
 * Shows one composer author row: a profile photo plus a selector icon whose visibility follows
 * canChangeIdentity. Data arrives through updateData, which draws the photo and the icon. A
 * debounced tap on the account layout reads the held data and, when identity may change, reports
 * the account id and type to the listener. The tap's tracking tag comes from viewTag, which an
 * enclosing view can replace, and recycling is forwarded to the photo view.
 */
package com.meltatra.longtunman.feature.composer.flow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.binding.ComposerAccountItemBinding
import app.schema.PageOfficialAccountTypeEnum
import app.brarenix.ViewData
import java.util.Calendar

class ComposerAccountItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ), DaoDataHolder<ComposerAccountItemView.Data, ComposerAccountItemView.AccountListener> {

    data class Account(
        val id: String,
        val type: AuthorType,
        val name: String,
        val profilePhotoSizeS: PhotoInfo?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
    )

    data class Data(
        var _account: Account,
        val canChangeIdentity: Boolean,
        override val statTarget: String,
    ) : ViewData {
        /**
         * Replaces only the account, so canChangeIdentity and statTarget keep the values this
         * instance was built with.
         */
        fun updateFrom(data: Data) {
            _account = data._account
        }
    }

    interface AccountListener {
        fun onAccountSelected(authorId: String, authorType: AuthorType)
    }

    override var listener: AccountListener? = null

    override var daoId: String = ""

    override var data: Data? = null

    var viewTag: ViewTag = ViewTag()

    val binding: ComposerAccountItemBinding = ComposerAccountItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {

        setupAccountClick()
    }

    private fun setupAccountClick() {
        binding.vAccountLayout
            .setDebouncedClickListener({ viewTag.authorChange }) {
                data?.let { accountData ->
                    if (accountData.canChangeIdentity) {
                        listener?.onAccountSelected(accountData._account.id, accountData._account.type)
                    }
                }
            }
    }

    fun updateAccount(id: String, data: Data) {
        binding.profilePhoto.showAccount(
            data._account.profilePhotoSizeS,
            data._account.name,
            data._account.id
        )
        // The icon shows under the same condition that lets a tap reach the listener.
        binding.authorSelectorIcon.isVisible = data.canChangeIdentity
    }

    override fun updateData(id: String, data: Data) {
        updateAccount(id, data)
    }

    override fun onViewRecycled() {
        binding.profilePhoto.onViewRecycled()
    }

    data class ViewTag(
        val authorChange: String = "default_${ComposerAccountItemView::class.java.simpleName}:author_change",
    )
}

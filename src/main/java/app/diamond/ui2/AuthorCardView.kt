/*
 * Shows one author row in a diamond send list: the init block inflates the row layout into this
 * ConstraintLayout and wires a debounced click on its root, and updateData fills the photo, names,
 * diamond count and badges from a Data value. A click forwards the identity id and type from the
 * data property to the listener. Nothing reaches the listener while either of them is null.
 * updateData writes only to the views and does not touch the data or daoId properties.
 */
package app.diamond.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.binding.ViewDiamondSendListItemBinding
import format.formatNumber
import app.schema.PageOfficialAccountTypeEnum
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import java.util.Calendar

class AuthorCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AuthorCardView.Data, AuthorCardView.AuthorClickListener> {
    
    /**
     * Row content for one author. quantity is shown as a formatted number, and accountVerifiedTime
     * is only tested for null.
     */
    data class Data(
        val id: String,
        val identityId: String,
        val identityType: AuthorType,
        val displayName: String,
        val userName: String,
        val photo: PhotoInfo?,
        val quantity: Int,
        val accountVerifiedTime: Calendar?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        override val statTarget: String
    ) : ViewData

    interface AuthorClickListener {
        fun onAuthorClick(identityId: String, identityType: AuthorType)
    }

    /**
     * Assigned once in init. Its views are children of this layout.
     */
    private val binding: ViewDiamondSendListItemBinding
    
    override var daoId: String = ""
    override var listener: AuthorClickListener? = null
    override var data: Data? = null

    init {
        // Sets full width and content height. This is done before inflation, so the row spans its
        // list even when the parent supplies no params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // attachToParent is true, so the layout's root is added directly under this
        // ConstraintLayout rather than returned detached.
        binding = ViewDiamondSendListItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupListener()
    }

    private fun setupListener() {
        binding.layoutRoot.setDebouncedClickListener({ null }) { notifyClick(it) }
    }

    private fun notifyClick(view: View) {
        // A click arriving before data is set, or with no listener, is dropped silently.
        data?.let {
            listener?.onAuthorClick(it.identityId, it.identityType)
        }
    }

    /**
     * daoId is passed only to the official-account badge. The rest of the row depends only on
     * data.
     */
    override fun updateData(daoId: String, data: Data) {
        // Bind profile photo with photo, displayName and identityId
        binding.profilePhoto.showAccount(data.photo, data.displayName, data.identityId)
        
        // Display name
        binding.displayName.text = data.displayName
        
        // Username
        binding.userName.text = data.userName
        // isBlank also hides whitespace-only names, so "  " gives GONE while "a" gives VISIBLE.
        binding.userName.visibility = if (data.userName.isBlank()) View.GONE else View.VISIBLE
        
        // Diamond count
        binding.diamond.text = data.quantity.formatNumber()
        
        // Verified badge
        binding.vVerified.visibility = if (data.accountVerifiedTime != null) View.VISIBLE else View.GONE
        
        // Official account badge
        binding.financialInstitution.bindData(
            id = daoId,
            data = OfficialAccountShortView.Data(data.pageOfficialAccount)
        )
    }

    /**
     * Nothing is held that needs releasing when the row is recycled.
     */
    override fun onViewRecycled() {
    }
}

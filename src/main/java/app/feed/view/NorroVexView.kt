/*
 * Renders a header for a shared item: a title chosen by the item's NorroVex type and up to three
 * author profile photos. updateData hands each new NorroVexData straight to render, which rewrites
 * the title and every photo slot on each call, so a reused view keeps nothing from its previous
 * item. The three slots are fixed pairs of border and photo views from the inflated layout, and
 * onViewRecycled passes recycling on to each photo.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ViewArticleShareGroupHeaderBinding
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.page.ProfilePhoto
import dao.DaoDataHolder

class NorroVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<NorroVexView.NorroVexData, Any> {

    /**
     * The layout is inflated and attached to this LinearLayout here; this declaration must stay
     * above profilePhotos, whose initializer reads views from binding.
     */
    private val binding = ViewArticleShareGroupHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var daoId: String = ""

    override var data: NorroVexData? = null

    /**
     * Slot order matches authorList order: slot 1 shows the first author and slot 3 the third.
     */
    private var profilePhotos = listOf(
        ProfilePhotoSlot(binding.accountProfileBorder1, binding.accountProfile1),
        ProfilePhotoSlot(binding.accountProfileBorder2, binding.accountProfile2),
        ProfilePhotoSlot(binding.accountProfileBorder3, binding.accountProfile3)
    )

    data class NorroVexData(
        private val feedId: String,
        val norroVex: NorroVex,
        val authorList: List<AccountData>,
        override val statTarget: String
    ) : ViewData {
        data class AccountData(
            val id: String,
            private val type: AuthorType,
            val name: String,
            val photoInfo: PhotoInfo?
        ) {
            /**
             * The type is private, yet it still counts in the generated equals and hashCode and is
             * printed here.
             */
            override fun toString(): String {
                return "Account(id=$id, type=$type, name=$name, photoS=$photoInfo)"
            }
        }

        override fun toString(): String {
            return "Data(feedId=$feedId, norroVex=$norroVex, authorList=$authorList, statTarget=$statTarget)"
        }
    }
    data class ProfilePhotoSlot(val borderView: ImageView, val profileView: ProfilePhoto) {
        override fun toString(): String {
            return "ProfilePhotoView(borderView=$borderView, profileView=$profileView)"
        }
    }

    override fun updateData(feedId: String, data: NorroVexData) {
        render(feedId, data)
    }

    override fun onViewRecycled() {
        profilePhotos.forEach {
            it.profileView.onViewRecycled()
        }
    }

    fun render(id: String, data: NorroVexData) {
        // PAGE and USER share the account title; any type not listed gets an empty string, so the
        // header shows no text rather than a previous title.
        binding.headerAll.text = when(data.norroVex.type) {
            NorroVex.NorroVexType.ARTICLE ->
                context.getString(R.string.feed__share_group_title_post)
            NorroVex.NorroVexType.PAGE, NorroVex.NorroVexType.USER ->
                context.getString(R.string.feed__share_group_title_account)
            NorroVex.NorroVexType.SERIES ->
                context.getString(R.string.feed__share_group_title_series)
            NorroVex.NorroVexType.QUESTION ->
                context.getString(R.string.feed__share_group_title_question)
            else -> ""
        }
        // Each slot looks up the author at its own index, so authors past the third are not shown
        // and missing ones hide the slot: with two authors, slots 1 and 2 show and slot 3 is gone.
        profilePhotos.forEachIndexed { index, item ->
            val account = data.authorList.getOrNull(index)
            if (account != null) {
                item.borderView.visibility = View.VISIBLE
                item.profileView.visibility = View.VISIBLE
                item.profileView.showAccount(account.photoInfo, account.name, account.id)
            } else {
                // GONE, not INVISIBLE, so a hidden slot takes no room in the row.
                item.borderView.visibility = View.GONE
                item.profileView.visibility = View.GONE
            }
        }
    }
}

/*
 * A horizontal account picker that collapses to the one selected account and expands back to the
 * full list. Each shown item wraps an account, the shared selectionCallback and an optional arrow
 * drawable, and a tap on any item goes through that callback. accountList holds every account with
 * the latest selection moved to the front. viewDataList holds what is shown, and a size of 1 means
 * the list is collapsed. The custom item animator reads this state and selectedIndex to set how
 * long the change animation lasts. When the animation ends it either reveals the detail header and
 * notifies the listener, or replays the slide-in layout animation.
 */
package com.meltatra.longtunman.feature.share.createShare.view

import app.share.account.AccountSelectorItem
import app.share.adapter.AccountAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import app.binding.ViewAccountSelectorBinding
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import java.util.Calendar
import app.schema.PageOfficialAccountTypeEnum
import ui.SpacingItemDecoration
import app.brarenix.ViewData

class AccountSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr),
        DaoDataHolder<AccountSelectorView.AccountSelectorData, AccountSelectorView.Listener> {

    /**
     * Parcel order is the author's fields, then description, then a 0/1 flag followed by the enum
     * name when present, then the Calendar as Serializable. createFromParcel reads them back in
     * the same order.
     */
    data class AccountSelectorViewData(
            val author: Account,
            val description: String,
            val pageOfficialAccount: PageOfficialAccountTypeEnum?,
            val accountVerifiedTime: Calendar?) : Parcelable {

        class AccountSelectorViewDataCreator : Parcelable.Creator<AccountSelectorViewData> {
            override fun newArray(size: Int): Array<AccountSelectorViewData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AccountSelectorViewData {
                return AccountSelectorViewData(
                        Account.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else PageOfficialAccountTypeEnum.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as Calendar?)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountSelectorViewData> = AccountSelectorViewDataCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Account's fields are written inline with no class-name header, which is why
            // createFromParcel reads them with Account.CREATOR directly and not with
            // readParcelable.
            author.writeToParcel(dest, flags)
            dest.writeString(description)

            if(pageOfficialAccount == null) {
                dest.writeInt(0)
            }
            else {
                dest.writeInt(1)
                dest.writeString(pageOfficialAccount.name)
            }

            // writeSerializable accepts null, and readSerializable then returns null.
            dest.writeSerializable(accountVerifiedTime)
        }
    }

    data class Account(
            val id: String,
            val type: AuthorType?,
            val name: String,
            val photoS: PhotoInfo?) : Parcelable {

        class AccountCreator : Parcelable.Creator<Account> {
            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel.readString()!!,
                        parcel.readParcelable(Account::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readParcelable(Account::class.java.classLoader))
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Account> = AccountCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // writeParcelable stores the class name ahead of the object, or a null marker, and
            // readParcelable uses the class loader to rebuild it.
            dest.writeParcelable(type, flags)
            dest.writeString(name)
            dest.writeParcelable(photoS, flags)
        }

    }

    abstract class AccountSelectorData : ViewData

    interface Listener {
        fun onAccountSelected(userId: String)
        fun onAnimationEnd()
    }

    private val binding: ViewAccountSelectorBinding = ViewAccountSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: AccountAdapter? = null
    override var listener: Listener? = null
    /**
     * Every account, reordered in place so the current selection sits at index 0.
     */
    private var accountList: ArrayList<AccountSelectorViewData> = arrayListOf()
    /**
     * The list currently shown; a size of 1 means the picker is collapsed.
     */
    private var viewDataList: ArrayList<AccountSelectorViewData> = arrayListOf()
    /**
     * The index the selected account had in accountList before it was moved to the front; 0 means
     * it was already first.
     */
    private var selectedIndex: Int = 0
    private var selectedData: AccountSelectorViewData? = null
    override var daoId: String = ""
    override var data: AccountSelectorData? = null

    // Tapping the shown account again expands the list; otherwise the tapped account is selected and moved to the top
    private val selectionCallback: (AccountSelectorViewData) -> Unit = { accountDao ->
        if (selectedData == accountDao && viewDataList.size == 1) {
            setViewData(accountList)
        }
        else {
            listener?.onAccountSelected(accountDao.author.id)
            // indexOf uses data-class equality, so of two equal entries the first one's index is
            // taken.
            selectedIndex = accountList.indexOf(accountDao)
            selectedData = accountDao
            // Removing before inserting moves the account instead of duplicating it.
            accountList.remove(accountDao)
            accountList.add(0, accountDao)
            setViewData(arrayListOf(accountDao))
        }
    }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        binding.accountListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.accountListRecyclerView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, 10f, 0f))

        val animation = AnimationUtils.loadLayoutAnimation(binding.accountListRecyclerView.context, R.anim.layout_animation_slide_from_left)
        binding.accountListRecyclerView.layoutAnimation = animation
        var itemAnimator = object : DefaultItemAnimator() {

            override fun onChangeFinished(holder: RecyclerView.ViewHolder?, animate: Boolean) {
                super.onChangeFinished(holder, animate)

                // Collapsed state: show the selected account's header and report the end of the
                // animation. Expanded state: replay the slide-in animation over the whole list.
                if (viewDataList.size == 1) {
                    binding.accountDetailLayout.visibility = View.VISIBLE
                    listener?.onAnimationEnd()
                }
                else {
                    binding.accountListRecyclerView.scheduleLayoutAnimation()
                }
            }

            override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {

                // The duration is 0 when expanding or when the selection was already first.
                // Otherwise it uses the slide animation's duration, e.g. collapsing after picking
                // the account at index 2.
                setChangeDuration(if (selectedIndex == 0 || viewDataList.size >1) 0 else animation.animation.duration)

                return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
            }
        }

        binding.accountListRecyclerView.itemAnimator = itemAnimator

        adapter = AccountAdapter()

        binding.accountListRecyclerView.adapter = adapter
    }

    override fun updateData(daoId: String, data: AccountSelectorData) {
    }

    private fun setViewData(list: ArrayList<AccountSelectorViewData>) {

        // Assigned before mapping, because the icon choice below reads its size.
        viewDataList = list

        // The header text stays null until a first selection sets selectedData.
        binding.username.text = selectedData?.author?.name
        binding.date.text = selectedData?.description

        val dataList = list.mapIndexed { index, item ->
            AccountSelectorItem(item, selectionCallback,  if (accountList.size > 1 && viewDataList.size == 1) {
                R.drawable.ic_arrow_down_integrated_stroke
            }
            else if (accountList.size > 1 && index == 0) {
                R.drawable.ic_arrow_up_integrated_stroke
            }
            else {
                null
            })
        }

        if (viewDataList.size > 1) {
            // The header is hidden at once on expanding and is shown again only in
            // onChangeFinished once the list is collapsed.
            binding.accountDetailLayout.visibility = View.GONE
        }

        adapter?.submitList(dataList)
    }

    /**
     * Recycling is passed on to the selected-account view.
     */
    override fun onViewRecycled() {
        binding.selectedAccountView.onViewRecycled()
    }

}

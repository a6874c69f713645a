/*
 * A round account avatar that shows the account's photo when there is one. Otherwise it shows a
 * solid colour chosen from the account id, with the first letter of the account name on top.
 * updateData picks the branch, and bindAccount draws the fallback. The listener property always
 * reads as null and ignores assignment, so this view forwards no clicks.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.AccountProfilePhotoBinding
import app.color.ColorPalette
import app.fragments.FragmentHost
import app.fragments.loadPhoto
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class AccountProfilePhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AccountProfilePhotoView.Data, AccountProfilePhotoView.PhotoClickListener> {
    private val binding: AccountProfilePhotoBinding
    override var daoId: String = ""
    override var data: Data? = null

    override var listener: PhotoClickListener?
        get() = null
        set(value) {}

    init {
        binding = AccountProfilePhotoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindAccount(accountId: String?, accountName: String?) {

        // With an id, both the background and the letter colour come from ColorPalette keyed on
        // that id. With a null id, the placeholder colour is used and the letter keeps whatever
        // text colour an earlier bind gave it.
        if (accountId != null) {
            val accountColor = ColorPalette.colorFor(accountId)
            val textColor = ColorPalette.textColorFor(accountColor)
            binding.imgView.setImageDrawable(ColorDrawable(accountColor))
            binding.firstCharText.setTextColor(textColor)
        } else {
            binding.imgView.setImageResource(R.color.containerSecondary)
        }
        // A null name leaves the letter empty.
        binding.firstCharText.text =
            accountName?.let { TextCapitalizer.capitalizeFirstLetter(it) } ?: ""
    }

    interface PhotoClickListener : FragmentHost

    data class Data(
        val photo: PhotoInfo?, val accountName: String?, val accountId: String?
    ) : ViewData, Parcelable {

        /**
         * Reads photo, name and id in the same order writeToParcel writes them, and any of the
         * three may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Data::class.java.classLoader),
            parcel.readString(),
            parcel.readString()
        )

        override val statTarget: String
            get() = "::NoStatTarget::"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(photo, flags)
            parcel.writeString(accountName)
            parcel.writeString(accountId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        data.photo?.let {
            binding.imgView.loadPhoto(it, host = null)
            // INVISIBLE, unlike GONE, keeps the letter's space in the layout while the photo
            // covers it.
            binding.firstCharText.visibility = View.INVISIBLE
        } ?: run {
            // Clearing cancels any photo load still pending from an earlier bind, so a late result
            // cannot overwrite the fallback colour on a reused view.
            Glide.with(this).clear(binding.imgView)
            binding.firstCharText.visibility = View.VISIBLE
            bindAccount(data.accountId, data.accountName)
        }
    }

    override fun onViewRecycled() {}

}

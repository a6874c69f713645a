/*
 * Shows the avatar of the identity a comment would be posted as, with a switch marker when
 * changing it is allowed. A Data value is bound by bindAuthorInfo, and taps forward the author id
 * and type to the Listener only while canChangeIdentity is true. The AuthorDataHandler watcher
 * fetches the latest name and photo through a page or user query, writes them back into the same
 * Data instance and then triggers a refresh through its callback. Data and its Author are
 * Parcelable with hand-written field orders that their creators read back in the same sequence.
 */
package com.meltatra.longtunman.feature.commentBar.view

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.IdentityItemCommentBinding
import app.graphql3.PageAccountShortWithProfilePhotoQuery
import app.graphql3.UserAccountShortWithProfilePhotoQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class IdentityCacheView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<IdentityCacheView.Data, IdentityCacheView.Listener>, DataView {

    override var daoId: String = ""
    /**
     * The watcher is created with the view, attached in setupListeners, and given window
     * visibility changes as they happen.
     */
    override var brareNix: DataWatcher? = AuthorDataHandler()

    private val binding = IdentityItemCommentBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Listener? = null
    override var data: Data? = null

    /**
     * Runs after binding and brareNix are initialised, since both are declared above this
     * block.
     */
    init {
        setupListeners()
    }

    private fun setupListeners() {
        // Taps do nothing until data is set, and nothing when the identity cannot be changed.
        binding.layoutAddPage.setDebouncedClickListener({ null }) {
            data?.let {
                if (it.canChangeIdentity) {
                    listener?.onChangeIdentityRequested(it.author.id, it.author.type)
                }
            }
        }

        brareNix?.let { attachWatcher(it) }
    }

    override fun onViewRecycled() {
        binding.profilePhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Lets the watcher react to the view showing or hiding, using the raw window visibility
        // value.
        brareNix?.attachView(this, visibility)
    }

    override fun updateData(id: String, data: Data) {
        bindAuthorInfo(id, data as Data)
    }

    /**
     * The photo view gets the author's small photo, name and id; INVISIBLE rather than GONE keeps
     * the switch marker's space, so the layout does not shift when changing is disallowed.
     */
    fun bindAuthorInfo(id: String, data: Data) {

        binding.profilePhoto.showAccount(
                data.author.profilePhotoS,
                data.author.name,
                data.author.id
        )
        binding.identitySwitchImage.visibility = if (data.canChangeIdentity) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the author can change after construction; canChangeIdentity and statTarget stay fixed
     * for the life of the instance.
     */
    data class Data(val canChangeIdentity: Boolean, private var _author: Author, override val statTarget: String) : ViewData, Parcelable {

        val author: Author
            get() = _author

        /**
         * Replaces the author in place, so code holding this same instance sees the new name and
         * photo; the argument's other fields are ignored.
         */
        fun updateData(data: Data) {
            this._author = data.author
        }

        /**
         * Field order here is the int flag, then the author fields, then statTarget; CREATOR reads
         * in exactly this order, so any change must be made on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (canChangeIdentity) 1 else 0)
            _author.writeToParcel(parcel, flags)
            parcel.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Author(val id: String, val type: AuthorType, val name: String, val profilePhotoS: PhotoInfo?) : Parcelable {

            /**
             * Id, type, name and photo are written in this order; the reader requires the first
             * three to be non-null and lets the photo be null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeParcelable(type, flags)
                parcel.writeString(name)
                parcel.writeParcelable(profilePhotoS, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Author> {
                override fun createFromParcel(parcel: Parcel): Author {
                    return Author(
                            parcel.readString()!!,
                            parcel.readParcelable<AuthorType>(Author::class.java.classLoader)!!,
                            parcel.readString()!!,
                            parcel.readParcelable(Author::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<Author?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                        parcel.readInt() != 0,
                        Author.createFromParcel(parcel),
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface Listener {
        fun onChangeIdentityRequested(identityId: String, type: AuthorType)
    }

    class AuthorDataHandler : DataWatcher() {
        // True unless both hold an author with the same id
        override fun areDataEqual(newData: ViewData, requestData: ViewData?): Boolean {
            return (newData as? Data)?.let { it.author.id != (requestData as? Data)?.author?.id } ?: true
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Returns null, so nothing is subscribed, when the view data is not a Data.
            return (viewData as? Data)?.let { data ->
                val query = when (data.author.type) {
                    AuthorType.PAGE -> PageAccountShortWithProfilePhotoQuery(data.author.id, ApplicationHolder.instance().photoSizeUtil.badgeSize)
                    else -> UserAccountShortWithProfilePhotoQuery(data.author.id, ApplicationHolder.instance().photoSizeUtil.badgeSize)
                }
                GraphqlClient.observeQuery(ApplicationHolder.instance().graphqlClient(), query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Only the response type matching the query is handled; a null
                                    // page or user leaves the data as it was and no refresh is
                                    // requested.
                                    when (val response = it.data) {
                                        is PageAccountShortWithProfilePhotoQuery.Data -> response.page?.pageOnAccountShortWithProfilePhotoFragment?.let { fragment ->
                                            data.updateData(data.copy(_author = data.author.copy(
                                                    name = fragment.pageOnAccountShortFragment.name ?: "",
                                                    profilePhotoS = fragment.profile?.photo?.let { photo ->
                                                        val photoFragment = photo.sizeS.photoFragment
                                                        // Built from the small-size entry: the id and
                                                        // pixelate flag come from the photo, and the URI,
                                                        // width and height from that size's fragment.
                                                        PhotoInfo(
                                                                photo.id,
                                                                Uri.parse(photoFragment.src),
                                                                photo.pixelate,
                                                                photoFragment.width,
                                                                photoFragment.height
                                                        )
                                                    })
                                            ))
                                            // Called only after the author is replaced, so the
                                            // refresh sees the new name and photo.
                                            updateCallback()
                                        }
                                        is UserAccountShortWithProfilePhotoQuery.Data -> response.user?.fragment?.let { fragment ->
                                            data.updateData(data.copy(_author = data.author.copy(
                                                    name = fragment.userOnAccountShortFragment.name ?: "",
                                                    profilePhotoS = fragment.profile?.photo?.let { photo ->
                                                        val photoFragment = photo.sizeS.photoFragment
                                                        PhotoInfo(
                                                                photo.id,
                                                                Uri.parse(photoFragment.src),
                                                                photo.pixelate,
                                                                photoFragment.width,
                                                                photoFragment.height
                                                        )
                                                    })
                                            ))
                                            updateCallback()
                                        }
                                    }
                                },
                                {
                                    // ignore error
                                }
                        )
            }
        }
    }
}

/*
 * Chooses between an article paging source and a location paging source according to the SyvaNo
 * given to setSyvaNo. It exposes the chosen source's items, loading flag and load result.
 * vouchersState merges the state flows of both sources but keeps only the selected side's items.
 * clear resets both sources regardless of the selection. SyvaNo is a sealed, Parcelable pair of ID
 * holders.
 */
package com.meltatra.longtunman.feature.reservation.syvaNo.repository

import android.os.Parcel
import android.os.Parcelable
import app.base.Repository
import kotlinx.coroutines.flow.combine
import paging.ArticlePagingSource
import paging.LocationPagingSource

/**
 * Forwards to exactly one of two paging sources. setSyvaNo chooses which one.
 */
class SyvaNoRepository(
    private val articleVouchersRepository: ArticlePagingSource,
    private val locationVouchersRepository: LocationPagingSource
): Repository {

    /**
     * setSyvaNo must run before isLoading, load() or collecting vouchersState. Until
     * then, reading this throws UninitializedPropertyAccessException.
     */
    private lateinit var syvaNo: SyvaNo

    /**
     * combine emits only after both sources have emitted once, and then on every change of either
     * one. The selection is read when a value is emitted, so calling setSyvaNo by itself produces
     * no new value until a source emits again.
     */
    val vouchersState = combine(
        articleVouchersRepository.state,
        locationVouchersRepository.state
    )
    { articleState, locationState ->
        when (syvaNo) {
            is SyvaNo.ArticleSyvaNo -> articleState.items
            is SyvaNo.LocationSyvaNo -> locationState.items
        }
    }

    override val isLoading: Boolean
        get() = when (syvaNo) {
            is SyvaNo.ArticleSyvaNo -> articleVouchersRepository.isLoading
            is SyvaNo.LocationSyvaNo -> locationVouchersRepository.isLoading
        }

    /**
     * Always false, whichever source is selected.
     */
    override val hasMore: Boolean
        get() = false

    override suspend fun load(): Repository.LoadState = when (syvaNo) {
        is SyvaNo.ArticleSyvaNo -> articleVouchersRepository.load()
        is SyvaNo.LocationSyvaNo -> locationVouchersRepository.load()
    }

    override fun clear() {
        // Both sources are cleared, not just the selected one, so the unused source also drops its
        // items.
        articleVouchersRepository.clear()
        locationVouchersRepository.clear()
    }

    /**
     * Stores the selection and passes the ID only to the matching source; the other source keeps
     * whatever ID it had. For example, LocationSyvaNo("x") calls setLocationId("x") and leaves the
     * article source untouched.
     */
    fun setSyvaNo(syvaNo: SyvaNo) {
        this.syvaNo = syvaNo
        when (syvaNo) {
            is SyvaNo.ArticleSyvaNo -> articleVouchersRepository.setArticleId(syvaNo.articleId)
            is SyvaNo.LocationSyvaNo -> locationVouchersRepository.setLocationId(syvaNo.locationId)
        }
    }

    sealed class SyvaNo(): Parcelable {
        data class ArticleSyvaNo(val articleId: String) : SyvaNo(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articleId)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so Android's Parcelable machinery can find it; createFromParcel reads
             * back the single string that writeToParcel wrote.
             */
            companion object CREATOR : Parcelable.Creator<ArticleSyvaNo> {
                override fun createFromParcel(parcel: Parcel): ArticleSyvaNo {
                    return ArticleSyvaNo(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ArticleSyvaNo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class LocationSyvaNo(val locationId: String): SyvaNo(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(locationId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LocationSyvaNo> {
                override fun createFromParcel(parcel: Parcel): LocationSyvaNo {
                    return LocationSyvaNo(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LocationSyvaNo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

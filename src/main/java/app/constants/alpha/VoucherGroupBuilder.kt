/*
 * Builds the rows of a voucher detail screen from a VoucherFragment as sections, each holding one
 * or more ListItemModel rows. Subclasses are repository-backed view models that call these
 * protected builders. They pass a statTarget, which is copied into every row's view data. Every
 * row key except the help row joins the voucher content id and the row type with "||", so rows of
 * one voucher differ only by type. The where-to-use builder can return null, and the photos
 * builder returns a single item rather than a section.
 */
package app.constants.alpha

import android.net.Uri
import app.base.Repository
import app.base.RepositoryViewModel
import context.ContextProvider
import app.detail.adapter.DetailItemType as SectionType
import app.feed.dao.SyteVanItemContent
import app.feed12.VoucherFragment
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.voucher.ui.DescriptionView
import app.voucher.ui.HowToUseView
import app.voucher.ui.LocationListView
import app.voucher.ui.LocationListView.Data.Location as Location2
import app.voucher.ui.PhotoBillboardView
import app.voucher.ui.TermsAndConditionsView
import app.voucher.ui.VoucherHeaderView
import app.voucher.ui.VoucherHeaderView2
import app.voucher.ui.VoucherPriceView
import app.voucher.ui.ExpandableContactView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView

abstract class VoucherGroupBuilder(
    private val contextProvider: ContextProvider,
    repository: Repository,
    sinkManager: SinkManager
) : RepositoryViewModel(repository, sinkManager) {

    /**
     * Puts the terms text from fragment.properties into one row. For content id v1, the key is
     * "v1||" followed by the string form of TERMS_AND_CONDITIONS.
     */
    protected fun buildTermsSection(
        fragment: VoucherFragment,
        statTarget: String
    ): MenuSection {
        val content = fragment.voucherContentFragment
        return MenuSection(
            "GROUP_VOUCHER_TERMS_AND_CONDITIONS", listOf(
                ComposerItem(
                    "${content.id}||${SectionType.TERMS_AND_CONDITIONS}",
                    SectionType.TERMS_AND_CONDITIONS,
                    TermsAndConditionsView.Data(
                        termsAndConditions = fragment.properties.term_and_condition,
                        statTarget = statTarget
                    )
                )
            )
        )
    }

    /**
     * Returns null when locations, its range or its data is null, or when no location has both
     * coordinates. Callers then get no section instead of an empty one. Example: three locations
     * where one lacks a latitude give one row holding two Location2 entries, in their original
     * order.
     */
    protected fun buildWhereToUseSection(
        fragment: VoucherFragment,
        statTarget: String
    ): MenuSection? {
        val content = fragment.voucherContentFragment
        return content.locations?.range?.data
            ?.mapNotNull {
                // Locations without coordinates are skipped
                val longitude = it.coordinate?.longitude ?: return@mapNotNull null
                val latitude = it.coordinate?.latitude ?: return@mapNotNull null
                // Location2 takes latitude before longitude, the reverse of the order in which
                // they were read above.
                Location2(it.name, latitude, longitude)
            }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                MenuSection(
                    "GROUP_VOUCHER_WHERE_TO_USE", listOf(
                        ComposerItem(
                            "${content.id}||${SectionType.WHERE_TO_USE}",
                            SectionType.WHERE_TO_USE,
                            LocationListView.Data(
                                locations = it,
                                statTarget = statTarget
                            )
                        )
                    )
                )
            }
    }

    /**
     * Same shape as the terms section, but it carries fragment.properties.description under the
     * DESCRIPTION type.
     */
    protected fun buildDescriptionSection(
        fragment: VoucherFragment,
        statTarget: String
    ): MenuSection {
        val content = fragment.voucherContentFragment
        return MenuSection(
            "GROUP_VOUCHER_DESCRIPTION", listOf(
                ComposerItem(
                    "${content.id}||${SectionType.DESCRIPTION}",
                    SectionType.DESCRIPTION,
                    DescriptionView.Data(
                        description = fragment.properties.description,
                        statTarget = statTarget
                    )
                )
            )
        )
    }

    /**
     * Builds three rows in a fixed order: profile, price, then description. When isComplete is
     * false, the price row gets a null pricing price and the purchased count is forced to 0. Name,
     * discount, limitation and hotel nights and people are still shown. isComplete has a default
     * but the parameters after it do not, so callers that omit it must name validPeriod and
     * statTarget.
     */
    protected fun getVoucherHeader(
        fragment: VoucherFragment,
        isComplete: Boolean = true,
        validPeriod: String,
        statTarget: String
    ): MenuSection {
        val content = fragment.voucherContentFragment
        val voucherProps = content.voucherPropertiesFragment.properties
        return MenuSection(
            "GROUP_VOUCHER_HEADER", listOf(
                ComposerItem(
                    "${content.id}||${SectionType.HEADER_PROFILE}",
                    SectionType.HEADER_PROFILE,
                    VoucherHeaderView2.Data(
                        voucherName = voucherProps.name,
                        merchantName = voucherProps.merchant.name,
                        merchantPhoto = voucherProps.merchant.logo?.let {
                            val photo = it.sizeS.photoFragment
                            PhotoInfo(
                                it.id,
                                Uri.parse(photo.src),
                                it.pixelate,
                                photo.width,
                                photo.height,
                            )
                        },
                        statTarget
                    )
                ),
                ComposerItem(
                    "${content.id}||${SectionType.HEADER_PRICE}",
                    SectionType.HEADER_PRICE,
                    VoucherPriceView.Data(
                        discount = voucherProps.discount,
                        pricingPrice = if (isComplete) voucherProps.pricing.price else null,
                        limitation = voucherProps.limitation,
                        statTarget
                    )
                ),
                ComposerItem(
                    "${content.id}||${SectionType.HEADER_DESC}",
                    SectionType.HEADER_DESC,
                    VoucherHeaderView.Data(
                        purchasedSummary = if (isComplete) content.purchased else 0,
                        voucherBusinessType = voucherProps.business_type,
                        timeToUseText = validPeriod,
                        nights = voucherProps.hotelNights,
                        people = voucherProps.hotelPeople,
                        statTarget
                    )
                )
            )
        )
    }

    /**
     * Unlike the other rows, the key is the fixed "HELP_AND_SUPPORT" and has no content id, so it
     * is the same for every voucher.
     */
    protected fun buildHelpSection(contact: String, statTarget: String): MenuSection {
        return MenuSection(
            "GROUP_VOUCHER_HELP_AND_SUPPORT", listOf(
                ComposerItem(
                    "HELP_AND_SUPPORT",
                    SectionType.HELP_AND_SUPPORT,
                    ExpandableContactView.Data(
                        contact, statTarget = statTarget
                    )
                )
            )
        )
    }

    /**
     * Carries fragment.properties.how_to_use in one row keyed by the content id and HOW_TO_USE.
     */
    protected fun buildHowToUseSection(
        fragment: VoucherFragment,
        statTarget: String
    ): MenuSection {
        val content = fragment.voucherContentFragment
        return MenuSection(
            "GROUP_VOUCHER_HOW_TO_USE", listOf(
                ComposerItem(
                    "${content.id}||${SectionType.HOW_TO_USE}",
                    SectionType.HOW_TO_USE,
                    HowToUseView.Data(
                        howToUse = fragment.properties.how_to_use,
                        statTarget = statTarget
                    )
                )
            )
        )
    }

    /**
     * Returns a bare row instead of a section, so the caller has to place it in a section itself.
     * When there are no cover photos, the photo list is empty, but the row still carries status,
     * sold_out and active. Each photo uses the M size and the same fixed view tag.
     */
    protected fun buildPhotosSection(
        fragment: VoucherFragment,
        statTarget: String
    ): SyteVanItemContent {
        val content = fragment.voucherContentFragment
        return ComposerItem(
            "${content.id}||${SectionType.PHOTOS}",
            SectionType.PHOTOS,
            PhotoBillboardView.Data(
                photoViewDataList = fragment.properties.coversPhotoM?.range?.data
                    ?.map {
                        val photo = it.sizePhotoM.photoFragment
                        FeedBillboardPhotoView.Data(
                            teaserPhoto = PhotoInfo(
                                it.id,
                                Uri.parse(photo.src),
                                it.pixelate,
                                photo.width,
                                photo.height
                            ),
                            viewTag = "reserve:detail:photo",
                            statTarget = statTarget
                        )
                    }
                    ?: emptyList(),
                voucherStatusSummary = content.status,
                soldOut = content.sold_out,
                active = content.active,
                statTarget = statTarget
            )
        )
    }
}

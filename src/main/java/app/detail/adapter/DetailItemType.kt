package app.detail.adapter

/**
 * The rows of a voucher's detail and purchased-voucher screens. [DetailItemAdapter] reads a row's
 * view type as an ordinal of this enum and builds the view of that section.
 */
enum class DetailItemType {
    PHOTOS,
    HEADER_PROFILE,
    HEADER_PRICE,
    HEADER_DESC,
    DESCRIPTION,
    WHERE_TO_USE,
    HOW_TO_USE,
    TERMS_AND_CONDITIONS,
    PURCHASE_DETAIL,
    QR_DETAIL,
    HELP_AND_SUPPORT,
    USED_TIME,
}

package app.detail.adapter

/**
 * The rows of a voucher's detail list; a row's view type is its ordinal, which
 * [DetailItemAdapter] maps back to the row's view.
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
    USED_TIME
}

package app.article.block

/** The kind of one block of an article's body, as the feed lists it. */
enum class NormeBexType {
    BLOCK_PARAGRAPH,
    BLOCK_PARAGRAPH_WITHOUT_BORDER,
    BLOCK_QUOTE,
    BLOCK_SEPARATOR,
    BLOCK_PHOTO_CAROUSEL,
    SEE_MORE,
    BLOCK_EXTERNAL_LINK_SMALL,
    BLOCK_EXTERNAL_LINK_LARGE,
    READ_MORE
}

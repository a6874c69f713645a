/*
 * Maps screen density and size to fixed PhotoSize buckets, one per image role, all picked once in
 * the constructor. Each role scales a dp reference size by density, or uses the shared limit, then
 * hands the pixel value to one of three selectors for square, wide or full-width buckets. The
 * getters only return the stored picks under distinct JVM names.
 */
package app.business.data

import app.schema.PhotoSize
import kotlin.math.min

/**
 * Responsibility: Calculate and provide dynamic image size limits based on screen density and dimensions.
 */
class ImageSizes(density: Float, widthPx: Int, heightPx: Int) {
    companion object {
        const val BASE_REF_SIZE = 600
        const val THUMBNAIL_BASE_REF_SIZE = 80
        const val BADGE_BASE_REF_SIZE = 60
        const val AVATAR_BASE_REF_SIZE = 120
        const val COVER_BASE_REF_SIZE = 30
    }

    /**
     * The larger screen side, capped at 600 dp in pixels; e.g. density 2.0 on a 1080x1920 screen
     * gives min(1920, 1200) = 1200. toInt() truncates, so density 2.625 gives 1575.
     */
    private val limit =
        min(maxOf(widthPx, heightPx), (BASE_REF_SIZE * density).toInt())

    /**
     * Avatar is computed from the thumbnail reference, so avatarSize and thumbnailSize always come
     * out equal; at density 1.5 both pass 120 to selectSquareSize.
     */
    val avatarSize = selectSquareSize((THUMBNAIL_BASE_REF_SIZE * density).toInt())
    val coverSize = selectWideSize(limit)
    val thumbnailSize = selectSquareSize((THUMBNAIL_BASE_REF_SIZE * density).toInt())
    val badgeSize = selectSquareSize((BADGE_BASE_REF_SIZE * density).toInt())

    val bannerSize = selectWideSize(limit)
    val miniatureSize = selectSquareSize((COVER_BASE_REF_SIZE * density).toInt())
    val posterSize = selectSquareSize((AVATAR_BASE_REF_SIZE * density).toInt())
    val landscapeSize = selectWideSize((AVATAR_BASE_REF_SIZE * density).toInt())
    val fullBleedSize = selectFullWidthSize(limit)

    val carouselSize = selectFullWidthSize(limit)

    @JvmName("fullBleedSizeOf") fun getFullBleedSize(): PhotoSize = fullBleedSize
    @JvmName("carouselSizeOf") fun getCarouselSize(): PhotoSize = carouselSize
    @JvmName("avatarSizeOf") fun getAvatarSize(): PhotoSize = avatarSize
    @JvmName("miniatureSizeOf") fun getMiniatureSize(): PhotoSize = miniatureSize
    @JvmName("coverSizeOf") fun getCoverSize(): PhotoSize = coverSize
    @JvmName("landscapeSizeOf") fun getLandscapeSize(): PhotoSize = landscapeSize
    @JvmName("posterSizeOf") fun getPosterSize(): PhotoSize = posterSize
    @JvmName("badgeSizeOf") fun getBadgeSize(): PhotoSize = badgeSize
    @JvmName("bannerSizeOf") fun getBannerSize(): PhotoSize = bannerSize
    @JvmName("thumbnailSizeOf") fun getThumbnailSize(): PhotoSize = thumbnailSize

    /**
     * Returns the first bucket, checked from smallest upward, whose sizePx() is at least limit;
     * anything above the s960x540 bucket gets s1440x810.
     */
    private fun selectWideSize(limit: Int): PhotoSize {
        return when {
            limit <= PhotoSize.s320x180.sizePx() -> PhotoSize.s320x180
            limit <= PhotoSize.s480x270.sizePx() -> PhotoSize.s480x270
            limit <= PhotoSize.s640x360.sizePx() -> PhotoSize.s640x360
            limit <= PhotoSize.s960x540.sizePx() -> PhotoSize.s960x540
            else -> PhotoSize.s1440x810
        }
    }

    private fun selectSquareSize(limit: Int): PhotoSize {
        return when {
            limit <= PhotoSize.s80x80.sizePx() -> PhotoSize.s80x80
            limit <= PhotoSize.s120x120.sizePx() -> PhotoSize.s120x120
            limit <= PhotoSize.s160x160.sizePx() -> PhotoSize.s160x160
            limit <= PhotoSize.s240x240.sizePx() -> PhotoSize.s240x240
            limit <= PhotoSize.s360x360.sizePx() -> PhotoSize.s360x360
            else -> PhotoSize.s720x720
        }
    }

    /**
     * Only two buckets: anything above s800x0's sizePx() gets s1200x0.
     */
    private fun selectFullWidthSize(limit: Int): PhotoSize {
        return when {
            limit <= PhotoSize.s800x0.sizePx() -> PhotoSize.s800x0
            else -> PhotoSize.s1200x0
        }
    }
}

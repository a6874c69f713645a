package uiresources

import com.branotix.libcommonui.R

/**
 * The resources PreviewPhotoView draws with: its backgrounds and tints, its icon paddings and symbol sizes per preview
 * size, its post-type icons, and the attributes it reads from its layout.
 */
object Colors {
    val backgroundMain = R.color.containerPrimary
    val backgroundSecondary = R.color.containerSecondary
    val locationTint = R.color.iconPrimary
}

object Dimens {
    val largeIconPadding = R.dimen.preview_photo_icon_padding_large
    val mediumIconPadding = R.dimen.preview_photo_icon_padding_medium
    val smallIconPadding = R.dimen.preview_photo_icon_padding_small
    val largeTextSize = R.dimen.preview_photo_symbol_text_large
    val mediumTextSize = R.dimen.preview_photo_symbol_text_medium
}

object Icons {
    val video = R.drawable.img_20_solid_video
    val podcast = R.drawable.img_20_solid_podcast
    val series = R.drawable.img_20_solid_series
    val location = R.drawable.ic_pin
}

object PhotoViewAttrs {
    val ATTRS = R.styleable.PreviewPhotoView
    val CORNER_RADIUS = R.styleable.PreviewPhotoView_cornerRadius
    val HAVE_BORDER = R.styleable.PreviewPhotoView_haveBorder
    val SIZE = R.styleable.PreviewPhotoView_previewSize
}

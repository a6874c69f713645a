package com.meltatra.longtunman.common.feed.view.multiColumn

import android.net.Uri
import app.feed12.ArticleAttachmentFragment
import com.branotix.util.photo.PhotoInfo

/** The attachment's first cover photo at its M size; null when it carries no covers. */
fun ArticleAttachmentFragment.toPhotoInfo(): PhotoInfo? =
    covers?.covers?.range?.data?.firstOrNull()?.let { cover ->
        val size = cover.sizeM.photoFragment
        PhotoInfo(cover.id, Uri.parse(size.src), cover.pixelate, size.width, size.height)
    }

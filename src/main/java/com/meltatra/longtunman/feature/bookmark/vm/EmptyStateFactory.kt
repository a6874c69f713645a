package com.meltatra.longtunman.feature.bookmark.vm

import adapter.BookmarkAdapter.ViewType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import pm.ListItemModel

/**
 * Each call builds a new item with the fixed id "EMPTY", so repeated calls give equal but separate
 * instances.
 */
internal object EmptyStateFactory {
    operator fun invoke(): ListItemModel {
        return ListItemModel(
            id = "EMPTY",
            type = ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                iconRes = R.drawable.img_100_solid_no_bookmark,
                title = R.string.bookmark__empty_title,
                description = R.string.bookmark__empty_description,
                buttonText = null,
                statTarget = "::NoStatTarget::",
            ),
        )
    }
}

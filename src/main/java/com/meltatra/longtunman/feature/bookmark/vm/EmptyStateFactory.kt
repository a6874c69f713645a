/*
 * Supplies the bookmark list's empty-state row: image, title and description resources, no button,
 * and the fixed id EMPTY.
 */
package com.meltatra.longtunman.feature.bookmark.vm

import app.feed.ContentAdapter.ItemType as ViewType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import pm.ListItemModel

internal object EmptyStateFactory {
    /**
     * Each call builds a new row; BookmarkViewModel calls it once, lazily.
     */
    operator fun invoke(): ListItemModel {
        return ListItemModel(
            id = "EMPTY",
            type = ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = R.drawable.img_100_solid_no_bookmark,
                titleResId = R.string.bookmark__empty_title,
                descriptionResId = R.string.bookmark__empty_description,
                emptyButtonTextResId = null,
                statTarget = "::NoStatTarget::",
            ),
        )
    }
}

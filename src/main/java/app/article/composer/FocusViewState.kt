/*
 * Holds the focused block id and its View, and either may be null.
 */
package app.article.composer

import android.view.View

data class FocusViewState(
    val focusBlockId: String?,
    val focusView: View?
)

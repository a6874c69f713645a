/*
 * Carries a cta id, its optional caption value and a mutable isHandle flag.
 */
package app.article.composer

import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum

data class CtaViewState(
    var isHandle: Boolean = false,
    val ctaDaoId: String,
    val currentCtaEnum: CtaCaptionEnum?
)

/*
 * Holds two call-to-action helpers on a singleton object, and @JvmStatic lets Java callers invoke
 * them as static methods without going through INSTANCE.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum

object ArticleCtaUtils {

    @JvmStatic
    fun validateCtaUrl(
        listener: NormeBexExternalLinkBaseView.ExternalLinkListener,
        caption: String?,
        ctaCaption: CtaCaptionEnum?,
        url: String
    ) {
    }

    @JvmStatic
    fun setCaption(
        listener: NormeBexExternalLinkBaseView.ExternalLinkListener,
        caption: String?
    ) {
    }

}

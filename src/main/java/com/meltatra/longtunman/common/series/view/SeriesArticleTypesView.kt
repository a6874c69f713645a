/*
 * Shows up to three article-type icons (read, video and podcast) in this LinearLayout, each
 * visible only while its count is positive. All three can share one tint taken from XML attributes
 * when the view is built.
 */
package com.meltatra.longtunman.common.series.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.injection2.AttrIdTable
import app.binding.SeriesArticleTypesBinding

class SeriesArticleTypesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = SeriesArticleTypesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, AttrIdTable.seriesArticleTypesView).use { attrArray ->
            val color = attrArray.getColorStateList(0)
            // When the attribute is missing, the icons keep the tint they have in the layout.
            if (color != null) {
                with(binding) {
                    ImageViewCompat.setImageTintList(imvArticleTypeRead, color)
                    ImageViewCompat.setImageTintList(imvArticleTypeVideo, color)
                    ImageViewCompat.setImageTintList(imvArticleTypePodcast, color)
                }
            }
        }
    }

    /**
     * A count of zero or less hides that icon with GONE, so it takes no space. For example, (3, 0,
     * 1) shows the read and podcast icons only.
     */
    fun setArticleTypes(articleTypeReadCount: Int, articleTypeVideoCount: Int, articleTypeAudioCount: Int) {
        binding.imvArticleTypeRead.isVisible = articleTypeReadCount > 0
        binding.imvArticleTypeVideo.isVisible = articleTypeVideoCount > 0
        binding.imvArticleTypePodcast.isVisible = articleTypeAudioCount > 0
    }

}

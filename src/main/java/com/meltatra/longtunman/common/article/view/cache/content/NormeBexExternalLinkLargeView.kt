package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ExternalLinkLargeBinding
import com.branotix.libcommonui.photo.ImageLoaderView
import com.google.android.material.button.MaterialButton

class NormeBexExternalLinkLargeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
  : NormeBexExternalLinkBaseView(context, attrs, defStyleAttr) {

  /**
   * Initialized before the init block, so bindClicks runs against an inflated layout.
   */
  private val binding = ExternalLinkLargeBinding.inflate(LayoutInflater.from(context), this, true)

  override val externalLinkView: ViewGroup
    get() = binding.externalLinkView
  override val btnAddCta: MaterialButton
    get() = binding.btnAddCta
  override val btnCta: MaterialButton
    get() = binding.btnCta
  override val btnCtaSponsor: MaterialButton
    get() = binding.btnCtaSponsor
  override val txtURLDescription: TextView
    get() = binding.txtURLDescription
  override val txtURLDomain: TextView
    get() = binding.txtURLDomain
  override val txtURLTitle: TextView
    get() = binding.txtURLTitle
  override val vDescriptionLayout: ViewGroup
    get() = binding.vDescriptionLayout
  override val urlImageView: ImageLoaderView
    get() = binding.urlImageView

  init {
    bindClicks()
  }

  /**
   * With guardViewHeight set, a portrait image is shown square so it cannot be taller than it is
   * wide. For example, 600×900 becomes 1:1, while 1200×600 stays 2:1. The aspect ratio is set
   * before the base class renders the data.
   */
  override fun renderData(id: String, data: ExternalLinkData) {
    val mInfo = data.externalLink.getPhotoSizeMInfo()
    val h = mInfo.getPhotoH()
    val w = mInfo.getPhotoW()
    if (data.guardViewHeight) {
      if (h > w) {
        val maxW = w
        binding.imageLayout.setAspectRatio(maxW, maxW)
      } else {
        binding.imageLayout.setAspectRatio(w, h)
      }
    } else {
      binding.imageLayout.setAspectRatio(w, h)
    }
    super.renderData(id, data)
  }
}

/*
 * Renders the large external-link card: each getter hands the shared base class a view from this
 * layout, and clicks are wired once at construction. Before the base class fills the card,
 * renderData sizes the image box from the link's medium photo dimensions.
 */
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
   * Declared before the init block, so the binding already exists when bindClicks reads the
   * getters.
   */
  private val binding = ExternalLinkLargeBinding.inflate(LayoutInflater.from(context), this, true)

  override fun getExternalLinkView(): ViewGroup =
    binding.container
  override fun getBtnAddCta(): MaterialButton =
    binding.btnAddCta
  override fun getBtnCta(): MaterialButton =
    binding.btnCta
  override fun getBtnCtaSponsor(): MaterialButton =
    binding.btnCtaSponsor
  override fun getTxtURLDescription(): TextView =
    binding.descriptionText
  override fun getTxtURLDomain(): TextView =
    binding.domainText
  override fun getTxtURLTitle(): TextView =
    binding.titleText
  override fun getVDescriptionLayout(): ViewGroup =
    binding.descriptionLayout
  override fun getUrlImageView(): ImageLoaderView =
    binding.imageView

  init {
    bindClicks()
  }

  override fun renderData(id: String, data: Data) {
    val mInfo = data.externalLink.photoSizeMInfo
    val h = mInfo.photoH
    val w = mInfo.photoW
    // With guardViewHeight set, a portrait photo is boxed as a square of its width, so 600 by 900
    // becomes 600:600; a landscape photo, or any photo without the guard, keeps w:h.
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

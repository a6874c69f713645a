package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.NormeBexExternalLinkSmallBinding
import com.branotix.libcommonui.photo.ImageLoaderView
import com.google.android.material.button.MaterialButton

class NormeBexExternalLinkSmallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
  : NormeBexExternalLinkBaseView(context, attrs, defStyleAttr) {

  /**
   * Property initializers run in declaration order, so this layout is inflated before init calls
   * bindClicks.
   */
  private val binding = NormeBexExternalLinkSmallBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Each getter hands the base class the matching view from this layout's binding.
   */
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
}

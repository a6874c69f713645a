/*
 * Supplies the small external-link layout to the shared base class: each getter returns the
 * matching view from this binding, and renderData is not overridden, so binding goes straight
 * through the base class.
 */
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
   * Initialized before the init block below, because property initializers and init blocks run in
   * declaration order; bindClicks therefore sees inflated views.
   */
  private val binding = NormeBexExternalLinkSmallBinding.inflate(LayoutInflater.from(context), this, true)

  override fun getExternalLinkView(): ViewGroup =
    binding.externalLinkView
  override fun getBtnAddCta(): MaterialButton =
    binding.btnAddCta
  override fun getBtnCta(): MaterialButton =
      binding.btnCta
  override fun getBtnCtaSponsor(): MaterialButton =
      binding.btnCtaSponsor
  override fun getTxtURLDescription(): TextView =
    binding.txtURLDescription
  override fun getTxtURLDomain(): TextView =
    binding.txtURLDomain
  override fun getTxtURLTitle(): TextView =
    binding.txtURLTitle
  override fun getVDescriptionLayout(): ViewGroup =
    binding.vDescriptionLayout
  override fun getUrlImageView(): ImageLoaderView =
    binding.urlImageView

  init {
    bindClicks()
  }
}

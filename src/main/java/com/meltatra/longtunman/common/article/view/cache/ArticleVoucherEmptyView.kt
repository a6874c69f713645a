/*
 * Shows a fixed empty-state layout for an article voucher, inflated once into this LinearLayout;
 * it fills the DaoDataHolder contract with an untyped listener, and binding and recycling change
 * nothing on screen.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import dao.DaoDataHolder
import app.binding.ArticleVoucherEmptyBinding
import app.brarenix.ViewData

class ArticleVoucherEmptyView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) :
  LinearLayout(context, attrs, defStyle),
  DaoDataHolder<ArticleVoucherEmptyView.Data, Any> {

  override var data: Data? = null
  override var daoId: String = ""
  override var listener: Any? = null
  private val binding = ArticleVoucherEmptyBinding.inflate(LayoutInflater.from(context), this, true)

  override fun updateData(id: String, data: Data) {

  }

  override fun onViewRecycled() {}

  // Holds only the stat target that ViewData requires, so the view has no content to bind.
  data class Data(
    override val statTarget: String
  ) : ViewData
}

/*
 * A titled row that shows a settable value. The title comes only from the layout attributes, and
 * the value is set through the text property.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TitleValueRowBinding
import styleable.Styleables

class RowView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding = TitleValueRowBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    setAttributeSet(attrs)
  }

  /**
   * Starts from whatever text the inflated value view already holds. The setter keeps the field
   * and the view in sync.
   */
  var text: String = binding.valueView.text.toString()
    set(value) {
      field = value
      binding.valueView.text = value
    }

  private fun setAttributeSet(attrs: AttributeSet?) {
    attrs?.let {
      // Index 0 of the rowView styleable is the title. If it is absent, the inflated layout's
      // title stays.
      val array = context.obtainStyledAttributes(attrs, Styleables.rowView)
      array.getString(0)?.let { title -> binding.titleView.text = title }
      array.recycle()
    }
  }
}

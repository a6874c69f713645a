package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewFeedLessBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class TextStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DaoDataHolder<TextStatView.TextData, Any> {
   private val binding = ViewFeedLessBinding.inflate(LayoutInflater.from(context), this, true)

   // Uses the text when set, otherwise falls back to the string resource.
   fun bind(id: String, data: TextData) {
      // A non-null text wins over textRes; when both are null the label is cleared.
      data.text?.let {
         binding.feedLessText.text = it
      } ?: run {
         binding.feedLessText.text = data.textRes?.let {
            context.getString(it)
         }
      }
   }

   override var daoId: String = ""
   override var listener: Any? = null
   override var data: TextData? = null

   /**
    * Nothing is set up here that needs clearing when the view is recycled.
    */
   override fun onViewRecycled() {
   }

   override fun updateData(id: String, any: TextData) {
      bind(id, any)
   }

   data class TextData(
      val text: String?,
      val textRes: Int? = null,
      override val statTarget: String
   ) : ViewData
}

/*
 * Shows a header whose text is the string resource named by Data.title; it has no click handling
 * and its listener is typed Any.
 */
package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LocationTagHeaderBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class LocationTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationTitleView.Data, Any> {

    private val binding = LocationTagHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null

    override var data: Data? = null

    override var daoId: String = ""

    fun showTitle(id: String, data: Data) {
        // title must be a valid string resource id, because getString throws
        // Resources.NotFoundException for an id it cannot find.
        binding.titleText.text = context.getString(data.title)
    }

    override fun updateData(id: String, data: Data) {
        showTitle(id, data)
    }

    override fun onViewRecycled() {
    }

    data class Data(
        val title: Int,
        override val statTarget: String
    ) : ViewData
}

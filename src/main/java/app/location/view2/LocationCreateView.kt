/*
 * Renders a tappable row that offers to create a location, titled with the typed keyword when
 * there is one. Whoever binds it calls updateData, which sets the title, and assigns listener and
 * data. A debounced tap on the root then reports the keyword currently held in data to the
 * listener.
 */
package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.LocationTagCreateBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class LocationCreateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationCreateView.Data, LocationCreateView.Listener> {

    private val binding = LocationTagCreateBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null

    override var data: Data? = null

    override var daoId: String = ""

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The first lambda supplies the fixed name string, and the second forwards the tap to
        // handleCreateClick with this view.
        binding.vRoot.setDebouncedClickListener({ getClickEventName() }, { handleCreateClick(this, it) })
    }

    fun showTitle(id: String, data: Data) {
        // Null and empty keywords both fall to the plain title, while a keyword such as "Cafe" is
        // formatted into the named-title string instead.
        val keyword = data.keyword?.takeIf { it.isNotEmpty() }
        when (keyword) {
            null -> {
                binding.title.text = context.getString(R.string.location_create__title)
            }
            else -> {
                binding.title.text = context.getString(R.string.location_create__title_with_name, keyword)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        showTitle(id, data)
    }

    override fun onViewRecycled() {
    }

    interface Listener {
        fun onLocationSelected(text: String?)
    }

    companion object {
        private fun getClickEventName(): String {
            return "location:create"
        }

        private fun handleCreateClick(view: LocationCreateView, it: View) {
            // Data is read at click time, so a tap before data is assigned notifies no one, and
            // the keyword passed on may still be null.
            val currentData = view.data ?: return
            view.listener?.onLocationSelected(currentData.keyword)
        }
    }

    data class Data(
        val keyword: String?,
        override val statTarget: String
    ) : ViewData
}

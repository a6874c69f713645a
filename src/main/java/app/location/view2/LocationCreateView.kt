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

/**
 * Row whose tap passes its keyword to Listener.onLocationSelected; the title includes the keyword
 * when it is non-empty.
 */
class LocationCreateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    private val binding = LocationTagCreateBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: Listener? = null

    private var data: Data? = null

    override var daoId: String = ""

    override fun getListener(): Listener? = listener

    override fun setListener(listener: Any?) {
        // A non-null listener of another type throws ClassCastException; null clears it.
        setListener(listener as Listener?)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getData(): Data? = data

    override fun setData(data: ViewData?) {
        setData(data as Data?)
    }

    fun setData(data: Data?) {
        this.data = data
    }

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.vRoot.setDebouncedClickListener({ getClickEventName() }, { handleCreateClick(this, it) })
    }

    override fun setupViewListener(listener: Any?) {
        setupViewListener(listener as Listener?)
    }

    fun setupViewListener(listener: Listener?) {
        dao.bindListener(this, listener)
    }

    override fun bindData(id: String?, data: ViewData?) {
        dao.bindData(this, id, data)
    }

    fun showTitle(id: String, data: Data) {
        // Empty and null keywords both fall back to the plain title. For example, "Cafe" is
        // formatted into title_with_name, while "" shows location_create__title.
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

    override fun updateData(id: String?, data: ViewData?) {
        // Throws if id is null or data is not a Data.
        showTitle(id!!, data as Data)
    }

    override fun onViewRecycled() {
    }

    override fun statCollectStatTarget() = dao.getStatInfo(this)

    interface Listener {
        fun onLocationSelected(text: String?)
    }

    companion object {
        private fun getClickEventName(): String {
            return "location:create"
        }

        private fun handleCreateClick(view: LocationCreateView, it: View) {
            // Taps before setData are ignored. The raw keyword is passed on, so the listener may
            // still get null or "".
            val currentData = view.data ?: return
            view.listener?.onLocationSelected(currentData.keyword)
        }
    }

    data class Data(
        val keyword: String?,
        override val statTarget: String
    ) : ViewData
}

package app.location.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.LocationTagNearbyBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class LocationRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    private val binding = LocationTagNearbyBinding.inflate(LayoutInflater.from(context), this, true)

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
        // Only btnNearBy reacts to taps; the rest of the row does not.
        binding.btnNearBy.setDebouncedClickListener({ getClickEventName() }, { handleRequestClick(this, it) })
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

    /**
     * Data carries only statTarget, so nothing on screen depends on the bound item.
     */
    fun showData(id: String, data: Data) {
    }

    override fun updateData(id: String?, data: ViewData?) {
        // Throws if id is null or data is not a Data.
        showData(id!!, data as Data)
    }

    override fun onViewRecycled() {
    }

    override fun statCollectStatTarget() = dao.getStatInfo(this)

    interface Listener {
        fun onRequestLocation()
    }

    companion object {
        private fun getClickEventName(): String {
            return "location:button:request_location"
        }

        /**
         * Unlike the other rows, this forwards the tap even when no data was ever set.
         */
        private fun handleRequestClick(view: LocationRequestView, it: View) {
            view.listener?.onRequestLocation()
        }
    }

    data class Data(
        override val statTarget: String
    ) : ViewData
}

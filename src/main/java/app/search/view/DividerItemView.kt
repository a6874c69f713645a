package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.DividerBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder

class DividerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    private val binding: DividerBinding =
        DividerBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    override var listener: Any? = null

    abstract class DividerData : ViewData

    /**
     * Reading always yields null, since getDividerData ignores anything set. The setter's cast
     * accepts null but throws ClassCastException for any ViewData that is not a DividerData.
     */
    override var data: ViewData?
        get() = getDividerData()
        set(value) {
            setDividerData(value as DividerData?)
        }

    fun getDividerData(): DividerData? {
        return null
    }

    fun setDividerData(value: DividerData?) {
        // divider data is not kept
    }

    override fun bindData(id: String, data: ViewData) {
        dao.bindData(this, id, data)
    }

    /**
     * Any ViewData other than DividerData throws ClassCastException here.
     */
    override fun updateData(id: String, data: ViewData) {
        bindDivider(id, data as DividerData);
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: Any) {
        dao.bindListener(this, listener)
    }

    fun bindDivider(id: String, data: DividerData) {
        binding.vDivider.layoutParams as ViewGroup.LayoutParams
        // no divider data can be applied to the layout params
        throw NullPointerException()
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return dao.getStatInfo(this)
    }

}

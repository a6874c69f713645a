/*
 * Fills a menu slot with a fixed loading layout and ignores binding: updateData, recycling and the
 * listener leave the screen unchanged.
 */
package app.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MenuLoadingBinding
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dao.DaoDataHolder

class EmptyMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle), DaoDataHolder<MenuViewData, Any> {
    override var data: MenuViewData? = null
    override var daoId: String = ""
    override var listener: Any? = null
    init {
        // Wraps its content horizontally and fills the parent's height. These layout params are
        // set before the loading layout is inflated into this view.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        MenuLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
    override fun updateData(id: String, menuData: MenuViewData) {
    }

    override fun setupViewListener(listener: Any) {
        super.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }
}

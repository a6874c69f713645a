/*
 * Placeholder card that inflates view_account_suggest_dummy into itself and ignores both data
 * updates and recycling; its Data carries only a statTarget.
 */
package feed.accountsuggest

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class DummyAccountSuggestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<DummyAccountSuggestView.Data, Any> {

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId = ""

    init {
        inflate(context, R.layout.view_account_suggest_dummy, this)
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    /**
     * The default statTarget lets the placeholder Data be built with no arguments.
     */
    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}

/*
 * Shows a page's about section, made of about text, phone, website and created date, and hides
 * each optional row that has nothing to show. The bound AboutInfoData is mutable. When window
 * visibility changes, the view hands itself to its AboutDataLoader. The loader fetches the page
 * from userManager, maps it with ProfileMapper, writes the results back into the same data object
 * through update, and then calls the update callback. Clicking the phone row records a stat and
 * passes the number to the listener, and the listener is also forwarded to the about and web text
 * views.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.ClickTracker
import app.binding.FeedPageProfileHeaderAboutBinding
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import app.stat.StatViews
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import timeformat.formatDate

class AboutInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AboutInfoView.AboutInfoData, AboutInfoView.AboutInfoListener>,
    DataView {

    override var listener: AboutInfoListener? = null

    override var data: AboutInfoData? = null

    /**
     * A loader is set by default; onWindowVisibilityChanged passes it this view and the new
     * visibility, and it may be set to null to skip fetching.
     */
    override var brareNix: DataWatcher? = AboutDataLoader()
    override var daoId: String = ""

    private val binding = FeedPageProfileHeaderAboutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The content fields are private vars so that update can replace them in place, while readers
     * only get read-only getters; id and statTarget stay fixed for the object's life.
     */
    data class AboutInfoData(
        val id: String,
        private var _aboutTextData: ExpandableTextView.ExpandableTextData?,
        private var _pageCreatedDate: Calendar,
        private var _tel: String?,
        private var _web: SpannableTextView.Data?,
        override val statTarget: String
    ) : ViewData {
        val aboutData: ExpandableTextView.ExpandableTextData?
            get() = _aboutTextData
        val pageCreatedDate: Calendar
            get() = _pageCreatedDate
        val tel: String?
            get() = _tel
        val web: SpannableTextView.Data?
            get() = _web

        // Replaces all four content fields together; the loader calls it on the main thread before
        // invoking its update callback.
        fun update(
            aboutTextData: ExpandableTextView.ExpandableTextData?,
            pageCreatedDate: Calendar,
            tel: String?,
            web: SpannableTextView.Data?
        ) {
            _aboutTextData = aboutTextData
            _pageCreatedDate = pageCreatedDate
            _tel = tel
            _web = web
        }
    }

    interface AboutInfoListener :
        SpannableTextView.LinkClickListener,
        ExpandableTextView.ExpandableTextListener {
        fun onTelClick(tel: String)
    }

    init {
        bindPhoneClick()
    }

    private fun bindPhoneClick() {
        // The stat id is passed as a function reference, so the tracker reads it at click time.
        ClickTracker.setDebouncedClickListener(binding.tvTel, ::phoneStatId, ::onPhoneClicked)
    }

    private fun phoneStatId() = "account:header:phone"

    /**
     * Does nothing when no data is bound or tel is null; an empty tel passes this check, but
     * updateData hides the row in that case.
     */
    private fun onPhoneClicked(view: View) {
        data?.let {
            val tel = it.tel ?: return
            // The stat is recorded before the listener is called, so it is logged even if the
            // listener throws.
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onTelClick(tel)
        }
    }

    override fun onViewRecycled() {
        // no-op as view is recycled
    }

    /**
     * About is shown whenever it is non-null, but tel and web also need non-empty text; for
     * example, tel "" or a web entry with an empty displayText hides that row.
     */
    override fun updateData(id: String, data: AboutInfoData) {
        data.aboutData?.run {
            binding.vAboutLayout.visibility = View.VISIBLE
            binding.tvAbout.bindData(id, this)
        } ?: run {
            binding.vAboutLayout.visibility = View.GONE
        }

        data.tel?.run {
            if (isNotEmpty()) {
                binding.vTelLayout.visibility = View.VISIBLE
                binding.tvTel.text = data.tel
            } else {
                binding.vTelLayout.visibility = View.GONE
            }
        } ?: run {
            binding.vTelLayout.visibility = View.GONE
        }

        data.web?.run {
            if (displayText.isNotEmpty()) {
                binding.vWebLayout.visibility = View.VISIBLE
                binding.tvWeb.bindData(id, this)
            } else {
                binding.vWebLayout.visibility = View.GONE
            }
        } ?: run {
            binding.vWebLayout.visibility = View.GONE
        }

        // The created date row is always filled, with the formatted Calendar as the string
        // resource's argument.
        binding.tvCreatedDate.text = context.getString(
            R.string.feed__page_created_date,
            data.pageCreatedDate.formatDate()
        )
    }

    override fun setupViewListener(listener: AboutInfoListener) {
        // Runs DaoDataHolder's own implementation, then gives the same listener to the about and
        // web views so link and expand events reach it.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.tvAbout.setupViewListener(listener)
        binding.tvWeb.setupViewListener(listener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    class AboutDataLoader : DataWatcher() {
        /**
         * Returns true for a non-AboutInfoData value. Otherwise it is true only when the id differs from
         * the previous one's, and a null or non-AboutInfoData previous counts as differing.
         */
        override fun areDataEqual(newData: ViewData, prevData: ViewData?): Boolean {
            val newAbout = newData as? AboutInfoData ?: return true
            return newAbout.id != (prevData as? AboutInfoData)?.id
        }

        /**
         * Returns null for a non-AboutInfoData value, so no fetch is started.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val aboutData = viewData as? AboutInfoData ?: return null
            // Results are observed on the main thread so update and the callback touch views on
            // the UI thread; the empty error handler leaves the data unchanged on failure.
            return ApplicationHolder.application.userManager.getPage(aboutData.id, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The current about text and statTarget go into the mapper together with the
                    // fetched page.
                    val mapped = ProfileMapper.toHeaderItem(
                        it,
                        aboutData.aboutData,
                        aboutData.statTarget
                    )
                    aboutData.update(mapped.aboutData, mapped.pageCreatedDate, mapped.tel, mapped.web)
                    updateCallback.invoke()
                }, {})
        }
    }
}

/*
 * Lets the user pick a new date for an article and submits it as a scheduled article, then reports
 * success to the parent fragment. Once the view exists, it loads the article's data cache-first
 * and uses the published time as the selected date and as the picker's upper limit. Picker
 * selections overwrite the selected date, and Done sends that date with the article and author
 * taken from the arguments. Both calls deliver results on the main thread, and failures go to the
 * injected error dispatcher.
 */
package app.fragment.hilt2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.ClickTracker
import app.article.preview.getArticleModel
import app.comment.mapper.getCreatedAt
import app.auth.flow.ErrorDispatcher
import app.error.ErrorMapper
import app.feed12.ArticleFragment
import app.coroutine.context.Assertions
import apollo.cache.CachePolicy
import app.binding.RescheduleBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import javax.inject.Inject

class RescheduleFragment : HiltFragmentBase2() {

    companion object {

        /**
         * The bundle is used as it is, so it must carry RESCHEDULE_ARTICLE_ID,
         * RESCHEDULE_AUTHOR_ID and RESCHEDULE_AUTHOR_TYPE, because the getters below throw when
         * the ids are missing.
         */
        fun newInstance(bundle: Bundle?): RescheduleFragment {
            return RescheduleFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var articleManager: ArticleDataManager

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    private var _binding: RescheduleBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding: RescheduleBinding
        get() = _binding!!

    private var listener: Listener? = null

    /**
     * Null until the load or a picker selection sets it, and may still be null when Done is
     * pressed, in which case null is passed to createScheduledArticle.
     */
    private var selectedDate: Calendar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails early unless a parent fragment that implements Listener hosts this one, since the
        // cast on the next line relies on it.
        Assertions.assertTrue(parentFragment is Listener, "ParentFragment must implement Listener")
        listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RescheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeScheduledDate()
    }

    private fun observeScheduledDate() {
        articleManager.postReply(getAuthorId(), getAuthorType(), getArticleId(), false, CachePolicy.CacheFirst)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::applyLoadedDate,
                this::showLoadError
            )
            .also { getDisposables().add(it) }
    }

    private fun applyLoadedDate(articleData: ArticleCommentRepository.ArticleData)
    {
        // Null whenever the article fragment or its model is absent, leaving no preselected date.
        selectedDate = articleData.articleFragment
            ?.getArticleModel()
            ?.published_time

        // The picker opens on the current time with no lower limit and the published time as the
        // upper limit; without a published time, the upper limit also falls back to now.
        binding.datePicker.bindData(
            BditDatePicker.DatePickerData(
            value = Calendar.getInstance(),
            minDate = null,
            maxDate = selectedDate ?: Calendar.getInstance()
        ))

    }

    private fun showLoadError(e: Throwable) {
        activity?.let { it -> bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }

    }

    private fun setupViews() {
        binding.datePicker.setOnSelected { selected ->
            selectedDate = selected
        }


        ClickTracker.setDebouncedClickListener(binding.btnDone, { null }) {
            submitReschedule()
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.appProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun submitReschedule() {
        setProgressVisible(true)


        articleManager.createScheduledArticle(getArticleId(), selectedDate, getAuthorId(), getAuthorType())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::notifyRescheduled,
                this::handleRescheduleError
            )
            .also { getDisposables().add(it) }
    }

    private fun handleRescheduleError(e: Throwable) {
        // Hides the progress bar that submitReschedule showed before the error is reported.
        setProgressVisible(false)
        activity?.let { it -> bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }
    }

    private fun notifyRescheduled(articleFragment: ArticleFragment?) {
        listener?.onRescheduled()
    }

    private fun getArticleId(): String = requireArguments().getString("RESCHEDULE_ARTICLE_ID")!!

    private fun getAuthorId(): String = requireArguments().getString("RESCHEDULE_AUTHOR_ID")!!

    /**
     * The stored int is an index into AuthorType.entries: a missing key reads as 0 and selects the
     * first entry, and a value outside the range throws.
     */
    private fun getAuthorType(): AuthorType = AuthorType.entries[requireArguments().getInt("RESCHEDULE_AUTHOR_TYPE")]

    interface Listener {

        fun onRescheduled()
    }
}

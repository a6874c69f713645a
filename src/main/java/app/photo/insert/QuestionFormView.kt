/*
 * Builds the header of the question form: author photo, name and date, an editable title with a
 * length counter, a location label, and a rule sentence ending in a clickable span. The init block
 * wires the title watcher, the location click and the rule text once, and updateData then fills in
 * the per-item values. Typing writes the title back into the held Data and reports it to the
 * listener.
 */
package app.photo.insert

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.CreateQuestionHeaderBinding
import app.brarenix.ViewData
import androidx.core.content.ContextCompat
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.NormalSpannableTextView
import dao.DaoDataHolder
import timeformat.formatDate
import java.util.Calendar

class QuestionFormView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionFormView.Data, QuestionFormView.Listener>,
    NormalSpannableTextView.SpannableClickListener {

    /**
     * questionTitle is a var because the title watcher writes each edit back into it.
     */
    data class Data(
        var questionTitle: String?,
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String,
        val accountProfilePhotoS: PhotoInfo?,
        val publishedDate: Calendar?,
        val maxTitleLength: Int,
        val locationInfo: LocationInfo?,
        override val statTarget: String
    ) : ViewData

    data class LocationInfo(
        val locationId: String?,
        val locationName: String?,
    )

    interface Listener {
        fun onTitleChanged(title: String?)
        fun onLocationSelected(locationId: String?)
        fun onTermsClicked()
    }

    override var daoId: String = ""
    private val binding = CreateQuestionHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: Listener? = null
    /**
     * Tag given to the appended rule span, which onSpanClick compares against the clicked span's
     * tag.
     */
    private val termsTag = "TAG_TERMS_QUESTION"

    init {
        bindListeners()
        setupRuleInstruction()
    }

    // Shows "length/limit" and switches to the error colour once the limit is exceeded.
    private fun updateCounter(title: String, maxTitleLength: Int) {
        // A title exactly at the limit keeps the secondary colour: with a limit of 40, a
        // 40-character title shows "40/40" normally, while a 41-character title shows "41/40" in
        // the error colour.
        val titleLength = title.length
        binding.textLengthLimitText.text = "$titleLength/$maxTitleLength"

        val color = if (titleLength <= maxTitleLength) {
            ContextCompat.getColor(context, R.color.textSecondary)
        } else {
            ContextCompat.getColor(context, R.color.textError)
        }
        binding.textLengthLimitText.setTextColor(color)
    }

    private fun bindListeners() {
        // Registers this view to receive span clicks from the rule text, which arrive in
        // onSpanClick.
        binding.tvQuestionTerms.setupViewListener(this@QuestionFormView)

        binding.questionTitleEdit.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.questionTitleEdit.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.questionTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes an empty title, so the listener never receives null from
                // here.
                val title = editable?.toString().orEmpty()
                data?.questionTitle = title
                listener?.onTitleChanged(title)

                // With no data held, the limit falls back to 0, so any non-empty title such as
                // "ab" shows "2/0" in the error colour.
                updateCounter(title, data?.maxTitleLength ?: 0)
            }
        })

        ClickTracker.setDebouncedClickListener(binding.tvLocation,
            { null }, {
                // The location click notifies only while data is held, and it passes a null id
                // when no location info is present.
                data?.let { data ->
                    listener?.onLocationSelected(data.locationInfo?.locationId)
                }
            })
    }

    private fun setupRuleInstruction() {
        // The button text is appended after a space and made clickable with termsTag, so clicks on
        // it reach onSpanClick.
        binding.tvQuestionTerms.bindData(
            "",
            NormalSpannableTextView.Data(
                text = context.getString(R.string.question__rule_instruction),
                appendText = NormalSpannableTextView.Data.AppendTextData(
                    appendText = " ${context.getString(R.string.question__rule_instruction_button)}",
                    isSpanClickable = true,
                    tag = termsTag
                ),
                appendTextColor = R.color.textBlue,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun setupLocation(data: Data) {
        val locationInfo = data.locationInfo

        if (locationInfo != null) {
            // A present locationInfo with a null name sets null text, which leaves the label blank
            // instead of showing the placeholder.
            binding.tvLocation.text = locationInfo.locationName
        } else {
            binding.tvLocation.text = context.getString(R.string.create_post__location_tag)
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.profilePhoto.showAccount(data.accountProfilePhotoS, data.accountName, data.accountId)
        binding.displayNameText.text = data.accountName
        binding.dateText.text = (data.publishedDate ?: Calendar.getInstance()).formatDate()

        // setText fires the title watcher, which reports the title to the listener and writes it
        // into the held data.
        binding.questionTitleEdit.setText(data.questionTitle)
        // The counter is redrawn with this Data's limit, because the watcher used the held data's
        // limit, or 0 when no data is held.
        updateCounter(data.questionTitle.orEmpty(), data.maxTitleLength)

        setupLocation(data)
    }

    override fun onViewRecycled() {
        binding.profilePhoto.onViewRecycled()
    }

    override fun onSpanClick(tagString: String) {
        // Spans with any other tag are ignored.
        when (tagString) {
            termsTag -> {
                ClickTracker.trackClick(binding.tvQuestionTerms, "question_create:button:rule")
                listener?.onTermsClicked()
            }
        }
    }
}

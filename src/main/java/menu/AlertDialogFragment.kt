/*
 * Shows a full-screen translucent list of text options and reports which row was tapped.
 * newInstance puts the optional header and title, the options and a type string into the
 * arguments, and attaches the listener directly. onCreate reads them back. When both header and
 * title exist, onCreate inserts an empty placeholder at index 0 so the adapter can draw that row
 * as the heading. OptionAdapter inflates a fresh row for each position. A tap calls
 * OptionListener.onSelect with the raw row position and then dismisses the dialog.
 */
package menu

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.analytics.AnalyticsLogger
import com.meltatra.longtunman.R
import app.binding.DialogMenuListBinding
import app.ui.sheet.BaseInsetsDialogFragment
import app.analytics5.setDebouncedClickListener
import javax.inject.Inject

class AlertDialogFragment : BaseInsetsDialogFragment() {

    @Inject
    lateinit var dialogHandler: AnalyticsLogger

    /**
     * Held only in memory and never written to the arguments, so it comes from newInstance or
     * setListener rather than from the bundle.
     */
    private var listener: OptionListener? = null

    private var type: String? = null

    private var titleHeader: String? = null

    private var title: String? = null

    /**
     * List read from the arguments. When a heading is shown, index 0 is the empty placeholder and
     * the real options start at 1.
     */
    private var items: ArrayList<String>? = null

    private var binding: DialogMenuListBinding? = null

    private val adapter = OptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(EXTRA_TYPE)
            titleHeader = it.getString(EXTRA_TITLE_HEADER)
            title = it.getString(EXTRA_TITLE)
            items = it.getStringArrayList(EXTRA_ITEMS)
        }
        // getStringArrayList returns the list stored in the arguments, so the placeholder also
        // ends up in the arguments. Skipping the insert when state is being restored keeps a
        // recreated fragment from adding a second empty row.
        if (titleHeader != null && title != null && savedInstanceState == null) {
            items?.add(0, "")
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMenuListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.listViewMenu?.run {
            adapter = this@AlertDialogFragment.adapter
        }
    }

    /**
     * Set the listener
     *
     * @param listener the listener
     */
    fun setListener(listener: OptionListener) {
        this.listener = listener
    }

    /**
     * Interface for the listener
     */
    interface OptionListener {
        fun onSelect(id: Int)
    }

    companion object Factory {
        const val EXTRA_TYPE = "type"

        const val EXTRA_TITLE_HEADER = "titleHeader"

        const val EXTRA_TITLE = "title"

        const val EXTRA_ITEMS = "items"

        /**
         * Create new instance
         *
         * @param titleHeader    the title header
         * @param title    the title
         * @param items    the menu items
         * @param listener the listener
         * @return the AlertDialogFragment instance.
         */
        fun newInstance(
            titleHeader: String?,
            title: String?,
            items: ArrayList<String>,
            listener: OptionListener,
            type: String
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            // Set arguments
            fragment.arguments = Bundle().apply {
                putString(EXTRA_TITLE_HEADER, titleHeader)
                putString(EXTRA_TITLE, title)
                putString(EXTRA_TYPE, type)
                putStringArrayList(EXTRA_ITEMS, items)
            }
            // Set the listener
            fragment.setListener(listener)
            return fragment
        }
    }

    inner class OptionAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // Counts the heading placeholder, so a header, a title and three options give a count
            // of 4.
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return items?.get(position) ?: Unit
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = layoutInflater.inflate(R.layout.view_menu_option, parent, false)

            view?.run {
                val txtHeader = requireViewById<TextView>(R.id.menuTitleHeader)
                val txtTitle = requireViewById<TextView>(R.id.menuTitle)
                val txtMenu = requireViewById<TextView>(R.id.menuText)
                val viewUpperBorder = requireViewById<View>(R.id.upperBorder)
                // Row 0 becomes the heading only when both texts exist. Otherwise it is drawn as
                // an ordinary option.
                if (titleHeader != null && title != null && position == 0 ) {
                    txtHeader.visibility = View.VISIBLE
                    txtTitle.visibility = View.VISIBLE
                    txtMenu.visibility = View.GONE
                    txtHeader.text = titleHeader
                    txtTitle.text = title
                } else {
                    // Hides the divider above the first option so the list starts without a
                    // leading border.
                    viewUpperBorder.visibility = if (position == 0) View.GONE else View.VISIBLE
                    txtHeader.visibility = View.GONE
                    txtTitle.visibility = View.GONE
                    txtMenu.visibility = View.VISIBLE
                    txtMenu.text = items!![position]

                    // Compares the shown text with the localized cancel label, so only an option
                    // whose text matches it exactly is drawn bold.
                    if (txtMenu.text == getString(R.string.article_option__cancel)) {
                        // change format font of cancel option to bold
                        txtMenu.setTypeface(txtMenu.typeface, Typeface.BOLD)
                    } else {
                        txtMenu.setTypeface(txtMenu.typeface, Typeface.NORMAL)
                    }
                }
                // The tag joins the type with the row position. For example, type "share" and row
                // 2 give "alert:share:2".
                view.setDebouncedClickListener(
                    viewTag = { "alert:${type}:$position" },
                ) {
                    // Reports the adapter position, which counts the heading row. With a heading,
                    // the first real option reports 1, and the heading row itself reports 0.
                    // Without a heading, the first option reports 0.
                    listener?.onSelect(position)
                    dismissAllowingStateLoss()
                }
            }
            return view
        }
    }
}

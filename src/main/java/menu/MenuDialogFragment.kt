/*
 * Builds a bottom menu of string options with an optional title row, optional per-item colors and
 * a cancel button, and tells a listener which option was chosen. newInstance stores everything
 * except the listener in the arguments. onCreate copies the arrays into fresh lists. When
 * showTitle is set, it prepends an empty item and a matching color so the indexes stay aligned.
 * MenuAdapter then draws row 0 as the title and tags every other row with its index in the
 * caller's original array, and that index is what onSelect receives. Taps on the cancel button,
 * the surrounding container, the title row or an option all dismiss the dialog, and the listener
 * is dropped on dismissal.
 */
package menu

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import app.binding.BottomMenuBinding
import app.ui.sheet.BaseInsetsDialogFragment
import app.analytics5.setDebouncedClickListener

class MenuDialogFragment : BaseInsetsDialogFragment() {

    private var listener: MenuItemListener? = null

    private var items: ArrayList<String>? = null

    /**
     * Color resource ids matched to items by position. When present, the list needs at least as
     * many entries as items, because getView indexes it directly.
     */
    private var itemColors: ArrayList<Int>? = null

    private var title: String? = null

    private var cancelText: String? = null

    private var showCancel = false

    private var showTitle = false

    private var titleHeader: String? = null

    private var binding: BottomMenuBinding? = null

    private var titleMaxLines: Int = 1

    private val adapter = MenuAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val itemsArray: Array<String>? = it.getStringArray(ARG_ITEMS)
            // Copies into a new list on every creation, so the title placeholder added below never
            // reaches the arguments and can safely be inserted each time. A missing array yields
            // an empty menu.
            items = itemsArray?.toCollection(ArrayList<String>()) ?: ArrayList()

            itemColors = it.getIntegerArrayList(ARG_ITEMS_COLOR_RES)?.let { colors -> ArrayList(colors) }

            title = it.getString(ARG_TITLE, null)

            cancelText = it.getString(ARG_CANCEL_TEXT, null)

            // The cancel button is shown unless the caller turns it off, while the title row is
            // off by default.
            showCancel = it.getBoolean(ARG_SHOW_CANCEL, true)

            showTitle = it.getBoolean(ARG_SHOW_TITLE, false)
            titleMaxLines = it.getInt(ARG_TITLE_MAXLINES, 1)

            titleHeader = it.getString(ARG_TITLE_HEADER, null)
        }

        if (showTitle) {
            items?.add(0, "")
            // Keeps the colors aligned with the shifted items. When no colors were given, nothing
            // is inserted.
            itemColors?.add(0, R.color.colorWarmGray)
        }

        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomMenuBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the listener here means no selection is reported once the dialog has gone.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            menuListView.adapter = adapter
            btnCancel.setDebouncedClickListener(
                viewTag = { null },
            ) {
                dismissAllowingStateLoss()
            }
            // Tapping the area around the list also closes the menu, without reporting a
            // selection.
            menuContainer.setDebouncedClickListener(
                viewTag = { null },
            ) {
                dismissAllowingStateLoss()
            }
            this@MenuDialogFragment.cancelText?.let { txtCancel.text = it }
            btnCancel.visibility = if (this@MenuDialogFragment.showCancel) View.VISIBLE else View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing commits a fragment transaction, which throws once the manager has saved its
        // state. In that case, or after the manager is destroyed, the menu is simply not shown.
        if (manager.isStateSaved || manager.isDestroyed) {
            return
        }
        super.show(manager, tag)
    }

    private inner class MenuAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return items?.getOrNull(position) ?: Unit
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Rows are recycled, so each branch below sets the visibility of every text view it
            // uses instead of relying on the layout defaults.
            val view = convertView
                ?: layoutInflater.inflate(R.layout.view_menu_dialog, parent, false)

            val txtHeader = view.requireViewById<TextView>(R.id.menuTitleHeader)
            val txtTitle = view.requireViewById<TextView>(R.id.menuTitle)
            val txtText = view.requireViewById<TextView>(R.id.menuText)

            if (showTitle && position == 0) {
                titleHeader?.let {
                    txtHeader.visibility = View.VISIBLE
                    txtHeader.text = it
                } ?: run {
                    txtHeader.visibility = View.GONE
                }

                txtTitle.visibility = View.VISIBLE
                txtTitle.text = title ?: ""
                txtTitle.maxLines = titleMaxLines

                txtText.visibility = View.GONE

                // The title row only dismisses the menu and never reaches the listener.
                view.setDebouncedClickListener(
                    viewTag = { null },
                ) {
                    this@MenuDialogFragment.dismissAllowingStateLoss()
                }
            } else {
                txtHeader.visibility = View.GONE
                txtTitle.visibility = View.GONE
                txtText.visibility = View.VISIBLE

                txtText.text = items?.getOrNull(position) ?: ""

                // Without a context or a color list, the text keeps the color it already has.
                context?.let { ctx ->
                    itemColors?.let { colors ->
                        txtText.setTextColor(ContextCompat.getColor(ctx, colors[position]))
                    }
                }

                // The tag maps the row back to the caller's array. With a title, items A and B sit
                // at positions 1 and 2 and are reported as 0 and 1.
                view.tag = if (showTitle) {
                    position - 1
                } else {
                    position
                }
                view.setDebouncedClickListener(
                    viewTag = { null },
                ) {
                    // Reads the index from the tag set just above, so a recycled row reports the
                    // position it was last bound to.
                    val index = it.tag as Int
                    listener?.onSelect(index)
                    this@MenuDialogFragment.dismissAllowingStateLoss()
                }
            }

            return view
        }
    }

    fun setListener(listener: MenuItemListener) {
        this.listener = listener
    }

    interface MenuItemListener {
        fun onSelect(which: Int)
    }

    companion object Factory {
        const val ARG_ITEMS = "items"

        const val ARG_ITEMS_COLOR_RES = "itemsColorRes"

        const val ARG_TITLE = "title"

        const val ARG_CANCEL_TEXT = "cancelText"

        const val ARG_SHOW_CANCEL = "showCancel"

        const val ARG_SHOW_TITLE = "showTitle"

        const val ARG_TITLE_MAXLINES = "titleMaxLines"

        const val ARG_TITLE_HEADER = "titleHeader"

        /**
         * The listener is passed outside the arguments, so only these values are saved with the
         * fragment. titleMaxLines caps the number of lines in the title row.
         */
        fun newInstance(
            title: String,
            showCancel: Boolean,
            items: Array<String>,
            listener: MenuItemListener,
            showTitle: Boolean = false,
            titleMaxLines: Int = 1,
            titleHeader: String? = null,
            itemColors: ArrayList<Int>? = null,
            cancelText: String? = null,
        ): MenuDialogFragment {
            val fragment = MenuDialogFragment()
            // Set arguments
            fragment.arguments = Bundle().apply {
                putStringArray(ARG_ITEMS, items)
                putIntegerArrayList(ARG_ITEMS_COLOR_RES, itemColors)
                putString(ARG_TITLE, title)
                putString(ARG_CANCEL_TEXT, cancelText)
                putBoolean(ARG_SHOW_CANCEL, showCancel)
                putBoolean(ARG_SHOW_TITLE, showTitle)
                putInt(ARG_TITLE_MAXLINES, titleMaxLines)
                putString(ARG_TITLE_HEADER, titleHeader)
            }
            // Set the listener
            fragment.setListener(listener)

            return fragment
        }
    }
}

package app.clipboard

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.meltatra.longtunman.R

/**
 * Action mode callback that passes the text of a [TextProvider] to a [TextConsumer] when "copy all" is chosen.
 */
class CopyAllCallback
constructor(private val clipboardInteractor: TextConsumer,
            private val listener: TextProvider) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        return if (item.itemId == R.id.copyAll) {
            // A null selection copies nothing, but the mode still finishes and the click still
            // counts as handled.
            listener.getSelectedText()?.let {
                clipboardInteractor.accept(it)
            }
            mode?.finish()
            true
        } else false
    }

    // Returning true lets the action mode start with the inflated copy-all item.
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.copy_all, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

    // False reports that the menu was not changed here.
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    /**
     * Interface for provider of text for this callback.
     */
    interface TextProvider {
        /**
         * Gets the selected text. This will be called when a copy action is performed.
         *
         * @return the selected text to copy, or null if not necessary to copy anything
         */
        fun getSelectedText(): CharSequence?
    }
}

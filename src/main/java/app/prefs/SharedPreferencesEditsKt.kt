/*
 * Runs a block of edits on one editor, then either commits synchronously and returns success, or
 * applies and returns at once.
 */
package app.prefs

import android.content.SharedPreferences

fun SharedPreferences.commitEdit(operation: SharedPreferences.Editor.() -> Unit): Boolean {
    val editor = edit()
    operation(editor)
    return editor.commit()
}

fun SharedPreferences.applyEdit(operation: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    operation(editor)
    editor.apply()
}

/*
 * Returns the Context's no-backup files directory through a static accessor.
 */
package app.db

import android.content.Context
import java.io.File

internal object AppFiles {

    @JvmStatic
    fun noBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }

}

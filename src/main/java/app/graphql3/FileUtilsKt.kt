package app.graphql3

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.isDirectory

/**
 * Deletes children before their directory, because Files.delete fails on a non-empty directory.
 * The exists checks turn a missing path into a no-op.
 */
public fun Path.deleteRecursively() {
    // Check if the current path is a directory.
    if (isDirectory()) {
        // List the contents of the directory and delete each item recursively.
        Files.list(this).use { stream -> stream.forEach { child -> child.deleteRecursively() } }
        // Delete the directory itself if it still exists.
        if (exists()) Files.delete(this)
    } else {
        // If the path is not a directory, delete it if it exists.
        if (exists()) Files.delete(this)
    }
}

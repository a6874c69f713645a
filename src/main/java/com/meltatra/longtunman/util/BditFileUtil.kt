package com.meltatra.longtunman.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns

/**
 * What the composers check of a picked media file before its upload: its length and size, and a
 * first frame for a video's cover.
 */
class BditFileUtil {

    /**
     * duration in milliseconds, sizeMB in megabytes.
     */
    data class FileInfo(val duration: Long, val sizeMB: Double, val width: Int = 0, val height: Int = 0)

    fun getFileInfo(context: Context, uri: Uri): FileInfo = FileInfo(readDuration(context, uri), readSizeMB(context, uri))

    /** A video's length and size with its frame's width and height (0 where the file doesn't say). */
    fun getVideoInfo(context: Context, uri: Uri): FileInfo = getFileInfo(context, uri).copy(
        width = readInt(context, uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
        height = readInt(context, uri, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))

    fun getAudioInfo(context: Context, uri: Uri): FileInfo = getFileInfo(context, uri)

    fun loadVideoThumbnail(context: Context, uri: Uri): Bitmap? = withRetriever(context, uri) { it.frameAtTime }

    private fun readDuration(context: Context, uri: Uri): Long =
        withRetriever(context, uri) { it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() } ?: 0L

    private fun readInt(context: Context, uri: Uri, key: Int): Int =
        withRetriever(context, uri) { it.extractMetadata(key)?.toIntOrNull() } ?: 0

    private fun readSizeMB(context: Context, uri: Uri): Double {
        val bytes = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } ?: context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        return bytes / (1024.0 * 1024.0)
    }

    private fun <T> withRetriever(context: Context, uri: Uri, read: (MediaMetadataRetriever) -> T?): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            read(retriever)
        } catch (e: RuntimeException) {
            // A file the platform cannot read has no length or frame.
            null
        } finally {
            retriever.release()
        }
    }
}

/*
 * Saves media reached by a URI into the app's pictures folder, and also writes bitmaps to PNG
 * files in the cache. createSaveSingle wraps the save in an RxJava Single, whose work runs on each
 * subscription. saveFromUri opens the input stream and names the file. saveToStorage then picks an
 * output: a MediaStore entry from Android 10 on, or a file under the app's external pictures
 * directory before that. writeAndScan copies the bytes and broadcasts a media scan. The Single
 * emits false when no output could be opened or the copy failed, and it emits an error for
 * exceptions raised while opening the stream or the file.
 */
package app.feed.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Patterns
import android.webkit.MimeTypeMap
import app.graphql3.deleteRecursively
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

abstract class MediaSaver {
    companion object {
        /**
         * Derives the type from the URL's extension. For example, a URL ending in photo.jpg gives
         * image/jpeg. Unknown or absent extensions give null.
         */
        private fun getMimeType(url: String): String? {
            var type: String? = null
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return type
        }

        /**
         * Used below Android 10. It creates a sampleapp folder under the app's external pictures
         * directory, replacing any non-directory of that name. It creates the file if it is absent
         * and returns a stream to that file, paired with the pictures directory rather than the
         * folder.
         */
        private fun openPictureFile(context: Context, name: String): Pair<OutputStream?, Path?> {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.toPath()
            if (dir != null) {
                val folder = dir.resolve("sampleapp")
                if (!Files.isDirectory(folder)) {
                    folder.deleteRecursively()
                    Files.createDirectories(folder)
                }
                // Normalizing and then checking the prefix rejects names that climb out of the
                // folder, such as ../x.png. It also rejects names that resolve to the folder
                // itself, such as a single dot.
                val file = folder.resolve(name).normalize()
                if (!file.startsWith(folder.normalize()) || file == folder.normalize()) {
                    throw Exception("Invalid file name")
                }
                if (!Files.exists(file)) {
                    Files.createFile(file)
                }
                return Pair(Files.newOutputStream(file), dir)
            } else {
                throw Exception("Directory not found")
            }
        }

        /**
         * RELATIVE_PATH places the entry in Pictures/sampleapp of shared storage, and a null type
         * falls back to image/png. The paired path is the app's own pictures directory, which
         * writeAndScan uses only to build the scan broadcast.
         */
        private fun insertMediaImage(context: Context, name: String, mimeType: String?): Pair<OutputStream?, Path?>? {
            val imageDetails = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType ?: "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/sampleapp")
            }

            val insertedImage = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)
            if (insertedImage != null) {
                return Pair(
                    context.contentResolver.openOutputStream(insertedImage),
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.toPath(),
                )
            }
            return null
        }

        /**
         * Copies in 1 KB chunks until read returns -1. Any Throwable gives false. The output
         * stream is closed once copying ends, and also on the failure path.
         */
        private fun writeAndScan(context: Context, inputStream: InputStream, outputStream: OutputStream, externalPath: Path, name: String): Boolean {
            try {
                val buffer = ByteArray(1024)
                // A read of 0 bytes keeps looping. Only a negative count, meaning end of stream,
                // stops the copy.
                var bytesRead: Int = inputStream.read(buffer, 0, buffer.size)

                while (bytesRead >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer, 0, buffer.size)
                }
                outputStream.close()

                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The scanned path is the pictures directory plus sampleapp/name, which matches
                // where openPictureFile writes.
                val imagePath = Paths.get(externalPath.toString() + "/sampleapp/" + name)
                scanIntent.data = Uri.parse(imagePath.toUri().toString())
                context.sendBroadcast(scanIntent)
                return true
            } catch (ex: Throwable) {
                outputStream.close()
            }
            return false
        }

        /**
         * Runs once per subscription, on the subscriber's thread. Both the download and the file
         * writing block that thread.
         */
        private fun saveFromUri(uri: Uri, context: Context, emitter: SingleEmitter<Boolean>) {
            try {
                // Strings that match the web URL pattern are downloaded with URL.openStream. Any
                // other URI, such as a content URI, goes through the content resolver.
                val inputStream = if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
                    URL(uri.toString()).openStream()
                } else {
                    context.contentResolver.openInputStream(uri)
                }
                val name = uri.pathSegments.lastOrNull()
                if (name != null) {
                    // use closes the stream once saving returns. A null stream yields false rather
                    // than an error.
                    val isSuccess = inputStream?.use { saveToStorage(context, it, name, getMimeType(uri.toString())) } ?: false
                    emitter.onSuccess(isSuccess)
                } else {
                    emitter.onError(Exception("File Not Found"))
                }
                inputStream?.close()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

        private fun saveToStorage(context: Context, inputStream: InputStream, name: String, mimeType: String?): Boolean {
            val isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            val temp = if (isQ) {
                insertMediaImage(context, name, mimeType)
            } else {
                openPictureFile(context, name)
            }
            // If no pair was produced, or either part of it is null, nothing is written and false
            // is returned.
            val (outputStream, externalPath) = temp ?: Pair(null, null)
            if (outputStream != null && externalPath != null) {
                return writeAndScan(context, inputStream, outputStream, externalPath, name)
            }
            return false
        }

        /**
         * Writes into a uniquely named temp file in the cache directory, so the prefix shot gives
         * shot followed by random characters and .png. It returns a file URI. PNG is lossless, so
         * the quality value 0 has no effect.
         */
        fun saveBitmapToCache(context: Context, bitmap: Bitmap, prefix: String): Uri {
            val file = java.nio.file.Files.createTempFile(context.cacheDir.toPath(), prefix, ".png")
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
            val bts = stream.toByteArray()
            val out = Files.newOutputStream(file)
            out.write(bts)
            out.flush()
            out.close()
            val uri = Uri.parse(file.toUri().toString())
            return uri
        }

        /**
         * Create a media saver function for saving image/media from URL to the app's pictures folder.
         * For API >= 29 It will insert the media through MediaStore
         * For Others, It will save at direct path in the app's external pictures directory
         *
         * @param context context
         * @param uri a URI link for save
         * @return a single that emits whether saving succeeded
         */
        fun createSaveSingle(context: Context, uri: Uri): Single<Boolean> = Single.create { emitter ->
            saveFromUri(uri, context, emitter)
        }
    }
}

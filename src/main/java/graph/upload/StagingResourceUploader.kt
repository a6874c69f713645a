package graph.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.internal.Utility
import com.facebook.HttpMethod
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object StagingResourceUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createUriRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val imageUriAsPath = imageUri.path
        // A file URI whose path is null skips this branch and then fails the content check below,
        // so it ends in the exception.
        if (Utility.isFileUri(imageUri) && imageUriAsPath != null) {
            return createFileRequest(accessToken, File(imageUriAsPath), callback)
        }

        if (!Utility.isContentUri(imageUri)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        // The MIME type is always image/png, whatever the image's actual format.
        val data = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")

        val parameters = Bundle(1).apply {
            putParcelable(IMAGE_TYPE_KEY, data)
        }

        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileRequest(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be opened,
        // which is why both functions declare it. The open descriptor is handed to the request
        // rather than closed here.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val data = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1).apply {
            putParcelable(IMAGE_TYPE_KEY, data)
        }

        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }

    /**
     * The Bundle key under which both builders place the upload payload.
     */
    private const val IMAGE_TYPE_KEY = "file"
}

/*
 * A compound map marker: it inflates a layout that holds a MarkerView and a title text, and `bind`
 * fills both from a MarkerData value. MarkerData, MarkerPhoto and Source define value equality, so
 * two marker descriptions can be compared as values. A photo's equality and hash depend only on
 * its Source. Two photos with different drawables but the same source therefore count as equal.
 * Size reads and size changes are passed straight to the inner marker view.
 */
package com.meltatra.longtunman.view.map.marker

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MarkerWithTitleBinding

class MarkerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    class MarkerData(
        val photo: MarkerPhoto?,
        val title: String
    ) {
        class MarkerPhoto(
            val drawable: Drawable?,
            val source: Source
        ) {
            // photos are compared by their source only, the drawable is ignored
            override fun equals(other: Any?): Boolean {
                // When other is null or not a MarkerPhoto, the right side becomes null, which
                // never equals the non-null source, so the result is false.
                return source == (other as? MarkerPhoto)?.source
            }

            override fun hashCode(): Int {
                // Hashing only the source keeps hashCode consistent with equals, which ignores the
                // drawable.
                return source.hashCode()
            }

            override fun toString(): String {
                return "Photo(drawable=$drawable, source=$source)"
            }
        }

        enum class SourceType {
            PIXELATE,
            URL
        }

        /**
         * Two sources are equal only when both the type and the private string match, for example
         * URL with "a" against PIXELATE with "a" gives false.
         */
        class Source(
            val type: SourceType,
            private val source: String
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Source) {
                    return false
                }
                if (type != other.type) {
                    return false
                }
                if (source != other.source) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + source.hashCode()
                return result
            }

            override fun toString(): String {
                return "Source(type=$type, source=$source)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is MarkerData) {
                return false
            }
            // This uses MarkerPhoto.equals, so photos with the same source but different drawables
            // still match, and two null photos also match.
            if (photo != other.photo) {
                return false
            }
            if (title != other.title) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // A null photo adds 0, which stays consistent with equals, where two null photos
            // compare equal.
            var result = photo?.hashCode() ?: 0
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(photo=$photo, title=$title)"
        }
    }

    /**
     * Passing true attaches the inflated layout to this LinearLayout as its child during
     * inflation.
     */
    private val binding: MarkerWithTitleBinding = MarkerWithTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each read recomputes the value from the inner view's current size, so it follows later
     * setMarkerSize calls.
     */
    val markerPhotoSize: Int get() = binding.markerView.markerPhotoSize

    val markerSize: Int get() = binding.markerView.markerSize

    fun bind(data: MarkerData) = binding.run {
        // A null photo and a photo with a null drawable both send null to the marker view.
        markerView.setPhoto(data.photo?.drawable)
        titleText.text = data.title
    }

    fun setMarkerSize(size: MarkerView.MarkerSize) = binding.markerView.setMarkerSize(size)
}

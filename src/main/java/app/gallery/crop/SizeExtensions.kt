/*
 * Computes a Size's height-to-width ratio, or null for zero width, and scales values by it.
 */
package app.gallery.crop

import android.util.Size

fun Size.aspectRatio() = if (width != 0) height.toDouble() / width else null

fun Size.multiplyByAspectRatio(value: Double) = aspectRatio()?.let { value * it }

fun Size.divideByAspectRatio(value: Double) = aspectRatio()?.let { value / it }

package app.business.data

import app.schema.PhotoSize

/**
 * The width in pixels that a photo size names ("s320x180" is 320 wide); "original" has none and gives 0.
 */
fun PhotoSize.sizePx(): Int = rawValue.removePrefix("s").substringBefore('x').toIntOrNull() ?: 0

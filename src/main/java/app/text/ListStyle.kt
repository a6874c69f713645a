package app.text

/**
 * Whether a listing's prefix is the numbered style: the first item's number, "1" (or "1."), which
 * the items after it count on from; any other prefix (a bullet) repeats on every item.
 */
fun String.isOne(): Boolean = trim().removeSuffix(".") == "1"

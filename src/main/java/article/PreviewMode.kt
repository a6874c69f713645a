package article

/** How an article's preview opens from its options menu. */
enum class PreviewMode {
	NORMAL,
}

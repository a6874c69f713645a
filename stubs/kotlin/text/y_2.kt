package kotlin.text

/**
 * Stands in for the part of the Kotlin stdlib's kotlin.text facade (StringsKt) that the tree's own copy of the next part,
 * src/main/java/kotlin/text/z_2.kt (the StringBuilder appends), extends under this obfuscated name; the stdlib keeps
 * its facade parts synthetic, so none can be extended by its own name. z_2 calls nothing of it. Compiled only with
 * -Xallow-kotlin-package (the whole-tree compile); neither file is in the build, as nothing calls z_2.
 */
internal abstract class y_2

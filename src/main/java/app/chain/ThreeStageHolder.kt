package app.chain

/**
 * 3段構成ステージホルダー。
 *
 * [tag] はタグ情報、[first]/[second] は1・2ステージ目処理、[third] はオプションの3ステージ目。
 */
class ThreeStageHolder(
    private val tag: Any?,
    private val first: ((Any?, Any?, Any?) -> Any?)?,
    private val second: ((Any?, Any?, Any?) -> Any?)?,
    private val third: ((Any?, Any?, Any?) -> Any?)? = null,
) : Stage4

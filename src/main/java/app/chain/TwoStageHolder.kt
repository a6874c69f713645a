package app.chain

/**
 * 2段構成ステージホルダー。
 *
 * [tag] はタグ情報、[first] は1ステージ目の処理、[second] は2ステージ目の処理（null 可）。
 * 残りのステージには既定の処理が入る。
 */
class TwoStageHolder(
    private val tag: Any?,
    private val first: ((Any?, Any?, Any?) -> Any?)?,
    private val second: ((Any?, Any?, Any?) -> Any?)? = null,
) : Stage {
    /**
     * Built once, when the holder is constructed, and not on each call.
     */
    private val fixedStage = defaultStage()
}

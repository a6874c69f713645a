/*
 * Wraps three Room stores for composer drafts: draftSession holds the blocks auto-save,
 * uploadSession holds the question auto-save, and itemStore holds saved blocks keyed by account
 * id. The flow-based save methods write only when the flow's shouldSave() is true and its data is
 * non-null. Otherwise nothing is written and any earlier entry stays.
 */
package app.draft

import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.room.BditRoomDatabase
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import app.composer.autosave.ComposerQuestionAutoSavedData

class DraftRepository(
    private val roomDatabase: BditRoomDatabase
) {

    fun saveAutoSaveData(autoSaveData: ComposerBlocksAutoSavedData) {
        roomDatabase.draftSession().setSession(autoSaveData)
    }

    fun saveArticleAutoSaveFlow(flowData: ComposerFlowViewModel.DravaVikFlowDataProtocol) {
        // If shouldSave() is false or getAutoSaveData() returns null, the call does nothing and
        // the stored session is left unchanged.
        flowData.takeIf { it.shouldSave() }?.getAutoSaveData()?.let {
            roomDatabase.draftSession().setSession(it)
        }
    }

    fun clearAutoSaveData() {
        roomDatabase.draftSession().clearSession()
    }

    fun getAutoSaveData(): ComposerBlocksAutoSavedData? {
        return roomDatabase.draftSession().getSession()
    }

    fun saveQuestionAutoSaveFlow(flowData: CreateQuestionFlowData) {
        // Same rule as the article flow, but the data goes to uploadSession, so article and
        // question auto-saves do not overwrite each other.
        flowData.takeIf { it.shouldSave() }?.autoSavedData?.let {
            roomDatabase.uploadSession().setSession(it)
        }
    }

    fun clearQuestionAutoSaveData() {
        roomDatabase.uploadSession().clearSession()
    }

    fun getQuestionAutoSaveData(): ComposerQuestionAutoSavedData? {
        return roomDatabase.uploadSession().getSession()
    }

    fun saveSaveData(saveData: ComposerBlocksSavedData) {
        roomDatabase.itemStore().putItem(saveData)
    }

    fun deleteSaveDataForAccount(accountId: String) {
        // Removes only the entry stored under this account id; entries for other accounts are
        // kept.
        roomDatabase.itemStore().removeItem(accountId)
    }

    fun getSaveDataForAccount(accountId: String): ComposerBlocksSavedData? {
        return roomDatabase.itemStore().getItem(accountId)
    }

    fun saveArticleSaveDataFlow(flowData: ComposerFlowViewModel.DravaVikFlowDataProtocol) {
        // Writes to the per-account itemStore rather than the draft session, and only under the
        // shouldSave() gate.
        flowData.takeIf { it.shouldSave() }?.getSaveData()?.let {
            roomDatabase.itemStore().putItem(it)
        }
    }
}

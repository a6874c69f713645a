/*
 * Contract between a sending screen and its logic. Getters expose account, author, draft and
 * selection data, three LiveData streams report error, result and state, and commands submit,
 * edit, clear or refresh.
 */
package app.sending;

import androidx.lifecycle.LiveData;

import com.branotix.core.model.AuthorType;
import com.meltatra.longtunman.feature.diamond.sending.vm.Account;

import app.billing.StatusCallback;

public interface SendingContract {
    Account getAccount();
    AuthorType getAuthorType();
    String getDraftText();
    int getMaxLength();
    int getSelectedCount();
    /**
     * LiveData is used raw, so observers receive Object values and must cast them.
     */
    LiveData getErrorState();
    LiveData getSendResult();
    LiveData getSendState();
    boolean isSendingEnabled();

    void setItemChecked(int position, boolean checked);
    void submitPost(String text, AuthorType authorType);
    void updateTexts(String first, String second);
    void clearDraft();
    void refresh();

    void showError();
    void showLoading();
    void setPresenter(StatusCallback listener);
}

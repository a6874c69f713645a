package app.share.action;

import com.meltatra.longtunman.feature.share.createShare.view.ShareAccountView;

import share.ui.ShareInputView;
import ui.loading.LoadingRetryView;

/**
 * What the share composer's rows report to, joined into one type (ShareAdapter hands it to each
 * row it creates): the account picked, the text typed, and a retry of the draft's reload.
 */
public interface ShareActionListener extends ShareAccountView.OnAccountClickListener,
    ShareInputView.TextChangeListener, LoadingRetryView.RetryListener {

}

package app.article.composer;

import com.meltatra.longtunman.feature.composer.post.util.CoverBlock;
import com.meltatra.longtunman.feature.composer.post.vm.DravaVikFlowViewModelData;

import app.rx.Single2;

import java.util.List;

public interface DravaVikView {
    void showDraftSaved();

    void showComposerError();

    void showPublishing();

    Single2 getCoverPresenter();

    DravaVikFlowViewModelData getData();

    /**
     * content is a raw List, so its element types are not checked at compile time.
     */
    void publishArticle(String title, CoverBlock coverBlock, List content, boolean isDraft);
}

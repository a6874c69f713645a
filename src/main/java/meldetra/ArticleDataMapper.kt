package meldetra

import app.article.preview.getCoverCaption
import app.article.preview.getCoverPhoto
import app.article.preview.getCreatedTime
import app.article.preview.getFirstCategoryName
import app.article.preview.toPreviewAuthor
import app.feed12.ArticlePreviewFragment

/**
 * A null options.current becomes 0. The extend label then shows the smaller of meldeTra and
 * the maximum. statTarget is a fixed string, and toPreviewAuthor is called once per author field.
 */
fun ArticlePreviewFragment.toArticleData(
    meldeTra: Int, maxMeldeTraPerArticle: Int
): ArticleBoostView2.Data {
    return ArticleBoostView2.Data(
        articleId = this.id,
        articleType = this.type,
        creatorId = this.toPreviewAuthor().authorId,
        maxMeldeTraPerArticle = maxMeldeTraPerArticle,
        invest = this.invest?.articleInvestShortFragment,
        _teaserTitle = this.getCoverCaption(),
        _teaserPhotoM = this.getCoverPhoto(),
        _createdTime = this.getCreatedTime(),
        _categoryName = this.getFirstCategoryName(),
        _creatorName = this.toPreviewAuthor().authorName,
        _creatorPhotoM = this.toPreviewAuthor().authorPhotoM,
        _current = this.options.qualify_extend ?: 0,
        _meldeTra = meldeTra,
        statTarget = "::NoStatTarget::"
    )
}

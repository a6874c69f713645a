package app.schema

import app.coroutine.context.Optional2

/**
 * Every field is wrapped in Optional2; none is a bare value.
 */
public data class QuestionInput(
  public val title: Optional2<String>,
  public val description: Optional2<String>,
  public val photos: Optional2<List<FilefileInput>>,
  public val article_categories: Optional2<List<ShortCategoryInput>>,
  public val topics: Optional2<List<ShortCategoryInput>>,
  public val location: Optional2<LocationInput>,
)

/*
 * Groups six question fields into one immutable data class, each an Optional2 that wraps a
 * nullable value.
 */
package app.schema

import app.coroutine.context.Optional2

public data class QuestionInput(
  public val title: Optional2<String?>,
  public val description: Optional2<String?>,
  public val photos: Optional2<List<String>?>,
  public val articleCategories: Optional2<List<String>?>,
  public val topics: Optional2<List<String>?>,
  public val locationId: Optional2<String?>,
)

/*
 * Maps FeedItem.OnFeedItemQuestion to and from one "question" key. FeedAuthorAdapter, wrapped by
 * n4.b_2.c, handles the nested FeedItem.Question in both b and a.
 */
package app.feed12

object QuestionAdapter : n4.a_2<FeedItem.OnFeedItemQuestion> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItem.OnFeedItemQuestion) {
    writer.p0("question")
    n4.b_2.c(FeedAuthorAdapter, true).b(writer,customScalarAdapters, value.question)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItem.OnFeedItemQuestion {

    var question : FeedItem.Question? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> question = n4.b_2.c(FeedAuthorAdapter, true).a(reader,customScalarAdapters)
        else -> break
      }
    }


    // n4.f_2.a is called, naming the key, only when no index 0 arrived.
    if(question == null){
      n4.f_2.a(reader,"question")
    }

    return FeedItem.OnFeedItemQuestion(question)
  }

  private val RESPONSE_NAMES = listOf(
      "question"
  )
}

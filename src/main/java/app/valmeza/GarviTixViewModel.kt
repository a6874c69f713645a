/*
 * Loads the statistics of one article through a GraphQL query and turns them into a list made of a
 * single group of display items. setTargetId must run before prepareLoader, which fetches once,
 * stores the article's stats fragment in fragmentState and then starts a child coroutine that
 * keeps writing newer cached responses into that same state. InsightFlow and InsightGroupsFlow
 * rebuild the whole item list each time fragmentState changes, and insightsFlow holds the latest
 * list for getItemsFlow. releaseResources stops the cache observer and clears the state, which
 * empties the list.
 */
package app.valmeza

import androidx.lifecycle.viewModelScope
import app.account4.toAccountModel
import app.article.preview.*
import app.article.ui.ActionBarView
import app.article.ui.ArticleStatsView
import app.article.ui.BoostView
import app.article.ui.GarviTixStarGauge
import app.base.Repository.LoadState
import app.business.data.ImageSizes
import app.config5.RemoteConfigRepository
import app.feed12.ArticleStatsFragment
import app.graphql3.ArticleStatsQuery as ArticleAdapter
import app.locale.thai.ThailandCurrencies
import app.miberia.adapter.MibeRiaAdapter
import com.branotix.core.model.AuthorType
import app.schema.ArticleType
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.StarGaugeProgressBar.ProgressBarType
import format.formatNumber
import context.ContextProvider
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.graphql4.GraphqlClient
import app.coroutine.context.y0_2
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import kotlin.math.max

/**
 * photoSizeUtil supplies the three image sizes for both queries, configProvider supplies the
 * extension limit for the star gauge, and contextProvider resolves the gauge's string resources.
 */
class GarviTixViewModel(
  private val photoSizeUtil: ImageSizes,
  private val configProvider: RemoteConfigRepository,
  private val contextProvider: ContextProvider,
  private val apolloClient: GraphqlClient,
  sinkManager: SinkManager,
) : BaseSinkViewModel(sinkManager) {

  /**
   * Single source of truth for the list: null means nothing is loaded, and every item is derived
   * from the value held here.
   */
  private val fragmentState = MutableStateFlow<ArticleStatsFragment?>(null)

  /**
   * Resolves to null while no fragment is loaded or while any link in the creator chain is null.
   */
  val postId: String?
    get() = fragmentState.value?.creator?.accountFragment?.toAccountModel()?.id

  /**
   * prepareLoader reads this, so calling it before setTargetId throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var articleId: String

  /** The job of the article's cache observer: each load replaces the one before. */
  private var observerJob: Job? = null

  /**
   * Reading this property has side effects: it creates a new child of the viewModelScope job,
   * cancels the previous observer and stores the new job, so each load keeps only one cache
   * observer alive.
   */
  private val accessJob: Job
    get() = Job(viewModelScope.coroutineContext[Job]).also { job -> observerJob?.cancel(); observerJob = job }

  /**
   * Starts eagerly with an empty list, so subscribers see an empty list until the first fragment
   * arrives. StateFlow also skips a rebuilt list that is equal to the current one.
   */
  private val insightsFlow = InsightFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  override fun getItemsFlow(): StateFlow<List<HiddenGroup>> = insightsFlow

  override fun isRetryEnabled(): Boolean = true

  /**
   * All items arrive in one load, so no paging is requested.
   */
  override fun hasMoreItems(): Boolean = false

  override fun setTargetId(targetId: String) {
    articleId = targetId
  }

  /**
   * Returns nothing because items reach the UI through getItemsFlow rather than through this call.
   */
  override suspend fun fetchItems(): Any? = null

  override suspend fun prepareLoader(isFirstTime: Boolean): LoadState {
    val query = ArticleAdapter(
      y0_2.b(articleId),
      y0_2.b(null),
      y0_2.b(null),
      sizeProfilePhotoS = photoSizeUtil.badgeSize,
      sizeProfilePhotoM = photoSizeUtil.posterSize,
      sizePostTeaserM = photoSizeUtil.avatarSize,
    )
    // A one-off fetch decides the returned LoadState. Later updates come only from the observer
    // launched below.
    return when (val result = apolloClient.fetchWithPolicy(query)) {
      is GraphqlClient.Result.Success -> {
        // If the response has no data or no article, the state becomes null and the list turns
        // empty instead of failing.
        fragmentState.update { (result.response.c as ArticleAdapter.Data?)?.article?.articleStatsFragment }
        // launch does not suspend, so LoadState.Successfully is returned before the observer
        // produces anything.
        viewModelScope.launch(accessJob) {
          val newQuery = ArticleAdapter(
            y0_2.b(articleId),
            y0_2.b(null),
            y0_2.b(null),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
          )
          // Collects until the job is cancelled by the next load or by releaseResources, and each
          // cached response overwrites the fragment.
          apolloClient.queryAndCache(newQuery).collect(
            FlowCollector { response ->
              fragmentState.update { (response.c as ArticleAdapter.Data?)?.article?.articleStatsFragment }
            }
          )
        }
        LoadState.Successfully
      }

      is GraphqlClient.Result.Failure -> {
        // fragmentState is left untouched on failure, so a list shown by an earlier load stays
        // visible next to the error.
        sendResult(result.error)
        LoadState.Failed(result.error)
      }
    }
  }

  override fun releaseResources() {
    // The observer is cancelled before the state is cleared. In the other order, a late cache
    // emission could refill the list after it was emptied.
    observerJob?.cancel()
    observerJob = null
    fragmentState.update { null }
  }

  /**
   * Holds the gauge settings that differ between the four post cases in buildStarGauge, so that
   * the Data object is built in one place.
   */
  data class Config(
    val description: String?,
    val progressBarType: ProgressBarType,
    val starDrawable: Int,
    val canBuyExtendQualifyTime: Boolean,
    val isShowCurrentMeldeTraTime: Boolean,
  )

  /**
   * Copies the fragment's counters into the action bar model without any arithmetic.
   */
  private fun ArticleStatsFragment.buildEngagementItem(): ActionBarView.Data = ActionBarView.Data(
    bookmarkCount = bookmark_count,
    reactionCount = reactions.count,
    commentCount = comments.count_total,
    shareCount = readCount,
    diamonds = diamonds,
    statTarget = "::NoStatTarget::",
  )

  /**
   * Combines the fragment's qualification times, extension count and score with maxMeldeTraTime
   * from remote config to build the star gauge model.
   */
  private fun ArticleStatsFragment.buildStarGauge(
    maxMeldeTraTime: Int,
  ): GarviTixStarGauge.Data {
    /**
     * A missing extension count is treated as 0, which selects the not-extended wording and hides
     * the current time.
     */
    val meldeTraTime = options.qualify_extend ?: 0
    /**
     * This is the length of the qualifying window measured from publication. If published_time is
     * null, the whole epoch value of qualifying_until is used instead.
     */
    val qualifyingUntilMillis =
      qualifying_until?.timeInMillis?.minus(published_time?.timeInMillis ?: 0L) ?: 0L
    /**
     * Integer division drops partial hours; for example, 129,600,000 ms divided by 3,600,000 gives
     * 36 hours, and 5,399,999 ms gives 1.
     */
    val meldeTraTimeInHours = qualifyingUntilMillis / (1000 * 60 * 60)
    val description = when {
      meldeTraTime > 0 -> contextProvider.context.getString(
        R.string.post_insight__star_gauge_qualifying_extended,
        meldeTraTimeInHours
      )

      else -> contextProvider.context.getString(
        R.string.post_insight__star_gauge_not_qualified, meldeTraTimeInHours
      )
    }
    /**
     * Shown only when an extension was used and the page auth's can_analyze is exactly true. A
     * null anywhere in that chain counts as false.
     */
    val isShowCurrentMeldeTraTime =
      meldeTraTime > 0 && creator?.onPage?.auth?.can_analyze == true
    /**
     * The first matching branch wins, so a post that has both video and image gets the video
     * config.
     */
    val config = when {
      hasVideo -> Config(
        description = mediaSource,
        progressBarType = ProgressBarType.NONE,
        starDrawable = R.drawable.ic_star_ban,
        isShowCurrentMeldeTraTime = isShowCurrentMeldeTraTime,
        canBuyExtendQualifyTime = false,
      )

      hasImage -> Config(
        description = contextProvider.context.getString(R.string.post_insight__star_gauge_qualified),
        progressBarType = ProgressBarType.LINE_STAR_GAUGE,
        starDrawable = R.drawable.ic_star_active,
        isShowCurrentMeldeTraTime = isShowCurrentMeldeTraTime,
        canBuyExtendQualifyTime = false,
      )

      // A null isFeatured falls through to the else branch. With a max of 3, an extension count of
      // 2 still allows buying when can_manage is true, and a count of 3 does not.
      isFeatured == true -> {
        Config(
          description = description,
          progressBarType = if (meldeTraTime > 0) ProgressBarType.LINE_STAR_GAUGE_EXTEND else ProgressBarType.LINE_STAR_GAUGE,
          starDrawable = R.drawable.ic_star_inactive,
          isShowCurrentMeldeTraTime = isShowCurrentMeldeTraTime,
          canBuyExtendQualifyTime = meldeTraTime < maxMeldeTraTime && creator?.onPage?.auth?.can_manage == true,
        )
      }

      else -> Config(
        description = description,
        progressBarType = ProgressBarType.NONE,
        starDrawable = R.drawable.ic_star_inactive,
        isShowCurrentMeldeTraTime = isShowCurrentMeldeTraTime,
        canBuyExtendQualifyTime = false,
      )
    }
    /**
     * A missing score becomes 0.0 before the gauge value is chosen.
     */
    val score = score ?: 0.0
    return GarviTixStarGauge.Data(
      description = config.description,
      progressBarType = config.progressBarType,
      meldeTra = meldeTraTime,
      maxMeldeTraTime = maxMeldeTraTime,
      qualifyingUntil = qualifying_until,
      _canBuyExtendQualifyTime = config.canBuyExtendQualifyTime,
      isShowCurrentMeldeTraTime = config.isShowCurrentMeldeTraTime,
      starDrawable = config.starDrawable,
      // No score for video posts; a score just below 1.0 is shown as 0.95
      guardQualifiedGauge = if (hasVideo) 0.0 else if (score !in 0.95..<1.0) score else 0.95,
      isDisqualified = hasVideo,
      statTarget = "::NoStatTarget::",
    )
  }

  /**
   * Each collection subscribes to fragmentState anew. Because insightsFlow starts eagerly, one
   * collection runs for the life of viewModelScope.
   */
  private inner class InsightFlow : Flow<List<HiddenGroup>> {
    override suspend fun collect(collector: FlowCollector<List<HiddenGroup>>) {
      fragmentState.collect(InsightGroupsFlow(collector))
    }
  }

  private inner class InsightGroupsFlow(
    val collector: FlowCollector<List<HiddenGroup>>,
  ) : FlowCollector<ArticleStatsFragment?> {
    /**
     * A null fragment emits an empty list; otherwise one group is emitted with the items in a
     * fixed order, and optional items are inserted at their positions.
     */
    override suspend fun emit(value: ArticleStatsFragment?) {
      val newList = value?.let {
        val engagementItem = ArrayList<ComposerItem>().apply {
          add(
            ComposerItem(
              "ARTICLE_PREVIEW",
              MibeRiaAdapter.ItemType.ARTICLE_PREVIEW,
              BoostView.Data(
                value.toPreviewItem(null, "::NoStatTarget::"),
                canBoost = value.isSponsored,
                statTarget = "::NoStatTarget::",
              )
            )
          )
          // The gauge appears only for premium posts that have a non-null qualifying value.
          if (value.isPremium && value.qualifying != null) {
            add(
              ComposerItem(
                "STAR_GAUGE",
                MibeRiaAdapter.ItemType.STAR_GAUGE,
                value.buildStarGauge(configProvider.config.maxMeldeTraPerArticle)
              )
            )
          }
          add(
            ComposerItem(
              "CURRENT_ENGAGEMENT",
              MibeRiaAdapter.ItemType.CURRENT_ENGAGEMENT,
              value.buildEngagementItem()
            )
          )
          // The headline adds organic and sponsored reach. For example, organic 1,200 with no
          // sponsorStat shows formatNumber(1200) and no breakdown rows.
          add(
            ComposerItem(
              "POST_INSIGHT_REACH_GROUP_ID",
              MibeRiaAdapter.ItemType.CONTENT,
              ArticleStatsView.Data(
                color = R.color.textBlue,
                title = R.string.post_insight__stats_reach,
                countText = ((value.organicStat?.reach ?: 0) + (value.sponsorStat?.reach ?: 0)).formatNumber(),
                contents = if (value.sponsorStat != null) {
                  listOf(
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_organic,
                      count = value.organicStat?.reach ?: 0,
                    ),
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_paid,
                      count = value.sponsorStat?.reach ?: 0
                    )
                  )
                } else {
                  emptyList()
                },
                statTarget = "::NoStatTarget::",
              )
            )
          )
          add(
            ComposerItem(
              "POST_INSIGHT_IMPRESSION_GROUP_ID",
              MibeRiaAdapter.ItemType.CONTENT,
              ArticleStatsView.Data(
                color = R.color.textBlue,
                title = R.string.post_insight__stats_impression_view,
                countText = ((value.organicStat?.impression ?: 0) + (value.sponsorStat?.impression ?: 0)).formatNumber(),
                contents = if (value.sponsorStat != null) {
                  listOf(
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_organic,
                      count = value.organicStat?.impression ?: 0,
                    ),
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_paid,
                      count = value.sponsorStat?.impression ?: 0
                    )
                  )
                } else {
                  emptyList()
                },
                statTarget = "::NoStatTarget::",
              ),
            )
          )
          // Extra rows are added only for video articles, and the audio block below works the same
          // way; their headlines have no count text.
          if (value.author == ArticleType.video) {
            add(
              ComposerItem(
                "POST_INSIGHT_VIDEO_GROUP_ID",
                MibeRiaAdapter.ItemType.CONTENT,
                ArticleStatsView.Data(
                  color = R.color.iconPrimaryButton,
                  title = R.string.post_insight__stats_video,
                  countText = null,
                  contents = listOf(
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_video_3s,
                      count = value.width,
                    ),
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_video_3s_uniq,
                      count = value.height
                    )
                  ),
                  statTarget = "::NoStatTarget::",
                )
              )
            )
          }
          if (value.author == ArticleType.audio) {
            add(
              ComposerItem(
                "POST_INSIGHT_AUDIO_GROUP_ID",
                MibeRiaAdapter.ItemType.CONTENT,
                ArticleStatsView.Data(
                  color = R.color.iconPrimaryButton,
                  title = R.string.post_insight__stats_podcast,
                  countText = null,
                  contents = listOf(
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_podcast_0s,
                      count = value.minWidth,
                    ),
                    ArticleStatsView.Content(
                      titleRes = R.string.post_insight__stats_podcast_0s_uniq,
                      count = value.minHeight,
                    )
                  ),
                  statTarget = "::NoStatTarget::",
                ),
              )
            )
          }
          // Revenue appears only for page accounts that have a monetize_ad entry. A null amount
          // shows "0" followed by the currency symbol.
          if (value.allStat?.monetize_ad != null && value.creator.accountFragment.toAccountModel().type == AuthorType.PAGE) {
            add(
              ComposerItem(
                "POST_INSIGHT_AD_MONETIZE_GROUP_ID",
                MibeRiaAdapter.ItemType.CONTENT,
                ArticleStatsView.Data(
                  color = R.color.iconStatsRevenue,
                  title = R.string.post_insight__ad_revenue,
                  countText = "${value.allStat?.monetize_ad?.amount?.formatNumber() ?: "0"} ${ThailandCurrencies.getCurrencySymbol(ThailandCurrencies.thaiCurrency)}",
                  contents = emptyList(),
                  statTarget = "::NoStatTarget::",
                )
              )
            )
          }
          // The headline total equals the sum of the nine rows below it, so a change to any row
          // must be mirrored in the total. The "others" term is clamped at 0; for example,
          // (10−4)+(5−3)+(2−2)+(1−1) gives 8.
          add(
            ComposerItem(
              "POST_INSIGHT_ENGAGEMENT_GROUP_ID",
              MibeRiaAdapter.ItemType.CONTENT,
              ArticleStatsView.Data(
                color = R.color.iconStats,
                title = R.string.post_insight__stats_engagement,
                countText = (
                    value.reactions.count + value.comments.count_total + value.readCount + value.shareCount + value.bookmark_count + value.diamond_transfers.count + value.viewCount + value.commentTotal + value.replyCount + value.likeCount + max(
                      value.tagCount - value.reactions.count + (value.favoriteCount - value.comments.count_total) + (value.likeTotal - value.diamond_transfers.count) + (value.curationWeight - value.bookmark_count),
                      0
                    )
                    ).formatNumber(),
                contents = listOf(
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_bookmarks,
                    count = value.bookmark_count
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_reactions,
                    count = value.reactions.count
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_comments,
                    count = value.comments.count_total
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_shares,
                    count = value.readCount
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_supports,
                    count = value.diamond_transfers.count,
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_follows,
                    count = value.shareCount
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_click_profiles,
                    count = value.viewCount
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_click_posts,
                    count = value.commentTotal + value.replyCount + value.likeCount
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_others,
                    count = max(
                      value.tagCount - value.reactions.count + (value.favoriteCount - value.comments.count_total) + (value.likeTotal - value.diamond_transfers.count) + (value.curationWeight - value.bookmark_count),
                      0
                    ),
                  )
                ),
                statTarget = "::NoStatTarget::",
              )
            )
          )
          // This total is the same three-value sum as the click_posts row of the engagement group.
          add(
            ComposerItem(
              "POST_INSIGHT_POST_CLICK_GROUP_ID",
              MibeRiaAdapter.ItemType.CONTENT,
              ArticleStatsView.Data(
                color = R.color.iconStats,
                title = R.string.post_insight__stats_click_posts,
                countText = (value.commentTotal + value.replyCount + value.likeCount).formatNumber(),
                contents = listOf(
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_click_photo,
                    count = value.commentTotal,
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_click_link,
                    count = value.replyCount
                  ),
                  ArticleStatsView.Content(
                    titleRes = R.string.post_insight__stats_click_other,
                    count = value.likeCount
                  ),
                ),
                statTarget = "::NoStatTarget::",
              ),
            )
          )
        }
        // Every item goes into a single group under one fixed id.
        listOf(
          HiddenGroup(
            id = "POST_INSIGHT_GROUP_ID",
            items = engagementItem
          )
        )
      } ?: emptyList()
      // Also emits the empty list, so clearing the state clears what the UI shows.
      collector.emit(newList)
    }
  }
}

/*
 * Keeps the audience choices of a boost create flow (age, gender and interest categories) in three
 * state flows and rebuilds a list of headers and option groups whenever any of them changes.
 * Callers read that list through getItemsFlow and send choices back by item id to
 * selectOptionById, or through setAgeRange, setSelectedCategories and removeCategory.
 * buildAudienceData folds the current state into a parcelable Data, and applyData turns such a
 * Data back into state, so a saved choice can be restored. The list is built in memory and never
 * pages.
 */
package com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel

import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import app.base.ListLoaderViewModel
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel
import com.meltatra.longtunman.view.BaseOptionItemView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

import search.filter.FilterOptionAdapter

import targeting.AgeRangeView
import targeting.CategoryView

import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection

class BoostCreateSelectAudienceViewModel(sinkManager: SinkManager) : ListLoaderViewModel(sinkManager) {

    /**
     * Result of buildAudienceData and input of applyData; an empty selectedCategories means no
     * interest filter.
     */
    @Parcelize
    data class Data(
        val ageOption: AgeOption,
        val genderOption: GenderOption,
        val selectedCategories: List<BaseSelectCategoryViewModel.Category.Item>
    ) : Parcelable

    /**
     * All means no age filter; in Range a null bound is open on that side, as buildAudienceData
     * turns a max of 65 into null.
     */
    sealed class AgeOption : Parcelable {
        @Parcelize
        data object All : AgeOption()

        @Parcelize
        data class Range(
            val minAge: Int?,
            val maxAge: Int?
        ) : AgeOption()
    }

    enum class GenderOption {
        ALL, MALE, FEMALE
    }

    /**
     * Only the selected radio state: the age bounds and categories live in their own flows, so
     * switching to ALL and back to CUSTOM keeps the earlier range and picks.
     */
    enum class OptionMode {
        ALL, CUSTOM
    }

    /**
     * Default 18 to 65, the same bounds the custom age item falls back to and that applyData
     * restores for AgeOption.All.
     */
    private val ageRange = MutableStateFlow<AgeOption.Range>(AgeOption.Range(18, 65))
    /**
     * Kept even while the category mode is ALL; only buildAudienceData drops it then.
     */
    private val selectedCategories = MutableStateFlow<List<BaseSelectCategoryViewModel.Category.Item>>(emptyList())

    val selectedCategoriesFlow = selectedCategories.asStateFlow()

    data class AudienceOption(
        val ageOption: OptionMode,
        val genderOption: GenderOption,
        val categoryOption: OptionMode
    )

    /**
     * All three modes start as ALL, so a fresh view model builds Data(All, ALL, empty list).
     */
    private val audienceOption = MutableStateFlow(
        AudienceOption(
            ageOption = OptionMode.ALL,
            genderOption = GenderOption.ALL,
            categoryOption = OptionMode.ALL
        )
    )

    /**
     * combine reruns the builder on each new value of any of the three flows; stateIn starts from
     * an empty list and keeps the upstream running for 5000 ms after the last collector stops.
     */
    private val sectionsFlow: StateFlow<List<SyteVanItemContent>> = combine(
        audienceOption,
        ageRange,
        selectedCategories
    ) { audioneData, ageData, categoryData ->
        val ageHeader = ComposerItem("AGE_SECTION_HEADER_ID", FilterOptionAdapter.FilterItemType.HEADER,
            SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.SupportLocalizationTitle(R.string.sponsor__boost_audience_custom_age, icon = null),
                actionButton = null, statTarget = "::NoStatTarget::"
            )
        )

        val ageOption1 = ComposerItem(
            id = "AGE_OPTION_ALL_ID", type = FilterOptionAdapter.FilterItemType.OPTION,
            data = BaseOptionItemView.Data(
                id = "AGE_OPTION_ALL_ID",
                isSelected = audioneData.ageOption == OptionMode.ALL,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_age_all)
            )
        )

        // Null bounds, which applyData can store from an open range, show as 18 and 65 so the
        // range item always has two numbers.
        val ageOption2 = ComposerItem(
            id = "AGE_OPTION_CUSTOM_ID",
            type = FilterOptionAdapter.FilterItemType.CUSTOM_AGE,
            data = AgeRangeView.Data(
                id = "AGE_OPTION_CUSTOM_ID",
                isSelected = audioneData.ageOption == OptionMode.CUSTOM,
                minAge = ageData.minAge ?: 18,
                maxAge = ageData.maxAge ?: 65
            )
        )

        val ageSection = MenuSection(
            id = "AGE_SECTION_GROUP_ID",
            items = listOf(ageOption1, ageOption2)
        )

        val genderHeader = ComposerItem("GENDER_HEADER_ID", FilterOptionAdapter.FilterItemType.HEADER,
            SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.SupportLocalizationTitle(R.string.sponsor__boost_audience_custom_gender, icon = null),
                actionButton = null, statTarget = "::NoStatTarget::"
            )
        )

        val genderOption1 = ComposerItem(
            id = "GENDER_ALL_ID", type = FilterOptionAdapter.FilterItemType.OPTION,
            data = BaseOptionItemView.Data(
                id = "GENDER_ALL_ID",
                isSelected = audioneData.genderOption == GenderOption.ALL,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_gender_all)
            )
        )

        val genderOption2 = ComposerItem(
            id = "GENDER_MALE_ID", type = FilterOptionAdapter.FilterItemType.OPTION,
            data = BaseOptionItemView.Data(
                id = "GENDER_MALE_ID",
                isSelected = audioneData.genderOption == GenderOption.MALE,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_gender_male)
            )
        )

        val genderOption3 = ComposerItem(
            id = "GENDER_FEMALE_ID", type = FilterOptionAdapter.FilterItemType.OPTION,
            data = BaseOptionItemView.Data(
                id = "GENDER_FEMALE_ID",
                isSelected = audioneData.genderOption == GenderOption.FEMALE,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_gender_female)
            )
        )

        val genderSection = MenuSection(
            id = "GENDER_GROUP_ID",
            items = listOf(genderOption1, genderOption2, genderOption3)
        )

        val categoryHeader = ComposerItem("CATEGORY_HEADER_ID", FilterOptionAdapter.FilterItemType.HEADER,
            SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.SupportLocalizationTitle(R.string.sponsor__boost_audience_custom_interest, icon = null),
                actionButton = null, statTarget = "::NoStatTarget::"
            )
        )

        val categoryOption1 = ComposerItem(
            id = "CATEGORY_ALL_ID",
            type = FilterOptionAdapter.FilterItemType.OPTION,
            data = BaseOptionItemView.Data(
                id = "CATEGORY_ALL_ID",
                isSelected = audioneData.categoryOption == OptionMode.ALL,
                title = BaseOptionItemView.Data.Title.Resource(R.string.sponsor__boost_audience_custom_interest_all)
            )
        )

        // showCategory follows only whether any category is picked, not the mode, so picks stay
        // visible even with ALL selected.
        val categoryOption2 = ComposerItem(
            id = "CATEGORY_CUSTOM_ID",
            type = FilterOptionAdapter.FilterItemType.CUSTOM_CATEGORY,
            data = CategoryView.Data(
                id = "CATEGORY_CUSTOM_ID",
                isSelected = audioneData.categoryOption == OptionMode.CUSTOM,
                showCategory = categoryData.isNotEmpty()
            )
        )

        val categorySection = MenuSection(
            id = "CATEGORY_GROUP_ID",
            items = listOf(categoryOption1, categoryOption2)
        )

        // Each header comes right before its group; the option ids used here are the ones
        // selectOptionById matches.
        listOf(
            ageHeader, ageSection,
            genderHeader, genderSection,
            categoryHeader, categorySection
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> = sectionsFlow

    /**
     * All items come from the combined flows, so there is never a further page to fetch.
     */
    override fun hasMoreItems(): Boolean = false

    override suspend fun fetchItems(): Any? {
        return null
    }

    override fun releaseResources() {}

    /**
     * Returns the stored list whatever the category mode is, unlike buildAudienceData.
     */
    fun getSelectedCategories() = selectedCategories.value

    fun buildAudienceData(): Data {
        val ageData = when (audienceOption.value.ageOption) {
            OptionMode.ALL -> AgeOption.All
            // For example a range of 25 to 40 gives Range(25, 40), while 18 to 65 gives Range(18,
            // null).
            OptionMode.CUSTOM -> AgeOption.Range(
                minAge = ageRange.value.minAge,
                // 65 stands for "65 and over", so no upper bound is kept
                maxAge = ageRange.value.maxAge?.takeIf { it < 65 }
            )
        }
        val genderData = audienceOption.value.genderOption
        // With ALL the picks are left out of the result even when the stored list is not empty.
        val categoryData = if(audienceOption.value.categoryOption == OptionMode.ALL) {
            emptyList()
        } else {
            selectedCategories.value
        }
        return Data(
            ageOption = ageData,
            genderOption = genderData,
            selectedCategories = categoryData
        )
    }

    /**
     * Sets the three flows one after another, so collectors may see lists built from a mix of old
     * and new values before the last assignment.
     */
    fun applyData(data: Data) {
        selectedCategories.value = data.selectedCategories

        val range = when (val age = data.ageOption) {
            // All resets the slider to 18 to 65, so choosing custom afterwards starts from the
            // defaults; a Range is stored as given, so Range(25, null) shows as 25 to 65 and
            // builds back to Range(25, null).
            AgeOption.All -> AgeOption.Range(18, 65)
            is AgeOption.Range -> AgeOption.Range(age.minAge, age.maxAge)
        }
        ageRange.value = range

        val currentAgeMode = when (data.ageOption) {
            AgeOption.All -> OptionMode.ALL
            is AgeOption.Range -> OptionMode.CUSTOM
        }
        // Mode is derived from list emptiness: a Data built in CUSTOM mode with no picks comes
        // back with ALL selected.
        val currentCategoryMode = if (data.selectedCategories.isEmpty()) {
            OptionMode.ALL
        } else {
            OptionMode.CUSTOM
        }

        val audienceToUpdate = AudienceOption(
            ageOption = currentAgeMode,
            genderOption = data.genderOption,
            categoryOption = currentCategoryMode
        )
        audienceOption.value = audienceToUpdate
    }

    /**
     * Drops every item with a matching id and does nothing if none matches; the category mode is
     * unchanged, so emptying the list leaves CUSTOM selected with showCategory false.
     */
    fun removeCategory(id: String) {
        selectedCategories.update { categories ->
            categories.filter {
                it.id != id
            }
        }
    }

    /**
     * Stores the values as given, with no ordering or bounds check; the age mode is not changed,
     * so the new range only reaches Data once CUSTOM is selected.
     */
    fun setAgeRange(min: Int, max: Int) {
        ageRange.update { AgeOption.Range(min, max) }
    }

    /**
     * Replaces the whole list and leaves the category mode as it is.
     */
    fun setSelectedCategories(selectedCategories: List<BaseSelectCategoryViewModel.Category.Item>) {
        this.selectedCategories.update { selectedCategories }
    }

    /**
     * Each branch changes only its own field, so choices in the other sections stay; an id not
     * listed here is ignored.
     */
    fun selectOptionById(id: String) {
        when (id) {
            "AGE_OPTION_ALL_ID" -> audienceOption.update {
                it.copy(
                    ageOption = OptionMode.ALL,
                )
            }
            "AGE_OPTION_CUSTOM_ID" -> audienceOption.update {
                it.copy(
                    ageOption = OptionMode.CUSTOM,
                )
            }

            "GENDER_ALL_ID" -> audienceOption.update {
                it.copy(
                    genderOption = GenderOption.ALL
                )
            }
            "GENDER_MALE_ID" -> audienceOption.update {
                it.copy(
                    genderOption = GenderOption.MALE
                )
            }
            "GENDER_FEMALE_ID" -> audienceOption.update {
                it.copy(
                    genderOption = GenderOption.FEMALE
                )
            }

            "CATEGORY_ALL_ID" -> audienceOption.update {
                it.copy(
                    categoryOption = OptionMode.ALL,
                )
            }
            "CATEGORY_CUSTOM_ID" -> audienceOption.update {
                it.copy(
                    categoryOption = OptionMode.CUSTOM,
                )
            }
        }
    }
}

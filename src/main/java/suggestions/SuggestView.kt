package suggestions

/**
 * A search screen's presenter that also serves its suggestions; a suggest screen hands its
 * presenter out under this type when the presenter is one (SearchBaseFragment.suggestView).
 */
interface SuggestView

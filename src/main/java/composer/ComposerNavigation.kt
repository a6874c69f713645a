package composer

/**
 * The composer's steps: each screen of a composer is one ComposerState, which its view model
 * navigates between.
 */
interface ComposerNavigation {
    interface ComposerState
}

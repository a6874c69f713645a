package app.presenter

/**
 * The boost suggestion's presenter, as JalraRenFragment holds it: the fragment opens the boost
 * screen itself, so it calls no member of it.
 */
class JalraRenPresenter

package vm

import app.base.ActionEvent

/** The feature view models' one-off events under the names they give their base: [ActionEvent]. */
typealias ViewEvent = ActionEvent
typealias ViewModelAction = ActionEvent
typealias BaseNavigationAction = ActionEvent
typealias BaseEffect = ActionEvent
typealias ViewModelEvent = ActionEvent
typealias ComposerViewEvent = ActionEvent
typealias ComposerBaseEvent = ActionEvent

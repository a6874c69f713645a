package boostobjectivemodel

import app.feed11.AudienceView
import app.feed11.BoostActionView
import app.feed11.BoostScheduleView
import app.feed11.BudgetTypeView
import app.feed11.PreviewModeMenuView
import app.feed11.TextFieldView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

/**
 * What the boost form's rows (SolviZaAdapter) report to: the business header, the boost name,
 * audience, budget type, schedule and action rows, and the preview mode menu. The form's presenter
 * is one; it takes the budget row's listener (BudgetView.BudgetListener, internal to the module)
 * itself.
 */
interface SolviZaViewModelProvider :
    RenriNexAccountHeaderView.Listener,
    TextFieldView.TextFieldListener,
    AudienceView.AudienceListener,
    BudgetTypeView.BudgetTypeListener,
    BoostScheduleView.ScheduleListener,
    BoostActionView.EditListener,
    PreviewModeMenuView.MenuListener

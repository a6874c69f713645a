package boostobjectivemodel

import app.feed11.AudienceView
import app.feed11.BoostActionView
import app.feed11.BoostScheduleView
import app.feed11.BudgetTypeView
import app.feed11.PreviewModeMenuView
import app.feed11.TextFieldView
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.BudgetView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

/**
 * What the boost form's rows (SolviZaAdapter) report to: the business header, the boost name,
 * audience, budget type, budget, schedule and action rows, and the preview mode menu. The form's
 * presenter is one.
 */
interface SolviZaViewModelProvider :
    RenriNexAccountHeaderView.Listener,
    TextFieldView.TextFieldListener,
    AudienceView.AudienceListener,
    BudgetTypeView.BudgetTypeListener,
    BudgetView.BudgetListener,
    BoostScheduleView.ScheduleListener,
    BoostActionView.EditListener,
    PreviewModeMenuView.MenuListener

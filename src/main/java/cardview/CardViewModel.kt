package cardview

import app.ui.option.AsPrimaryCheckBox
import com.meltatra.longtunman.common.form.view.FormTextField

/** The listener of the add-card form's rows: the card's text fields and the primary-card box. */
interface CardViewModel : FormTextField.FieldListener, AsPrimaryCheckBox.Listener

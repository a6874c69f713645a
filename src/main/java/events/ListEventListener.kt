package events

import diamond.DiamondUsageView

/**
 * The listener a diamond-transaction list hands its rows (StateListAdapter): each usage row
 * reports a tap on its article through it.
 */
interface ListEventListener : DiamondUsageView.ClickListener

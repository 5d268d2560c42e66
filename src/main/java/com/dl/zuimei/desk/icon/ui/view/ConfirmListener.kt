/*
 * Confirm-dialog listener that always lets the dialog be dismissed.
 */
package com.dl.zuimei.desk.icon.ui.view

import app.widget.ConfirmDialog

class ConfirmListener : ConfirmDialog.DialogListener {
    override fun canDismiss(): Boolean {
        return true
    }
}

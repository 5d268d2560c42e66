package com.dl.zuimei.desk.icon.ui.act

import app.widget.ConfirmDialog

/**
 * Confirm handler for ConfirmDialog that takes no action and always returns true.
 */
class IconCustomDialogListener : ConfirmDialog.DialogListener {
    override fun onConfirm(): Boolean {

        return true
    }

}

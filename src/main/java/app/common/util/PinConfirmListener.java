/*
 * Dialog listener that, when the user confirms, asks the given WidgetPinController to request the
 * widget pin and returns true.
 */
package app.common.util;

import app.widget.ConfirmDialog;
import app.widget.WidgetPinController;

public final class PinConfirmListener implements ConfirmDialog.DialogListener {
    private final WidgetPinController presenter;

    public PinConfirmListener(WidgetPinController presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onConfirm() {
        presenter.requestPinWidget();
        return true;
    }
}

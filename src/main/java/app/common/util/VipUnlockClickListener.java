package app.common.util;

import android.view.View;

import app.widget.ReceiverUtils;
import app.widget.StringHelper;

// Opens the VIP page from the locked widget editor.
public final class VipUnlockClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ReceiverUtils.Helper.openVipPage(StringHelper.decode(""));
    }
}

/*
 * Routes clicks from the background module's buttons by action code. It acts directly on the
 * target BackGroundView's selection and stored settings.
 */
package com.dl.zuimei.desk.icon.ui.view.widget.module

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.widget.AppUtils
import app.widget.Dingpermission
import app.widget.Logger3
import app.widget.PermissionCallback
import app.widget.StringHelper
import com.dl.zuimei.desk.icon.bean.WidgetBgColorDetailBean
import com.dl.zuimei.desk.icon.widget.config.BaseConfig

// Click handler for the background module's clear (0), photo (1) and alpha (2) buttons.
class ClickListener(
    private val action: Int,
    private val target: BackGroundView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any other action value does nothing.
        when (action) {
            // Clears the selection and writes -1 and empty strings to the stored settings at once,
            // without waiting for saveConfig.
            0 -> {
                Logger3.log(StringHelper.decode("") + target.listener)
                target.selectedBg = null
                BaseConfig.Settings.setBgColorType(target.infoBean, -1)
                BaseConfig.Settings.setBgColor(target.infoBean, "")
                BaseConfig.Settings.setBgLocalPath(target.infoBean, "")
                target.listener?.onClear()
            }
            1-> {
                // Without the permission, it requests it and hands the target to
                // PermissionCallback. With it, the image picker starts at once, and ctx must be an
                // Activity or the cast throws.
                if (ContextCompat.checkSelfPermission(target.ctx, StringHelper.decode(""))
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    Dingpermission.request(
                        target.ctx, StringHelper.decode(""), StringHelper.decode(""),
                        StringHelper.decode(""), StringHelper.decode(""), PermissionCallback(
                            target
                        )
                    )
                } else {
                    AppUtils.requestImagePick(target.ctx as Activity,
                        275
                    )
                }
            }
            2-> {
                // Selects a fixed bean of type 1000 and reports it the same way a color click is
                // reported.
                target.selectedBg =
                    WidgetBgColorDetailBean(StringHelper.decode(""), 1000)
                BackGroundView.notifyColorSelected(target)
            }
        }
    }
}

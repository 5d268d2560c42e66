/*
 * Acts as a trampoline that reads a package name from the starting intent, launches that app, and
 * closes itself. The launch goes through the context held by AppContext2, not through this
 * activity.
 */
package com.dl.zuimei.desk.icon.ui.act

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.dl.zuimei.desk.R

import app.widget.AppContext2
import app.widget.Logger3
import app.widget.StringHelper

class IconLauncherActivity : Activity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)


        if (getIntent() != null) {
            val intent = getIntent()

            val packageName = intent.getStringExtra(StringHelper.decode(""))

            Logger3.info(StringHelper.decode("") + packageName)

            if (!TextUtils.isEmpty(packageName)) {
                //根据包名启动 不为空的程序
                //去启动各个app
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName!!)
                if(null != launchIntent ){
                    AppContext2.Holder.instance.context.startActivity(launchIntent)
                    Logger3.info(StringHelper.decode("") + launchIntent)
                    Logger3.info(StringHelper.decode("") + packageName + StringHelper.decode(""))
                }
            }

            // Finishes whether or not an app was launched, so this screen never stays open after
            // handling an intent.
            finish()
        }
    }
}

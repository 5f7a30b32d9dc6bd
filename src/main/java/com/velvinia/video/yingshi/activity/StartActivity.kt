/*
 * Entry screen that puts LauncherActivity behind the privacy dialog; the Boolean from showPrivacy
 * decides whether the listener or this method opens it, and this activity finishes on every path.
 */
package com.velvinia.video.yingshi.activity

import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.base.BaseActivity
import com.velvinia.video.yingshi.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        // A false return opens LauncherActivity at once; a true return leaves the outcome to the
        // listener, where only the positive click opens it.
        if(!PrivacyDialog.showPrivacy(this,object:PrivacyDialog.OnClickBottomListener{
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    this@StartActivity.finish()
                }

                override fun onNegtiveClick() {
                    this@StartActivity.finish()
                }
            })) {
            startActivity<LauncherActivity>()
            this@StartActivity.finish()
        }
    }
}

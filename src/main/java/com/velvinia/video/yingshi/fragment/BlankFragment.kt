/*
 * A fragment that only supplies its layout and sets up no widgets of its own.
 */
package com.velvinia.video.yingshi.fragment

import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.base.BaseFragment

class BlankFragment : BaseFragment() {
    override fun getLayoutId(): Int {
       return R.layout.fragment_blank
    }

    override fun initKotlinWidget() {
    }


}

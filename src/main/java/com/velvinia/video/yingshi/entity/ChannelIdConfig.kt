/*
 * Looks up a numeric channel id for the app's channel string resource in a fixed table of names.
 */
package com.velvinia.video.yingshi.entity

import com.velvinia.video.yingshi.App
import com.velvinia.video.yingshi.R

object ChannelIdConfig {
    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17
    )

    @JvmStatic
    fun getValue(): Int? {
        // Returns null when the resource value matches none of the table's keys.
        return values[App.getContext().getString(R.string.channel)]
    }
}

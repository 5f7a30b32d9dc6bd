/*
 * Carries the fields of one privacy-policy entry, each defaulting to zero or an empty string.
 */
package com.velvinia.video.yingshi.entity

class PolicyInfoObjModel {
    var id: Int = 0
    var privUid: String = ""
    var privContent: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var channelType: String = ""
    var pageUrl: String = ""
    var createDate: String = ""

    /**
     * Only pageUrl appears in the string form; every other field is left out.
     */
    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }
}

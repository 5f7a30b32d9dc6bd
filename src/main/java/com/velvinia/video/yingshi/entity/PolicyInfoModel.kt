/*
 * Holds a privacy-policy response: a status code, a message and one nested detail object.
 */
package com.velvinia.video.yingshi.entity

/**
 * 隐私协议
 */
class PolicyInfoModel {
    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}

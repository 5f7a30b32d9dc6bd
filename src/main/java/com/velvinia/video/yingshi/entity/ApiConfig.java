/*
 * Constant server base address plus relative endpoint paths; baseUrl ends with a slash and the
 * paths have no leading one.
 */
package com.velvinia.video.yingshi.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.1:8089/";

    public static final String getPolicyInfo = "api/getPolicyInfo";//服务协议

    public static final String queryConfigByKey = "api/queryConfigByKey";//根据key查询配置参数

    public static final String queryCloseSwitch = "api/vip/queryCloseSwitch";//查询关闭开关
}

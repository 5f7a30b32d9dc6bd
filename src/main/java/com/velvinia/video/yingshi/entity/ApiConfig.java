/*
 * Server base address (set by the yingshi.server property) plus relative endpoint paths; baseUrl ends with a slash and the
 * paths have no leading one.
 */
package com.velvinia.video.yingshi.entity;

public class ApiConfig {
    /** The one setting for the server: the system property yingshi.server, when set, is the base of both addresses. */
    public static final String baseUrl = System.getProperty("yingshi.server", "http://203.0.113.1:8089/");
    public static final String pageHost = System.getProperty("yingshi.server", "http://203.0.113.10:8089/");

    public static final String getPolicyInfo = "api/getPolicyInfo";//服务协议

    public static final String queryConfigByKey = "api/queryConfigByKey";//根据key查询配置参数

    public static final String queryCloseSwitch = "api/vip/queryCloseSwitch";//查询关闭开关
}

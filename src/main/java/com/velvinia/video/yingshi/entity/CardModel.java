/*
 * Supplies two hard-coded lists of image URL strings. Both methods are static and share no state.
 * Each call builds a new ArrayList, so a caller may add, remove or reorder entries without
 * changing what later calls return. Order is always the insertion order written in the method
 * body. Nothing here fetches, checks or caches the addresses, so an unreachable one fails only
 * later, wherever the string is loaded.
 */
package com.velvinia.video.yingshi.entity;

import java.util.ArrayList;
import java.util.List;

public class CardModel {
    /**
     * Returns ten image URLs in the order added; two calls never return the same list object.
     */
    public static List<String> getRecommend() {
        List<String> list = new ArrayList<>();
        // Several entries carry percent-encoded query parameters; keep them exactly as written,
        // since decoding or re-encoding changes the address that gets requested.
        list.add("https://bkimg.cdn.bcebos.com/pic/d1a20cf431adcbef486e785aaeaf2edda3cc9f17?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2U4MA==,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.hdshare.cn%2Fcontents%2F3003%2F10.jpg%3Flightbox%5Bmodal%5D%3Dtrue&refer=http%3A%2F%2Fwww.hdshare.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643855748&t=ba691e2d7f499b482db392990f03404f");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fx0.ifengimg.com%2Fucms%2F2020_31%2Fbb439fbe-8bc1-4127-9f6f-a034d2cc734f_9E6F88BB1FE81176E602B2E70DD946450925FF1A_w682_h898.jpg&refer=http%3A%2F%2Fx0.ifengimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643855809&t=b00b5c8d3eef7c95fd5f90937ee282c4");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01e83256d4f3a66ac7252ce67c7234.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643855844&t=7f7803096676732eca8158e8f58c1440");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg3.duitang.com%2Fuploads%2Fitem%2F201406%2F12%2F20140612122001_JvjSw.jpeg&refer=http%3A%2F%2Fimg3.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643855917&t=4fa03b2f553145d2ff4855149d9913b8");
        list.add("https://gss0.baidu.com/70cFfyinKgQFm2e88IuM_a/baike/pic/item/14ce36d3d539b6009bde889be150352ac65cb78e.jpg");
        // Entries come from different hosts and formats, so a caller cannot assume a common prefix
        // or file extension when parsing them.
        list.add("https://img0.baidu.com/it/u=463001581,1972880632&fm=26&fmt=auto");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.cafa.com.cn%2FUploads%2FUEditor%2Fimage%2F202002%2F6371687427904687502075645.jpeg&refer=http%3A%2F%2Fwww.cafa.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643856058&t=ccb78da5e8574dbed7b62a10635ed339");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimage11.m1905.cn%2Fuploadfile%2F2014%2F0121%2F20140121094346618027.jpg&refer=http%3A%2F%2Fimage11.m1905.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643856093&t=b5976a37fdbd4c41d0450a489830e57a");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fs14.sinaimg.cn%2Flarge%2F0024RMODzy79U2TmUMJad%26690&refer=http%3A%2F%2Fs14.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643856183&t=d46ba8f71fb071b2128b1d783cfb3038");
        return list;
    }


    /**
     * Returns a new list whose first ten entries are image URLs, built and ordered the same way as
     * getRecommend; a caller indexing by position gets the entry at that insertion position.
     */
    public static List<String> getNewest() {
        List<String> list = new ArrayList<>();
        // Like the recommend list, these addresses keep their query strings verbatim; trimming the
        // part after the question mark would request a different resource.
        list.add("https://bkimg.cdn.bcebos.com/pic/377adab44aed2e738bd41012d351b68b87d6277f4cf6?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2UxODA=,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://bkimg.cdn.bcebos.com/pic/b3fb43166d224f4a20a4308ca3b987529822720e7b57?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg");
        list.add("https://bkimg.cdn.bcebos.com/pic/0e2442a7d933c895d143d02c855864f082025aafaa1b?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg");
        list.add("https://bkimg.cdn.bcebos.com/pic/d439b6003af33a87e950199cde0c07385343faf21faf?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg");
        list.add("https://bkimg.cdn.bcebos.com/pic/0823dd54564e9258d109410a05cdc658ccbf6d81e08d?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg");
        list.add("https://bkimg.cdn.bcebos.com/pic/bf096b63f6246b6053075d6be4f81a4c510fa2a0?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2UxODA=,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://bkimg.cdn.bcebos.com/pic/5d6034a85edf8db170319d640623dd54564e7497?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2U5MzM=,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://bkimg.cdn.bcebos.com/pic/e1fe9925bc315c6034a889ac26ffdc1349540923d96b?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2UxODA=,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://bkimg.cdn.bcebos.com/pic/bd3eb13533fa828ba61e91e2a3555634970a304eecd2?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2UxODA=,g_7,xp_5,yp_5/format,f_auto");
        list.add("https://bkimg.cdn.bcebos.com/pic/d439b6003af33a87e9508497551307385343faf21fa4?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }
}

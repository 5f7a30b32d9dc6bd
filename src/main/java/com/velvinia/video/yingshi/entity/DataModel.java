/*
 * Holds video entries, each with a poster image URL, a title and a page link kept in content, and
 * can be persisted through LitePal because the class extends LitePalSupport. Two static factories
 * build fixed in-memory lists; they set only img, title and content, leaving id at 0 and yanYuan,
 * miaoshu and type null. Objects from these factories are not stored in the database until a
 * caller saves them. Serializable lets a whole entry be written out through standard Java
 * serialization along with its fields.
 */
package com.velvinia.video.yingshi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    /**
     * LitePal treats a field named id as the row key and fills it in after a save, so it stays 0
     * on objects that were never saved.
     */
    private int id;
    private String title;
    /**
     * The factories store a page URL here rather than body text, so code reading content should
     * expect a link.
     */
    private String content;
    private String img;
    private String yanYuan;

    /**
     * miaoshu and type have plain accessors but no factory sets them, so they read as null on
     * factory-built entries.
     */
    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String miaoshu;

    private String type;

    /**
     * Builds four entries into a new ArrayList on each call; fields are assigned directly,
     * bypassing the setters, which is possible because the method sits inside the class.
     */
    public static List<DataModel> getData() {


        DataModel t1 = new DataModel();
        t1.img = "https://pic.13709394.net/upload/vod/2021-05/16200494550.jpg";
        t1.title = "逆天奇案";
        t1.content = "https://939394.xyz/vod/21767.html";
        DataModel t2 = new DataModel();
        t2.img = "https://pic.13709394.net/upload/vod/2021-10/16345696470.jpg";
        t2.title = "星空下的仁医";
        t2.content = "https://939394.xyz/vod/22001.html";
        DataModel t3 = new DataModel();
        t3.img = "https://pic.13709394.net/upload/vod/2021-10/16345696471.jpg";
        t3.title = "换命真相";
        t3.content = "https://939394.xyz/vod/22002.html";
        DataModel t4 = new DataModel();
        t4.img = "https://pic.13709394.net/upload/vod/2012-07/201207071341655921.jpg";
        t4.title = "护花危情";
        t4.content = "https://939394.xyz/vod/13164.html";

        // List order follows the add calls, t1 through t4, so position 0 is t1.
        List<DataModel> list = new ArrayList<>();
        list.add(t1);
        list.add(t2);
        list.add(t3);
        list.add(t4);
        return list;
    }

    /**
     * Builds nine entries the same way as getData and returns them in t1 through t9 order; like
     * getData, each call yields fresh, unsaved objects.
     */
    public static List<DataModel> getDian() {

        DataModel t1 = new DataModel();
        t1.img = "https://pic.13709394.net/upload/vod/2012-06/13387368814.jpg";
        t1.title = " 驹哥传/濠江风云";
        t1.content = "https://939394.xyz/vod/8854.html";
        DataModel t2 = new DataModel();
        t2.img = "https://pic.13709394.net/upload/vod/2012-06/133873135718.jpg";
        t2.title = "黑金";
        t2.content = "https://939394.xyz/vod/3919.html";
        DataModel t3 = new DataModel();
        t3.img = "https://pic.13709394.net/upload/vod/2019-12/15756531410.jpg";
        t3.title = "催眠·裁决";
        t3.content = "https://939394.xyz/vod/20804.html";
        DataModel t4 = new DataModel();
        t4.img = "https://pic.13709394.net/upload/vod/2019-04/15543887460.jpg";
        t4.title = "反贪风暴4";
        t4.content = "https://939394.xyz/vod/20447.html";
        DataModel t5 = new DataModel();
        t5.img = "https://pic.13709394.net/upload/vod/2012-06/133873720019.jpg";
        t5.title = "惊天大贼王";
        t5.content = "https://939394.xyz/vod/9344.html";
        DataModel t6 = new DataModel();
        t6.img = "https://pic.13709394.net/upload/vod/2012-06/13387371705.jpg";
        t6.title = "侠盗高飞";
        t6.content = "https://939394.xyz/vod/9311.html";
        DataModel t7 = new DataModel();
        t7.img = "https://pic.13709394.net/upload/vod/2017-08/15029842750.jpg";
        t7.title = "拆弹专家";
        t7.content = "https://939394.xyz/vod/20111.html";
        DataModel t8 = new DataModel();
        t8.img = "https://pic.13709394.net/upload/vod/2012-06/133873136814.jpg";
        t8.title = "赌城大亨之新哥传奇";
        t8.content = "https://939394.xyz/vod/3934.html";
        DataModel t9 = new DataModel();
        t9.img = "https://pic.13709394.net/upload/vod/2013-01/13573212800.jpg";
        t9.title = "十二生肖";
        t9.content = "https://939394.xyz/vod/14260.html";

        // Adding the same reference twice would put one object in two positions, so each entry
        // here is a separate instance.
        List<DataModel> list = new ArrayList<>();
        list.add(t1);
        list.add(t2);
        list.add(t3);
        list.add(t4);
        list.add(t5);
        list.add(t6);
        list.add(t7);
        list.add(t8);
        list.add(t9);
        return list;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Accessor names for yanYuan keep the lowercase y as written, so any reflection-based mapping
     * sees getyanYuan rather than getYanYuan.
     */
    public String getyanYuan() {
        return yanYuan;
    }

    public void setyanYuan(String yanYuan) {
        this.yanYuan = yanYuan;
    }
}

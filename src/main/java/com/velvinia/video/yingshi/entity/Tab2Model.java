/*
 * Record for a multi-type list: it implements MultiItemEntity so a multi-item adapter from the
 * imported library can choose a layout from getItemType, which returns the public type field.
 * Neither constructor sets type, so it stays 0 unless assigned afterwards, and every entry from
 * getDatas has type 0.
 */
package com.velvinia.video.yingshi.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tab2Model  implements MultiItemEntity, Serializable {

    public  String img;
    public  String title1;
    public  String filePath;
    public  String url;
    public  String title2;
    /**
     * Read by getItemType; assign it after construction if an entry needs a layout other than the
     * one registered for 0.
     */
    public int type;
    /**
     * Parameters run img, title1, filePath, url, title2, so title2 comes last and is easy to swap
     * with title1 when passing strings by position.
     */
    public Tab2Model( String img, String title1, String filePath,String url, String title2) {
        this.img = img;
        this.title1 = title1;
        this.filePath = filePath;
        this.url = url;
        this.title2 = title2;
    }

    /**
     * Leaves every string null and type 0; with no setters, the public fields must be filled
     * directly.
     */
    public Tab2Model() {
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Builds a new list of eight entries on each call, each passing empty strings for filePath and
     * url and a short name as title2.
     */
    public static List<Tab2Model> getDatas(){
        List<Tab2Model> data = new ArrayList<>();
        data.add(new Tab2Model("https://img0.baidu.com/it/u=670600272,98159647&fm=26&fmt=auto","心怀希望是一件好事，也许是最好的事，心怀希望就永远有希望。","","","肖申克的救赎"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=1436699067,595592616&fm=26&fmt=auto","我们生活的每一天，都在穿越时空，我们所能做的，就是尽其所能，珍惜这趟不平凡的旅程。","","","时空恋旅人"));
        data.add(new Tab2Model("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202001%2F26%2F20200126104656_RPc3k.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1643853676&t=e6ae28133dc43005ddb27d01ba5e9bb8","我们这一生最遗憾的事情之一，就是把我们最糟糕的一面留给了我们最亲近的人。","","","这个杀手不太冷"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=174671121,130808831&fm=26&fmt=auto","放手一搏，还是要等到年华老去，心中充满遗憾，孤独的迈向黄泉路？","","","盗梦空间"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=3276014309,2221544405&fm=26&fmt=auto","一个人真正需要的财富就那么一点点，其余的都是用来炫耀的。","","","阿甘正传"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=379886775,2593128847&fm=26&fmt=auto","你是否曾经想要离去，却依旧恋恋不舍","","","闻香识女人"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=2799380262,4000967988&fm=26&fmt=auto","我不相信运气，但我相信物品所决定的价值。","","","美丽心灵"));
        data.add(new Tab2Model("https://img0.baidu.com/it/u=1274299661,191859045&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=327","离你的朋友近些,但离你的敌人要更近,这样你才能更了解他。","","","教父"));

        return data;
    }



}

/*
 * Answer of api/vip/queryCloseSwitch: one on/off entry per ad type (sName "1" to "5").
 */
package com.velvinia.video.yingshi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder with getters only; nothing here sets the fields.
 */
public class CancelModel {
    private int code;
    private String msg;
    /**
     * Starts as an empty list, so an object built without obj set still gives a list to loop over.
     */
    private List<ObjDTO> obj = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjDTO> getObj() {
        return obj;
    }

    public static class ObjDTO {
        private String sName;
        /**
         * Kept as a string, like sName, not as a boolean.
         */
        private String isOpen;

        public String getSName() {
            return sName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}

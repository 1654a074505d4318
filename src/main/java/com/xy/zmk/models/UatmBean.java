/*
 * One selection library in the library list: its id and its name.
 */
package com.xy.zmk.models;

/**
 * 选品库：/api/tbk/uatmList 的 ret_data.uatmList[]
 */
public class UatmBean {

    /**
     * A string id, held exactly as sent.
     */
    private String favorites_id; //选品库id
    private String name; //选品库名

    public String getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(String favorites_id) {
        this.favorites_id = favorites_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

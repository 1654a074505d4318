/*
 * Holds one goods category. The id is a numeric string, so it must be parsed before use wherever
 * an int is needed.
 */
package com.xy.zmk.models;

/**
 * 商品分类：/api/tbk/catList 的 ret_data.catList[]
 */
public class CatBean {

    private String id; //分类id（数字字符串）
    private String name; //分类名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

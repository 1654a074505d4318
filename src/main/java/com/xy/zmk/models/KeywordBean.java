/*
 * Single-field holder for one keyword, shared by the hot-keyword list and the autocomplete list.
 */
package com.xy.zmk.models;

/**
 * 搜索关键词：/api/tbk/keywords 的 ret_data.keywords[]、/api/tbk/autoComplete 的 ret_data.autoComplete[]
 */
public class KeywordBean {

    private String keyword; //关键词

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

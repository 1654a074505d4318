/*
 * Stand-in for BottomBar (com.roughike:bottom-bar), which no registry here serves: the listener
 * BottomBar calls with the id of the tab that became selected.
 */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}

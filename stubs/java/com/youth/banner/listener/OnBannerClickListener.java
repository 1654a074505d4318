/*
 * Stand-in for the youth banner (com.youth.banner:banner), which no registry here serves: the
 * listener a Banner calls when a slide is tapped, with the slide's 1-based position (the first
 * slide is 1), as HomeFragment expects.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

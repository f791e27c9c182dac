// Stand-in for com.youth.banner:banner 1.4.x, which no registry here serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

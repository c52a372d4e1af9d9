// Stand-in for Banner 1.4 (com.youth.banner): the members this app calls; not the library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

// Stand-in for GuideView (com.blog.www.guideview): the members this app calls; not the library.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A view shown beside a highlighted target by the guide: where (anchor, fit position) and how far off. */
public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}

// Stand-in for toolslib (com.caltevel.toolslib): the members this app calls; not the library.
package com.caltevel.toolslib.widget.imagemap;

import android.view.View;

/** A marker of ImageMapLayout: a view at a fractional position (x, y) of the map, with a layer z. */
public class ImageMapMarkerView {
    private final int id;
    private final View view;
    private final double x;
    private final double y;
    private final int z;

    public ImageMapMarkerView(int id, View view, double x, double y, int z) {
        this.id = id;
        this.view = view;
        this.x = x;
        this.y = y;
        this.z = z;
        view.setId(id);
        view.setZ(z);
    }

    public int getId() {
        return id;
    }

    public View getView() {
        return view;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}

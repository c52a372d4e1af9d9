// Stand-in for Matisse (com.zhihu.matisse): the members this app calls; not the library.
package com.zhihu.matisse.engine;

/** The image loader the picker would draw its thumbnails with (the system picker draws its own). */
public interface ImageEngine {
}

// Stand-in for Matisse (com.zhihu.matisse): the members this app calls; not the library.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}

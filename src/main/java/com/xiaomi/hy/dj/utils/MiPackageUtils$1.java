/*
 * A Comparator that orders ParamEntry objects by comparing their keys with compareTo, so entries
 * with equal keys compare as 0.
 */
package com.xiaomi.hy.dj.utils;

import java.util.Comparator;

final class MiPackageUtils$1 implements Comparator<ParamEntry> {
    MiPackageUtils$1() {
    }

    @Override
    public final int compare(ParamEntry o1, ParamEntry o2) {
        return o1.getKey().compareTo(o2.getKey());
    }
}

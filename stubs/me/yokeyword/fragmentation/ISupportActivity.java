// Stand-in for Fragmentation (me.yokeyword.fragmentation): the members this app calls; not the library.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    void onBackPressedSupport();
}

// Stand-in for the support library's RecyclerView.LayoutManager type (obfuscated build), written for
// this project.
package android.support.v7.widget;

public interface ek {
}

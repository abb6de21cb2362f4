package app.gallery;

/**
 * Receives the drawer row that was tapped; position 0 is the header, so the rows start at 1.
 */
public interface MenuClickListener {
    void onMenuItemClick(int position);
}

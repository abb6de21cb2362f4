package app.gallery;

// interface implemented to receive updates of check states
public interface SelectionListener {
	/**
	 * Receives the running count of checked items: 0 after a reset or after everything is
	 * deselected.
	 */
	public void onSelectionChanged(int selectedItemCount);
}

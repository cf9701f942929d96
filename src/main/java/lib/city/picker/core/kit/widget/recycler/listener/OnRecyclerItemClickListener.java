package lib.city.picker.core.kit.widget.recycler.listener;

/** Handles the taps on the rows of a list (the adapter hands the tapped row to it). */
public interface OnRecyclerItemClickListener {
}

package spin.towin.xxvi;

import android.view.View;
import android.view.ViewGroup;

/** Gives a wheel its item views. */
public interface Activity_WheelViewAdapter {

    /**
     * Must be above zero: the wheel takes indexes modulo this count.
     */
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /** The view that stands past the ends of a wheel that is not cyclic. */
    View getEmptyItem(View convertView, ViewGroup parent);
}

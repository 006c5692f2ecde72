/*
 * Base wheel adapter that supplies no empty-item view, returning null for every request.
 */
package spin.towin.xxvi;

import android.view.View;
import android.view.ViewGroup;

public abstract class Activity_Spin_Adapter implements Activity_WheelViewAdapter {

    @Override
    public View getEmptyItem(final View convertView, final ViewGroup parentView) {
        return null;
    }
}

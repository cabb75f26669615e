/*
 * Forces a RecyclerView grid to place columns from right to left whatever the layout direction, by
 * overriding the RTL check that GridLayoutManager consults; the constructors only pass their
 * arguments through.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Used when the manager is named in XML layout attributes.
     */
    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lays the grid out right to left, whatever the layout direction.
     */
    @Override
    public boolean isLayoutRTL() {
        return true;
    }
}

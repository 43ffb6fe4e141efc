/*
 * Wraps a Barrier in a ConstraintHelper that is never shown itself. init builds the barrier,
 * applies the type and gone-widget values read from XML attributes, and only then hands it over.
 * setType turns types 5 and 6 into 0 or 1 according to the current layout direction before passing
 * the result to the barrier.
 */
package app.barrier;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;

public class BarrierView extends ConstraintHelper {
    private Barrier barrier;
    private int type;
    /**
     * The value actually passed to L0, while type keeps the caller's raw value for getType.
     */
    private int resolvedType; // Resolved LTR/RTL

    public BarrierView(Context context) {
        super(context);
        // GONE keeps the helper itself invisible and out of the measured layout.
        super.setVisibility(View.GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // Created before the attribute loop, because both setType and K0 dereference it.
        barrier = new Barrier();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, BarrierAttributes.barrierStyleableIds);
            final int count = a.getIndexCount();
            for (int i=0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == BarrierAttributes.barrierTypeIndex) {
                    setType(a.getInt(attr, 0));
                } else if (attr == BarrierAttributes.barrierAllowsGoneWidgetIndex) {
                    barrier.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
        }
        // Runs after the loop, so the barrier stored in mHelperWidget already carries every setting read from
        // XML.
        mHelperWidget = barrier;
        validateParams();
    }

    public int getType() { return type; }

    /**
     * Indicate if the barrier should consider widgets whose visibility is GONE.
     */
    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        barrier.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;
        final Configuration config = getResources().getConfiguration();
        final boolean isRtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        if (isRtl) {
            // Example: type 5 resolves to 1 in RTL and to 0 in LTR, and type 6 resolves the other
            // way round. Any other value, such as 2, passes through unchanged. The direction is
            // read only here, so a later configuration change takes effect only after another
            // setType call.
            if (this.type == 5) {
                resolvedType = 1;
            } else if (this.type == 6) {
                resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                resolvedType = 0;
            } else if (this.type == 6) {
                resolvedType = 1;
            }
        }
        barrier.setBarrierType(resolvedType);
    }

}

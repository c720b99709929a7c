package constraintstate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;
import androidx.constraintlayout.widget.R;
import org.xmlpull.v1.XmlPullParser;

/** One {@code <Variant>} of a StateSet State: a constraint set used while the size is inside its region. */
public class LayoutVariant {
    public int constraintSetId = -1;
    private final float minWidth, minHeight, maxWidth, maxHeight;

    public LayoutVariant(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        constraintSetId = a.getResourceId(R.styleable.Variant_constraints, constraintSetId);
        minWidth = a.getDimension(R.styleable.Variant_region_widthMoreThan, Float.NaN);
        minHeight = a.getDimension(R.styleable.Variant_region_heightMoreThan, Float.NaN);
        maxWidth = a.getDimension(R.styleable.Variant_region_widthLessThan, Float.NaN);
        maxHeight = a.getDimension(R.styleable.Variant_region_heightLessThan, Float.NaN);
        a.recycle();
    }

    /** True when the size lies inside every bound this variant sets; unset bounds always pass. */
    public boolean match(float width, float height) {
        return !(width < minWidth || height < minHeight || width > maxWidth || height > maxHeight);
    }
}

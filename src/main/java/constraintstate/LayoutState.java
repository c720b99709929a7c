/*
 * Reads the attributes of the parser's current start tag through the ConstraintLayout State
 * styleable. The constructor leaves the variants list empty.
 */
package constraintstate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;
import androidx.constraintlayout.widget.R;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

/** One {@code <State>} of a ConstraintLayout StateSet: its id, its constraint set and its variants. */
public class LayoutState {
    public int id;
    /**
     * -1 means no constraint set. It is also the default passed to getResourceId, so it stays when
     * the attribute is absent.
     */
    public int constraintSetId = -1;
    public final ArrayList<LayoutVariant> variants = new ArrayList<>();

    public LayoutState(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        // id starts at 0, so a State without android:id gets 0.
        id = a.getResourceId(R.styleable.State_android_id, id);
        constraintSetId = a.getResourceId(R.styleable.State_constraints, constraintSetId);
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }
}

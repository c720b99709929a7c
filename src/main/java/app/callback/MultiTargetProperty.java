/*
 * Exposes three animatable values through `android.util.Property`, selected by `kind`. Kind 0 maps
 * a floating action button's label text alpha to and from an opacity, relative to the alpha of its
 * current state colour. Kind 1 reads and writes an `ImageView`'s image matrix, copying into one
 * shared `Matrix`. The default kind reads and writes a `Drawable`'s top-left corner while keeping
 * its size, and reuses a `Rect` held in `target`.
 */
package app.callback;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class MultiTargetProperty extends Property {
    public final int kind;
    public Object target;

    /**
     * Sets kind 2 but leaves `target` null. A `Rect` must be assigned to `target` before `get` or
     * `set` is called, or they fail.
     */
    public MultiTargetProperty(Class valueType, String name) {
        super(valueType, name);
        this.kind = 2;
    }

    @Override
    public final Object get(Object object) {
        switch (this.kind) {
            case 0:
                ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) object;
                // The colour for the button's current drawable state is used, falling back to the
                // holder's default colour.
                int alpha = Color.alpha(button.G.getColorForState(button.getDrawableState(), ((FabHolder) this.target).fab.G.getDefaultColor()));
                int textAlpha = Color.alpha(button.getCurrentTextColor());
                // Passes the ratio of text alpha to colour alpha, with bounds 0 and 1. For
                // example, a text alpha of 128 against a colour alpha of 255 gives about 0.502.
                return v8.a_2.a(0.0F, 1.0F, (float) textAlpha / 255.0F / ((float) alpha / 255.0F));
            case 1:
                ((Matrix) this.target).set(((ImageView) object).getImageMatrix());
                // Returns the same shared `Matrix` on every call, so a caller that keeps the
                // result must copy it.
                return this.target;
            default:
                ((Drawable) object).copyBounds((Rect) this.target);
                return new PointF((float) ((Rect) this.target).left, (float) ((Rect) this.target).top);
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (this.kind) {
            case 0: {
                ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) object;
                Float opacity = (Float) value;
                int color = button.G.getColorForState(button.getDrawableState(), ((FabHolder) this.target).fab.G.getDefaultColor());
                float scaledAlpha = v8.a_2.a(0.0F, (float) Color.alpha(color) / 255.0F, opacity.floatValue());
                ColorStateList colors = ColorStateList.valueOf(Color.argb((int) (scaledAlpha * (float) 255), Color.red(color), Color.green(color), Color.blue(color)));
                // At an opacity of exactly 1.0 the scaled single-colour list is not used.
                if (opacity.floatValue() == 1.0F) {
                    button.g(button.G);
                } else {
                    button.g(colors);
                }
                return;
            }
            case 1:
                ((ImageView) object).setImageMatrix((Matrix) value);
                return;
            default: {
                Drawable drawable = (Drawable) object;
                PointF point = (PointF) value;
                Rect bounds = (Rect) this.target;
                drawable.copyBounds(bounds);
                // Moves the bounds without resizing them. For example, a point (10.6, 3.2) places
                // the top-left at (11, 3).
                bounds.offsetTo(Math.round(point.x), Math.round(point.y));
                drawable.setBounds(bounds);
                return;
            }
        }
    }

    /**
     * Kind 1, with its own `Matrix` that `get` fills and returns.
     */
    public MultiTargetProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.kind = 1;
        this.target = new Matrix();
    }

    /**
     * Kind 0, reading colours through the given holder.
     */
    public MultiTargetProperty(FabHolder holder) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.kind = 0;
        this.target = holder;
    }
}

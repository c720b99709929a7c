/*
 * Immutable record pairing a PlanCollection with an int type and a text label; the constructor
 * stores its position argument as the type.
 */
package app.handlers;

import com.zz.studyroom.bean.PlanCollection;

public final class PlanCollectionRef {
    public final int type;
    public final String label;
    public final PlanCollection collection;

    public PlanCollectionRef(int position, String text, PlanCollection planCollection) {
        this.type = position;
        this.label = text;
        this.collection = planCollection;
    }
}

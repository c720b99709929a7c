package u4;

import java.util.ArrayList;

/** A node of a circular list of keys: a the key, b its values, c the next node, d the previous one. */
public final class c_2 {
    public final h_2 a;
    public ArrayList<Object> b;
    public c_2 c;
    public c_2 d;

    public c_2(h_2 key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}

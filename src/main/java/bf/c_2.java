package bf;

/** A queue of tasks; a is the runner that drains it. */
public final class c_2 {
    public d_2 a;
}

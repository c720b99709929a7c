package app.load;

/** Marks a data encoder (MultiActionHandler implements it; nothing calls it). */
public interface DataEncoder {
}

package wheel;

/** Gives the text a wheel shows for a value. */
public interface LabelProvider {
    String getLabel(int value);
}

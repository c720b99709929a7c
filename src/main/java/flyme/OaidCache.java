package flyme;

/**
 * The last open id read, until expiresAt, and the argument the query sends.
 */
public final class OaidCache {
    public String value;
    public long expiresAt;
    public String queryArgument = "oaid";
}

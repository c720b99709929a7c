package flyme;

/**
 * One answer of the Flyme open id provider.
 */
public final class QueryResult {
    public int code;
    public String value;
    public long expiresAt;
}

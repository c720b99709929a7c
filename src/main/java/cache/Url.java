package cache;

/**
 * A cache key made of a uri string.
 */
public final class Url {
    public final String url;

    public Url(String url) {
        this.url = url;
    }
}

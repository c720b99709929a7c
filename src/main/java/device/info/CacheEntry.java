/*
 * A cached string with its write time and lifetime, in milliseconds.
 */
package device.info;

public final class CacheEntry
{
  public long maxAge;
  public long timestamp;
  public String value;
}

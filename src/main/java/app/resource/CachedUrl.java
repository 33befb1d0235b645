/*
 * Immutable record that pairs an integer id and a URL with a long timestamp.
 */
package app.resource;

import java.net.URL;

public final class CachedUrl {
  public final int id;
  public final URL url;
  public final long timestamp;

  public CachedUrl(int i, URL url, long timestamp) {
    this.id = i;
    this.url = url;
    this.timestamp = timestamp;
  }
}

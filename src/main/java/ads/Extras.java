/*
 * Stores arbitrary values under string keys in a public HashMap; setting an existing key replaces
 * its value.
 */
package ads;

import java.util.HashMap;

/**
 * Key/value extras.
 */
@Deprecated
public final class Extras implements c9.e_2 {

  public final HashMap<String, Object> extras = new HashMap<>();

  public final void setExtra(String key, Object value) {
    extras.put(key, value);
  }

  public final Object getExtra(String key) {
    return extras.get(key);
  }

}

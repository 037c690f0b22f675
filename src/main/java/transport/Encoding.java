/*
 * Wraps a non-null encoding name. of() only calls the constructor, and equality and hashing depend
 * on the name alone.
 */
package transport;

import java.util.Objects;

/**
 * Class representing the transport encodings.
 */
public final class Encoding {

  public final String name;

  public Encoding(String name) {
    Objects.requireNonNull(name, "name is null");
    this.name = name;
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) obj;
    return this.name.equals(that.name);
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR name.hashCode(), which stays consistent with equals because both
    // use only the name.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Encoding{" + "name=\"" + name + "\"" + "}";
  }

}

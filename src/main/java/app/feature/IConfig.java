/*
 * Returns a fixed package-name string from a single static method.
 */
package app.feature;

public final class IConfig {
  public static final String packageName() {
    return "qu.qyhz";
  }
}

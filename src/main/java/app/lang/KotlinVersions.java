/*
 * Keeps one shared instance and creates a new KotlinVersion object on each createVersion call.
 */
package app.lang;

final class KotlinVersions {

  public static final KotlinVersions instance = new KotlinVersions();

  private KotlinVersions() {

  }

  public static final KotlinVersion createVersion() {
    return new KotlinVersion(2, 1, 10);
  }
}

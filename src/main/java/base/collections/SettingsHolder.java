/*
 * Public abstract subclass of BaseSettings that declares nothing further.
 */
package base.collections;

public abstract class SettingsHolder extends BaseSettings {


}

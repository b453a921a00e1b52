package base.collections;

/**
 * Root of SettingsHolder; declares no members.
 */
public abstract class BaseSettings {
}

/*
 * Declares an empty abstract class with no fields or methods.
 */
package quadefen.com.shayariapp.utils;

public abstract class UsageNotes {
}

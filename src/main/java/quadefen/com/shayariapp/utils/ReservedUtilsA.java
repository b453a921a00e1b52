/*
 * Empty abstract class in the utils package, with no members.
 */
package quadefen.com.shayariapp.utils;

public abstract class ReservedUtilsA {
}

package base.collections;

/**
 * Root of RecordHolder; declares no members.
 */
public abstract class AbstractRecord {
}

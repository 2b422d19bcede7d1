package models;

/**
 * Marks the kinds of rows that share one mixed list: tracks, albums, artists and headers.
 */
public interface ListItem {
}

/*
 * Stand-in for indexablerv's IndexableEntity (me.yokeyword.indexablerv), which no Maven registry serves:
 * an item of an indexed list, filed under the first letter of its index field.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}

/*
 * Immutable pairing of an item and a flag; changing the selection means making a new wrapper, and
 * wrappers compare by identity.
 */
package com.vallelix.model;

/**
 * Pairs a list item with whether it is selected.
 */
public class SelectableWrapper<T> {
  private final T item;
  private final boolean selected;

  public SelectableWrapper(T item, boolean selected) {
    this.item = item;
    this.selected = selected;
  }

  public T getItem() {
    return item;
  }

  public boolean isSelected() {
    return selected;
  }
}

package de.lanrito.frn.client;

/**
 * Interface for refreshable components.
 */
public interface Refreshable {

  /**
   * Lets the component refresh itself.
   */
  void refresh();

}

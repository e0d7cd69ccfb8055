package de.lanrito.frn.client.gui;

import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * Look of the ABLal check boxes.
 */
public class TTCheckBoxUI extends BasicCheckBoxUI {
}

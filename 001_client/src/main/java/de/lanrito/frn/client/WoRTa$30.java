/*
 * Action listener that forwards each action event to FOriL on the WoRTa given at construction,
 * without passing the event on.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$30 implements ActionListener {

    private de.lanrito.frn.client.WoRTa owner;

    WoRTa$30(de.lanrito.frn.client.WoRTa owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.FOriL();
    }
}

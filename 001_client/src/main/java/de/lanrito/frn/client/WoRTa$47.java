/*
 * Forwards each Swing change event, unchanged, to the owning WoRTa's NTeDI method.
 */
package de.lanrito.frn.client;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class WoRTa$47 implements ChangeListener {
    /**
     * Receiver of every forwarded event, fixed at construction.
     */
    private WoRTa owner;

    WoRTa$47(final WoRTa owner) {
        this.owner = owner;
    }

    public final void stateChanged(final ChangeEvent e) {
        this.owner.NTeDI(e);
    }
}

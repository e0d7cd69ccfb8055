/*
 * A see-through panel that swallows input over its area. It consumes mouse presses and key presses
 * and releases, beeps on mouse presses and key releases, and paints a faint dark wash instead of
 * its children's background. Each swallowed event is logged at debug level.
 */
package de.lanrito.frn.client.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InputBlockingPanel extends JPanel
{
    protected static Log log = LogFactory.getLog(InputBlockingPanel.class);

    public InputBlockingPanel()
    {
        super();
        this.setLayout(new BorderLayout());
        this.setFocusable(true);
        // Non-opaque, so whatever lies behind the panel shows through the translucent fill painted
        // by paintComponent.
        this.setOpaque(false);

        this.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                e.consume();
                Toolkit.getDefaultToolkit().beep();
                log.debug("mousePressed consumed.");
            }
        });
        this.addKeyListener(new KeyListener()
        {
            public void keyPressed(KeyEvent e)
            {
                e.consume();
                log.debug("keyPressed consumed.");
            }

            public void keyTyped(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                e.consume();
                Toolkit.getDefaultToolkit().beep();
                log.debug("keyReleased consumed.");
            }
        });

        // Together, these two settings keep Tab and Shift-Tab from moving focus out of the panel.
        // The keys reach the key listener as ordinary events and are consumed there.
        this.setFocusCycleRoot(true);
        this.setFocusTraversalKeysEnabled(false);
    }

    @Override
    public void paintComponent(Graphics g)
    {
        // An alpha of 15 out of 255 gives black at about 6% opacity over the panel's whole bounds.
        g.setColor(new Color(0, 0, 0, 15));
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
    }
}

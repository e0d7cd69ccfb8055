/*
 * Serves as a translucent overlay that swallows input: mouse presses and key presses and releases
 * are consumed, a beep sounds on mouse press and key release, and the whole area is tinted with
 * nearly transparent black.
 */
package de.lanrito.frn.client;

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

public class InputBlockingPanel extends JPanel {
  protected static Log log = LogFactory.getLog(InputBlockingPanel.class);

  public InputBlockingPanel() {
    super();
    setLayout(new BorderLayout());
    setFocusable(true);
    setOpaque(false);

    // setup mouse
    addMouseListener(new MouseAdapter() {
      @Override
      public final void mousePressed(MouseEvent e) {
        e.consume();
        Toolkit.getDefaultToolkit().beep();
        log.debug("mousePressed consumed.");
      }
    });

    // setup keyboard
    addKeyListener(new KeyListener() {
      public final void keyPressed(KeyEvent e) {
        e.consume();
        log.debug("keyPressed consumed.");
      }

      public final void keyTyped(KeyEvent e) {
      }

      public final void keyReleased(KeyEvent e) {
        e.consume();
        Toolkit.getDefaultToolkit().beep();
        log.debug("keyReleased consumed.");
      }
    });

    setFocusCycleRoot(true);
    // As a focus cycle root with traversal keys disabled, the panel keeps Tab and Shift-Tab from
    // moving focus to components underneath it.
    setFocusTraversalKeysEnabled(false);
  }

  @Override
  public void paintComponent(Graphics g) {
    // Alpha 15 of 255 gives a faint shade, and setOpaque(false) lets the covered content show
    // through.
    g.setColor(new Color(0, 0, 0, 15));
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}

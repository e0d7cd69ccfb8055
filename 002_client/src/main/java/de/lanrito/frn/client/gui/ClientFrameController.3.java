package de.lanrito.frn.client.gui;

import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.intellijthemes.FlatArcDarkIJTheme;
import com.formdev.flatlaf.intellijthemes.FlatNordIJTheme;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;
import javax.swing.table.TableModel;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientFrameController implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI, de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe, ComponentListener, WindowStateListener {
  protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);

  de.lanrito.frn.client.gui.ONEss ONEss_3;

  @SuppressWarnings("unused") private Locale NTeDI_3 = null;
  private String MERWI = "Nord";

  private int WoRTa = 0;

  private SimpleDateFormat NTeDI_4 = new SimpleDateFormat("HH:mm:ss");
  private SimpleDateFormat ONEss_2 = new SimpleDateFormat("HH:mm");

  private ArrayList<MuteBlockAdminListRow> inGic_2;

  @SuppressWarnings("unused") private int waRIc;

  private Timer inGic_4 = null;

  int whiNT = 0;

  static Color ONEss_6 = new Color(0, 153, 0);
  static Color WoRTa_5 = new Color(204, 0, 0);

  private int atiMe = 0;
  private int deRMe = 0;

  private whiNT NTeDI_21 = null;
  private whiNT ONEss_9 = null;

  // Forwards changes of the check box column to the client model
  final class NTeDI implements TableModelListener {

    @SuppressWarnings("unused") private ClientFrameController ONEss;

    NTeDI() {
      ONEss = ClientFrameController.this;
    }

    @Override
    public final void tableChanged(TableModelEvent e) {
      int row = e.getFirstRow();
      int column = 0;
      TableModel model = null;
      String ctx;
      Boolean checked;

      // Only column 0 events are forwarded. Header or all-column events carry column -1 and are
      // skipped. For multi-row events, only the first row is read.
      if ((column = e.getColumn()) == 0) {
        checked = (Boolean) ((model = (TableModel) e.getSource()).getValueAt(row, column));
        // Column 2 holds the context name passed to the model with the new check state.
        ctx = (String) ((model = (TableModel) e.getSource()).getValueAt(row, 2));
        NTeDI_12.debug(String.valueOf(ctx) + ":" + checked );

        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().NTeDI(ctx, checked);
      }
    }
  }

  private void NTeDI(String theme, String fontSizeDeviation) {
    if("ArcDark".equals(theme)) {
      // The package is registered before setup so FlatLaf also reads custom defaults from it.
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new FlatArcDarkIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      // This refreshes an existing frame. When no frame exists yet, components created later use
      // the new look and feel directly.
      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      UIManager.put("ProgressBar.foreground", new Color(0x99, 0xcc, 0xff));
      // This reads the value the new look and feel just installed, so it must follow
      // setLookAndFeel.
      UIManager.put("Table.foreground", UIManager.getColor("Table.foreground").brighter());
      UIManager.put("Tree.textForeground", UIManager.getColor("Tree.textForeground").brighter());
      
      // The inactive selection color is brightened by dividing it by 0.56 and then used for the
      // active selection.
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground"), 0.56));
      
    } else if("Nord".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new FlatNordIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      UIManager.put("PopupMenu.background", new Color(0x3b, 0x42, 0x52));
  
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground"), 0.55));

    } else if("Black".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      FlatArcDarkIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new com.formdev.flatlaf.themes.FlatMacDarkLaf());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker().darker();
      WoRTa_5 = new Color(204, 0, 0).darker().darker();
      UIManager.put("Table.selectionBackground", UIManager.getColor("Table.selectionInactiveBackground").brighter().brighter());

    } else if("CyanLight".equals(theme)) {
      FlatLaf.registerCustomDefaultsSource("de.lanrito.frn.client.gui");
      com.formdev.flatlaf.intellijthemes.FlatCyanLightIJTheme.setup();

      try {
        UIManager.setLookAndFeel(new com.formdev.flatlaf.intellijthemes.FlatCyanLightIJTheme());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      ONEss_6 = new Color(0, 153, 0).darker();
      WoRTa_5 = new Color(204, 0, 0).darker();
      // The inactive selection color is halved and used as the active selection on the light
      // theme.
      UIManager.put("Table.selectionBackground", NTeDI(UIManager.getColor("Table.selectionInactiveBackground")));
 
    } else if("Nimbus".equals(theme)) {
      try {
        UIManager.setLookAndFeel(new NimbusLookAndFeel());
      } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        NTeDI_12.error(ex);
      }

      // This is set before the tree refresh so existing components pick up the color.
      UIManager.put("nimbusOrange", new Color(0x99, 0xcc, 0xff));
      
      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

    } else {
      try {
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());

        // The font dump is built only when trace logging is enabled.
        if (NTeDI_12.isTraceEnabled()) {
          for(Map.Entry entry : UIManager.getDefaults().entrySet()){
            Object key = entry.getKey();
            Object value = UIManager.get(key);
            if(value != null && (value instanceof FontUIResource)) {
              String strStyle;
              FontUIResource fr = (FontUIResource)value;

              if(fr.isBold()) {
                strStyle = fr.isItalic() ? "bolditalic" : "bold";
              } else {
                strStyle = fr.isItalic() ? "italic" : "plain";
              }

              NTeDI_12.trace(key + ": " + fr.getName() + " " + strStyle + " " + fr.getSize());
            }
          }
        }

      } catch (javax.swing.UnsupportedLookAndFeelException ex ) {
        NTeDI_12.error(ex);
      } catch (ClassNotFoundException ex ) {
        NTeDI_12.error(ex);
      } catch (InstantiationException ex) {
        NTeDI_12.error(ex);
      } catch (IllegalAccessException ex) {
        NTeDI_12.error(ex);
      }

      if(ONEss_3 != null) {
        SwingUtilities.updateComponentTreeUI(ONEss_3.getRootPane());
      }

      MERWI = theme;

      // Status colors are darkened twice for the dark themes, once for CyanLight and not at all
      // here. The Nimbus branch leaves whatever the previous theme set.
      ONEss_6 = new Color(0, 153, 0);
      WoRTa_5 = new Color(204, 0, 0);
    }
    
    // The deviation must parse as an integer; a null or non-numeric string throws here, before the
    // log lines below. Sizes are shifted from the values of the theme set above.
    if(new Integer(fontSizeDeviation).intValue() != 0) {
      Enumeration e = UIManager.getDefaults().keys();
      while( e.hasMoreElements() ) {
        Object key = e.nextElement();
        Object value = UIManager.get(key);

        if (value instanceof Font) {        
          Font f = (Font)value;
          int size = f.getSize() + new Integer(fontSizeDeviation).intValue();
          UIManager.put(key, new FontUIResource(f.getName(), f.getStyle(), size));
        }
      }
    }

    NTeDI_12.info("Look&Feel Theme: \"" + MERWI + "\" (" + UIManager.getLookAndFeel().getClass().getName() + ")");
    NTeDI_12.info("FontSizeDeviation: " + String.valueOf(fontSizeDeviation));
  }

  // Brightens a color by dividing each channel by the factor, lifting small channel values first
  private static Color NTeDI(Color c, double factor) {
    int r = c.getRed();
    int g = c.getGreen();
    int b = c.getBlue();
    int alpha = c.getAlpha();
    // Small non-zero channels are lifted to this floor before dividing, so they still grow. For
    // factor 0.56 the floor is (int)(1/0.44) = 2, and channel 1 becomes 2/0.56 = 3 rather than
    // staying at 1.
    int i = (int) (1.0 / (1.0 - factor));
    // Pure black would stay black under division, so it maps to a grey of the floor value, with
    // alpha kept.
    if (r == 0 && g == 0 && b == 0) {
      return new Color(i, i, i, alpha);
    }
    if (r > 0 && r < i) r = i;
    if (g > 0 && g < i) g = i;
    if (b > 0 && b < i) b = i;

    // Each channel is capped at 255. For example, 100 / 0.56 = 178 and 200 / 0.56 = 357, which
    // becomes 255.
    return new Color(Math.min((int) (r / factor), 255), Math.min((int) (g / factor), 255), Math.min((int) (b / factor), 255), alpha);  
  }

  // Halves each color channel
  private static Color NTeDI(Color c) {
    // For example, (200, 100, 51) becomes (100, 50, 25), with alpha unchanged.
    return new Color(Math.max((int) (c.getRed() * 0.5), 0), Math.max((int) (c.getGreen() * 0.5), 0), Math.max((int) (c.getBlue() * 0.5), 0), c.getAlpha());  
  }

  public final String inGic_2() {
    return MERWI;
  }

  public final boolean NTeDI_3() {
    boolean retVal = false;

    // This is also true for unrecognised theme names, since only "Standard" and "Nimbus" are
    // excluded.
    if(!"Standard".equals(MERWI) && !"Nimbus".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean ONEss() {
    boolean retVal = false;

    if("ArcDark".equals(MERWI) || "Nord".equals(MERWI) || "Black".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean WoRTa() {
    boolean retVal = false;

    if("CyanLight".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean inGic_4() {
    boolean retVal = false;

    if("Nimbus".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }

  public final boolean waRIc() {
    boolean retVal = false;

    if("Standard".equals(MERWI)) {
      retVal = true;
    }

    return retVal;
  }
  
  public final whiNT NTeDI_4() {
    return NTeDI_21;
  }
  
  public final whiNT ONEss_2() {
    return ONEss_9;
  }
}

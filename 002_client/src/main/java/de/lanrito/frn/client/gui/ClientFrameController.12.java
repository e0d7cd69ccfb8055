package de.lanrito.frn.client.gui;

import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.tree.TreePath;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles the actions of the ONEss_3 frame. These are blocking, muting and admin rights for the
 * selected entry, default table sorting, and inserting markup and smileys into the message field
 * whiNT_4.
 */
public class ClientFrameController
  implements NativeKeyListener, de.lanrito.frn.client.WoRTa, de.lanrito.frn.client.ateDI,
    de.lanrito.frn.client.atiMe, de.lanrito.frn.client.deRMe, de.lanrito.frn.client.hyPhe,
    ComponentListener, WindowStateListener
{
  protected static Log NTeDI_12 = LogFactory.getLog(ClientFrameController.class);
  ONEss ONEss_3;

  private int WoRTa = 0;
  private String eRsHe;
  private String TRayS;
  private String iTChi;
  private String tLeSt;
  private String deBoS;
  private String rESse;
  private ArrayList<MuteBlockAdminListRow> ONEss_4;
  private ArrayList<MuteBlockAdminListRow> WoRTa_3;
  private int waRIc;
  private int ioNsh_2 = -1;
  private String TaTed;
  private String NgSul;
  private int GRagE = -1;
  private int IcTin = -1;
  private int atiMe = 0;
  private int deRMe = 0;
  private boolean ateDI_3 = false;
  private String IENEL = null;
  private String Ftedb = null;
  private String iSToU = null;
  private String Euted;
  private String yNclI;

  /**
   * Blocks TRayS. When ateDI_3 is set, it first asks for an optional comment. The action is
   * reported through waRIc as "[rESse] blocks [eRsHe]".
   */
  public final void TaTed()
  {
    String comment = "";

    if (ateDI_3)
    {
      // show input dialog that is big enough
      Dimension dim = (Dimension)UIManager.get("OptionPane.minimumSize");
      // -1.0 means no minimumSize was configured, so the restore step removes the key instead of
      // writing back a width.
      double prevWidth = -1.0;
      if (dim == null)
        dim = new Dimension(500, 90);
      else
      {
        prevWidth = dim.getWidth();
        // The Dimension from UIManager is changed in place, so the 500 width applies to every
        // option pane until it is restored below. Only the width changes; the height is kept.
        dim.setSize(500.0, dim.getHeight());
      }
      UIManager.put("OptionPane.minimumSize", dim);
      comment = (String)JOptionPane.showInputDialog(ONEss_3,
        de.lanrito.frn.client.NTeDI.NTeDI_2("lblCommentBlock"), de.lanrito.frn.client.NTeDI.NTeDI_2("dlgComment"),
        JOptionPane.PLAIN_MESSAGE, null, null, "");
      // This restores the setting right after the modal dialog returns, so later option panes get
      // their earlier minimum width back. With no earlier value, the key is cleared.
      if (prevWidth != -1.0)
      {
        dim.setSize(prevWidth, dim.getHeight());
        UIManager.put("OptionPane.minimumSize", dim);
      }
      else
        UIManager.put("OptionPane.minimumSize", null);
    }

    // A null comment means the dialog was cancelled, and nothing is blocked. When ateDI_3 is
    // false, the comment stays "", so the block goes ahead with a null comment and no prompt.
    if (comment != null)
    {
      // Blank input is sent as null. Other text is XML 1.0 escaped first, so "a<b" is sent as
      // "a&lt;b".
      if (comment.trim().isEmpty())
        comment = null;
      else
        comment = StringEscapeUtils.escapeXml10(comment);
      de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().RtHER(TRayS, comment);
      waRIc("Block", new StringBuilder("[").append(rESse).append("] blocks [").
        append(eRsHe).append("]").toString());
    }
  }

  /**
   * Toggles the mute of TRayS. When WoRTa_3 returns false for it, this mutes using the same
   * optional comment dialog as TaTed. Otherwise it releases the mute without asking for a comment.
   */
  public final void NgSul()
  {
    if (!WoRTa_3(TRayS))
    {
      String comment = "";

      if (ateDI_3)
      {
        // show input dialog that is big enough
        Dimension dim = (Dimension)UIManager.get("OptionPane.minimumSize");
        double prevWidth = -1.0;
        if (dim == null)
          dim = new Dimension(500, 90);
        else
        {
          prevWidth = dim.getWidth();
          dim.setSize(500.0, dim.getHeight());
        }
        UIManager.put("OptionPane.minimumSize", dim);
        comment = (String)JOptionPane.showInputDialog(ONEss_3,
          de.lanrito.frn.client.NTeDI.NTeDI_2("lblCommentMute"), de.lanrito.frn.client.NTeDI.NTeDI_2("dlgComment"),
          JOptionPane.PLAIN_MESSAGE, null, null, "");
        if (prevWidth != -1.0)
        {
          dim.setSize(prevWidth, dim.getHeight());
          UIManager.put("OptionPane.minimumSize", dim);
        }
        else
          UIManager.put("OptionPane.minimumSize", null);
      }

      // Same rules as in TaTed: cancel does nothing, blank sends null, and other text is XML
      // escaped.
      if (comment != null)
      {
        if (comment.trim().isEmpty())
          comment = null;
        else
          comment = StringEscapeUtils.escapeXml10(comment);
        de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().ecTAx(TRayS, comment);
        waRIc("Mute", new StringBuilder("[").append(rESse).append("] mutes [").
          append(eRsHe).append("]").toString());
      }
    }
    else
    {
      de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().eRsHe(TRayS);
      waRIc("Mute release", new StringBuilder("[").append(rESse).
        append("] releases mute of [").append(eRsHe).append("]").toString());
    }
  }

  /**
   * Toggles admin rights: grants them when ONEss_4 returns false for TRayS, and revokes them
   * otherwise.
   */
  public final void IENEL()
  {
    if (!ONEss_4(TRayS))
    {
      de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().EWriS(TRayS);
      waRIc("Grant Admin", new StringBuilder("[").append(rESse).
        append("] grants admin rights to [").append(eRsHe).append("]").toString());
    }
    else
    {
      de.lanrito.frn.client.inGic.NTeDI().NTeDI_2().NTeDI().iTChi(TRayS);
      waRIc("Revoke Admin", new StringBuilder("[").append(rESse).
        append("] revokes admin rights from [").append(eRsHe).append("]").toString());
    }
  }

  public final void Ftedb()
  {
    // Copies the current TRayS and eRsHe into tLeSt and iTChi. These copies keep their values when
    // TRayS and eRsHe change later.
    tLeSt = TRayS;
    iTChi = eRsHe;
    NTeDI_12.debug("tmSelectedOperator=" + iTChi);
    NTeDI_12.debug("tmSelectedClientID=" + tLeSt);
    ONEss_3.ioNsh_2.setSelected(true);
    ONEss_3.ioNsh_2.setEnabled(true);
    ONEss_3.NTeDI_27.setText(iTChi);
    ONEss_3.NTeDI_27.setForeground(Color.RED);
    // put the focus in the message field
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public final void run()
      {
        ONEss_3.whiNT_4.requestFocusInWindow();
      }
    });
  }

  public final void iSToU()
  {
    // Setting the keys replaces any sort the user picked on this table.
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.NTeDI_24.setSortKeys(sortKeys);
    ONEss_3.NTeDI_24.sort();
  }

  public final void Euted()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.ONEss_18.setSortKeys(sortKeys);
    ONEss_3.ONEss_18.sort();
  }

  public final void yNclI()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.WoRTa_12.setSortKeys(sortKeys);
    ONEss_3.WoRTa_12.sort();
  }

  public final void omBEs()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.inGic_10.setSortKeys(sortKeys);
    ONEss_3.inGic_10.sort();
  }

  public final void BLeSi()
  {
    ArrayList sortKeys = new ArrayList();

    // default sort on column 7, ascending
    sortKeys.add(new RowSorter.SortKey(7, SortOrder.ASCENDING));
    ONEss_3.waRIc_8.setSortKeys(sortKeys);
    ONEss_3.waRIc_8.sort();
  }

  public final void LLyGE()
  {
     // The clipboard owner is null, so nothing is notified when another application takes over the
     // clipboard.
     StringSelection stringSelection = new StringSelection(deBoS);
     Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
  }

  public final void suMNE()
  {
    C();
  }

  public final void NeDAV()
  {
    LatSo();
  }

  private void LatSo()
  {
    // Clears the message field and resets each markup button pair to its start state, with the
    // opening button enabled and the closing button disabled. The pairs are waRIc_5/DouNT_5
    // (bold), sEsSE_4/atiMe_3 (italic), TaTed/NgSul (underline), ABLal_3/deRMe_3 (link) and
    // icani_4/FOriL_3 (image).
    ONEss_3.whiNT_4.setText("");
    ONEss_3.waRIc_5.setEnabled(true);
    ONEss_3.DouNT_5.setEnabled(false);
    ONEss_3.sEsSE_4.setEnabled(true);
    ONEss_3.atiMe_3.setEnabled(false);
    ONEss_3.TaTed.setEnabled(true);
    ONEss_3.NgSul.setEnabled(false);
    ONEss_3.ABLal_3.setEnabled(true);
    ONEss_3.deRMe_3.setEnabled(false);
    ONEss_3.icani_4.setEnabled(true);
    ONEss_3.FOriL_3.setEnabled(false);
  }

  public final void OmAnt()
  {
    try
    {
      // Inserts at the caret. Any selected text stays in place and is not replaced.
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<br/>", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void tTell()
  {
    try
    {
      // The closing button is enabled only after the opening tag was inserted. On
      // BadLocationException, both buttons keep their state, so the pair stays consistent with the
      // text.
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<b>", null);
      ONEss_3.waRIc_5.setEnabled(false);
      ONEss_3.DouNT_5.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void lauLa()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</b>", null);
      ONEss_3.waRIc_5.setEnabled(true);
      ONEss_3.DouNT_5.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void usPER()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<i>", null);
      ONEss_3.sEsSE_4.setEnabled(false);
      ONEss_3.atiMe_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NCIni()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</i>", null);
      ONEss_3.sEsSE_4.setEnabled(true);
      ONEss_3.atiMe_3.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void IDers()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<u>", null);
      ONEss_3.TaTed.setEnabled(false);
      ONEss_3.NgSul.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void HElyD()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "</u>", null);
      ONEss_3.TaTed.setEnabled(true);
      ONEss_3.NgSul.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void pinTI()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<a href=\"", null);
      ONEss_3.ABLal_3.setEnabled(false);
      ONEss_3.deRMe_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void sTEde()
  {
    try
    {
      // The inserted text is six characters long. For example, with the caret at 10 the text fills
      // 10..15 and the caret ends at 16. It is then moved back to 12, just after `">` and before
      // `</a>`, where the link text goes.
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "\"></a>", null);
      ONEss_3.ABLal_3.setEnabled(true);
      ONEss_3.deRMe_3.setEnabled(false);
      // move the caret back between the opening and the closing tag
      SwingUtilities.invokeLater(new Runnable()
      {
        @Override
        public final void run()
        {
          ONEss_3.whiNT_4.setCaretPosition(ONEss_3.whiNT_4.getCaretPosition() - 4);
        }
      });
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void ckoos()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "<img src=\"", null);
      ONEss_3.icani_4.setEnabled(false);
      ONEss_3.FOriL_3.setEnabled(true);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OtSEL()
  {
    try
    {
      // The img tag has no separate closing tag, so `">` completes it.
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "\">", null);
      ONEss_3.icani_4.setEnabled(true);
      ONEss_3.FOriL_3.setEnabled(false);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void HthRE()
  {
    try
    {
      // Every smiley ends with a space, so the next smiley or word does not run into it.
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":D ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void pRoNs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void URiAL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":( ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void uphIp()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":o ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NdUck()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":shock: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void loplu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":? ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void axIIn()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        "8) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OXYsT()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":lol: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void nessu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":x ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void EACHE()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":P ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void rIToR()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":oops: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void TivOk()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":cry: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void atilL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":evil: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void HodeR()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":twisted: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void FLErs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":roll: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void arEcL()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ";) ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void UNdul()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":!: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void forIN()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":?: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void EOuMs()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":idea: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void OnShu()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":arrow: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void acRol()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":| ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public final void NPreV()
  {
    try
    {
      ONEss_3.whiNT_4.getDocument().insertString(ONEss_3.whiNT_4.getCaretPosition(),
        ":mrgreen: ", null);
    }
    catch (BadLocationException ex)
    {
      NTeDI_12.error(ex);
    }
  }

  public static void TielI()
  {
    de.lanrito.frn.client.LkWAL.NTeDI().av();
  }

  public final void APSeC()
  {
    ONEss_3.NTeDI_28.ecTAx(true);
  }

  public final void ENori()
  {
    ONEss_3.NTeDI_28.ecTAx(false);
    // After ecTAx(false), the root path is expanded so its first level stays visible.
    ONEss_3.NTeDI_28.expandPath(new TreePath(
      ONEss_3.NTeDI_28.getModel().getRoot()));
  }

  public final void ErIST()
  {
    // Runs when the selected item is a GRagE, or when the model's waRIc check passes for
    // NTeDI_9.waRIc().
    if ((ONEss_3.NTeDI_9.getSelectedItem() instanceof GRagE) ||
        (((IcTin)ONEss_3.NTeDI_9.getModel()).waRIc(
        ONEss_3.NTeDI_9.waRIc())))
    {
      ONEss_3.GRagE_4.setText(((GRagE)ONEss_3.NTeDI_9.getSelectedItem()).ioNsh());
      // inGic_5 is emptied and then gets exactly one entry. This is why index 0 is always valid
      // for the selection below.
      ONEss_3.inGic_5.removeAllItems();
      ONEss_3.inGic_5.addItem(((GRagE)ONEss_3.NTeDI_9.getSelectedItem()).ecTAx());
      ONEss_3.inGic_5.setSelectedIndex(0);
    }
  }
}

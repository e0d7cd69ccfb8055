/*
 * Relays the byte stream from the server pipe to the client pipe and parses it along the way, so
 * the GUI controller and IniFile learn what the server sends. run reads one type byte at a time
 * through readByte, which forwards it before returning. Each type then pulls its payload through
 * readAndForward, readLine or readFully, so parsing and forwarding stay in step. Voice frames may
 * be replaced by the stored frames built in the static initializer, as chosen through RablY. Bytes
 * that are not a type collect into a line, which is parsed as an XML server response when a
 * carriage return arrives.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.client.gui.ClientFrameController;
import de.lanrito.frn.client.values.AccessListRow;
import de.lanrito.frn.client.values.CTRequestServerResponse;
import de.lanrito.frn.client.values.ClientListRow;
import de.lanrito.frn.client.values.MuteBlockAdminListRow;
import de.lanrito.frn.commons.FRNUtils;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MitmFromServerToClient implements Runnable
{
	private static Log log = LogFactory.getLog(MitmFromServerToClient.class);

	/**
	 * Leading byte values that tell run how to parse the bytes after them; 0x81 marks a short
	 * voice frame and '\r' ends a pending text line.
	 */
	private static int TYPE_DO_TX = 0x01;
	private static int TYPE_VOICE_BUFFER = 0x02;
	private static int TYPE_CLIENT_LIST = 0x03;
	private static int TYPE_TEXT_MESSAGE = 0x04;
	private static int TYPE_NET_NAMES = 0x05;
	private static int TYPE_ADMIN_LIST = 0x06;
	private static int TYPE_ACCESS_LIST = 0x07;
	private static int TYPE_BLOCK_LIST = 0x08;
	private static int TYPE_MUTE_LIST = 0x09;
	private static int TYPE_ACCESS_MODE = 0x0a;
	private static int TYPE_INFO_MESSAGE = 0x0b;
	private static int TYPE_VOICE_BUFFER_SHORTFRAME = 0x81;
	private static int TYPE_CARRIAGE_RETURN = '\r';

	/**
	 * -1 means no index; run notifies ClientFrameController only when this value changes.
	 */
	private short currentIndex = -1;

	private XStream xstream;

	private boolean running;

	private String serverAddress;
	private int serverPort;

	private PipedInputStream fromServer;
	private PipedOutputStream toClient;

	/**
	 * Filled once by the static initializer and sent in place of received frames while
	 * replaceVoice is true.
	 */
	private static byte[] voiceBuffer;
	private static byte[] shortVoiceBuffer;
	
	private boolean replaceVoice = true;
	
	public MitmFromServerToClient(String serverAddress, int serverPort, PipedInputStream pisMitmFromServer, PipedOutputStream posMitmToClient)
	{
		super();
		this.serverAddress = serverAddress;
		this.serverPort = serverPort;
		this.fromServer = pisMitmFromServer;
		this.toClient = posMitmToClient;
		XStream xStream = new XStream();
		// Clearing all permissions first, then allowing null, primitives and the five listed
		// classes, makes fromXML reject any other type named in the server's text.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class, ClientListRow.class, CTRequestServerResponse.class, MuteBlockAdminListRow.class, AccessListRow.class });
		// Elements with no matching field are skipped instead of failing the parse.
		xStream.ignoreUnknownElements();
		// Each alias is the root tag that run or parseRecord wraps around a received line before
		// calling fromXML.
		xStream.alias("CLR", ClientListRow.class);
		xStream.processAnnotations(ClientListRow.class);
		xStream.alias("CTR", CTRequestServerResponse.class);
		xStream.processAnnotations(CTRequestServerResponse.class);
		xStream.alias("MBALR", MuteBlockAdminListRow.class);
		xStream.processAnnotations(MuteBlockAdminListRow.class);
		xStream.alias("ALR", AccessListRow.class);
		xStream.processAnnotations(AccessListRow.class);

		this.xstream = xStream;
	}

	/**
	 * Loops one type byte at a time; each branch ends in continue, so only an IOException from a
	 * read or write reaches the break and ends the thread.
	 */
	@Override
	public void run()
	{
		log.info("MitmFromServerToClient Thread for " + this.serverAddress + ":" + this.serverPort + " started.");

		int b;
		StringBuffer lineBuff = new StringBuffer(512);

		running = true;
		while (running)
		{
			try
			{
				// Values 1 to 12 are type bytes and are only logged here; readByte has already
				// forwarded the byte, whatever it is.
				if ((b = readByte()) > 0 && b < 13)
				{
					log.trace(">>>" + b + "<<<");
				}
				// A zero byte clears the index to -1, and the controller hears of it only if an
				// index was set.
				if (b == 0x00)
				{
					if (currentIndex != -1)
					{
						currentIndex = -1;
						ClientFrameController.NTeDI().NTeDI(currentIndex);
					}
					continue;
				}
				else if (b == TYPE_DO_TX)
				{
					log.trace("DT_DO_TX");
					// The two index bytes are big-endian, as ByteBuffer reads by default: 0x00
					// 0x05 gives 5, and 0xFF 0xFF gives -1.
					byte[] bytes = readAndForward(2);
					ByteBuffer buf = ByteBuffer.allocate(2);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.flip();

					short index = buf.getShort();

					// Notify only on change, so repeated frames from the same index cause no GUI
					// call.
					if (index != currentIndex)
					{
						currentIndex = index;
						ClientFrameController.NTeDI().NTeDI(currentIndex);
					}
					continue;
				}
				else if (b == TYPE_VOICE_BUFFER)
				{
					log.trace("DT_VOICE_BUFFER");
					byte[] bytes = readAndForward(2);
					ByteBuffer buf = ByteBuffer.allocate(2);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.flip();

					short index = buf.getShort();

					if (index != currentIndex)
					{
						currentIndex = index;
						ClientFrameController.NTeDI().NTeDI(currentIndex);
					}
					// The frame body follows the index bytes and must be consumed here to keep the
					// next type byte aligned.
					forwardVoiceBuffer(false);
					continue;
				}
				else if (b == TYPE_VOICE_BUFFER_SHORTFRAME)
				{
					log.trace("DT_VOICE_BUFFER_SHORTFRAME");
					byte[] bytes = readAndForward(2);
					ByteBuffer buf = ByteBuffer.allocate(2);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.flip();

					short index = buf.getShort();

					if (index != currentIndex)
					{
						currentIndex = index;
						ClientFrameController.NTeDI().NTeDI(currentIndex);
					}
					forwardVoiceBuffer(true);
					continue;
				}
				else if (b == TYPE_CLIENT_LIST)
				{
					log.trace("DT_CLIENT_LIST");
					byte[] bytes = readAndForward(2);
					ByteBuffer buf = ByteBuffer.allocate(2);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.flip();

					short index = buf.getShort();

					if (index != currentIndex)
					{
						currentIndex = index;
						ClientFrameController.NTeDI().NTeDI(currentIndex);
					}

					String line = readLine();
					// The first line holds the row count; a non-numeric line throws
					// NumberFormatException, which the IOException handler below does not catch.
					int count = new Integer(line).intValue();
					ArrayList<ClientListRow> clientRecords = new ArrayList<ClientListRow>();
					ClientListRow clientRecord;
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.trace("CLIENT_LIST: " + line);
						String xml = line;
						// Each named element's content passes through FRNUtils.escape4Xml before
						// the line is wrapped in the CLR alias that XStream maps to ClientListRow.
						xml = FRNUtils.escape4Xml(xml, "CT");
						xml = FRNUtils.escape4Xml(xml, "BC");
						xml = FRNUtils.escape4Xml(xml, "ON");
						xml = FRNUtils.escape4Xml(xml, "DS");
						xml = "<CLR>" + xml + "</CLR>";
						log.trace("xml=[" + xml + "]");
						clientRecord = (ClientListRow) xstream.fromXML(xml);
						// The row's idx is its position in this list, counted from 0.
						clientRecord.setIdx(i);
						log.debug("CLIENT_LIST: " + clientRecord);
						clientRecords.add(clientRecord);
					}
					// on the event thread, as the net names below
					javax.swing.SwingUtilities.invokeLater(() -> ClientFrameController.NTeDI().NTeDI(clientRecords));
					continue;
				}
				else if (b == TYPE_TEXT_MESSAGE)
				{
					log.trace("DT_TEXT_MESSAGE");
					// the four lines of a text message are only forwarded
					readLine();
					readLine();
					readLine();
					readLine();
					continue;
				}
				else if (b == TYPE_NET_NAMES)
				{
					log.trace("DT_NET_NAMES");
					String line = readLine();
					int count = new Integer(line).intValue();
					ArrayList<String> networks = new ArrayList<String>();
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.debug("NET_NAMES: " + line);
						networks.add(line);
					}
					// on the event thread, as the protocol start sets the same combo there
					javax.swing.SwingUtilities.invokeLater(() -> ClientFrameController.NTeDI().ONEss(networks));
					continue;
				}
				else if (b == TYPE_ADMIN_LIST)
				{
					log.trace("DT_ADMIN_LIST");
					String line = readLine();
					int count = new Integer(line).intValue();
					ArrayList<MuteBlockAdminListRow> mbalrs = new ArrayList<MuteBlockAdminListRow>();
					MuteBlockAdminListRow mbalr;
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.trace("ADMIN_LIST: " + line);
						mbalr = parseRecord(line);
						log.debug("ADMIN_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					// Admin, block and mute lists go to the controller on this reader thread, not
					// through invokeLater.
					ClientFrameController.NTeDI().waRIc(mbalrs);
					ClientFrameController.NTeDI().waRIc("Admin", "Admin list update");
					continue;
				}
				else if (b == TYPE_ACCESS_LIST)
				{
					log.trace("DT_ACCESS_LIST");
					String line = readLine();
					int count = new Integer(line).intValue();
					ArrayList<AccessListRow> alrs = new ArrayList<AccessListRow>();
					AccessListRow alr;
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.trace("ACCESS_LIST: " + line);
						String xml = line;
						xml = FRNUtils.escape4Xml(xml, "AI");
						xml = FRNUtils.escape4Xml(xml, "CT");
						xml = FRNUtils.escape4Xml(xml, "BC");
						xml = FRNUtils.escape4Xml(xml, "ON");
						xml = "<ALR>" + xml + "</ALR>";
						log.trace("xml=[" + xml + "]");
						alr = (AccessListRow) xstream.fromXML(xml);
						log.debug("ACCESS_LIST: " + alr);
						alrs.add(alr);
					}
					ClientFrameController.NTeDI().ecTAx(alrs);
					ClientFrameController.NTeDI().waRIc("Admin", "Access list update");
					continue;
				}
				else if (b == TYPE_BLOCK_LIST)
				{
					log.trace("DT_BLOCK_LIST");
					String line = readLine();
					int count = new Integer(line).intValue();
					ArrayList<MuteBlockAdminListRow> mbalrs = new ArrayList<MuteBlockAdminListRow>();
					MuteBlockAdminListRow mbalr;
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.trace("BLOCK_LIST: " + line);
						mbalr = parseRecord(line);
						log.debug("BLOCK_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					ClientFrameController.NTeDI().DouNT(mbalrs);
					ClientFrameController.NTeDI().waRIc("Admin", "Block list update");
					continue;
				}
				else if (b == TYPE_MUTE_LIST)
				{
					log.trace("DT_MUTE_LIST");
					String line = readLine();
					int count = new Integer(line).intValue();
					ArrayList<MuteBlockAdminListRow> mbalrs = new ArrayList<MuteBlockAdminListRow>();
					MuteBlockAdminListRow mbalr;
					for (int i = 0; i < count; i++)
					{
						line = readLine();
						log.trace("MUTE_LIST: " + line);
						mbalr = parseRecord(line);
						log.debug("MUTE_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					ClientFrameController.NTeDI().ioNsh(mbalrs);
					ClientFrameController.NTeDI().waRIc("Admin", "Mute list update");
					continue;
				}
				else if (b == TYPE_ACCESS_MODE)
				{
					log.trace("DT_ACCESS_MODE");
					// The first line is skipped; the next two are handed to the controller as
					// received strings.
					readLine();
					String isEnabled = readLine();
					String withTxCtrl = readLine();
					log.debug("ACCESS_MODE: " + isEnabled + "/" + withTxCtrl);
					ClientFrameController.NTeDI().inGic(isEnabled, withTxCtrl);
					continue;
				}
				else if (b == TYPE_INFO_MESSAGE)
				{
					log.trace("DT_INFO_MESSAGE");
					// The first line is skipped; only the second is shown as the message.
					readLine();
					String message = readLine();
					log.debug("INFO_MESSAGE: [" + message + "]");
					ClientFrameController.NTeDI().sEsSE(message);
					continue;
				}
				else if (b == TYPE_CARRIAGE_RETURN)
				{
					log.trace("DT_CARRIAGE_RETURN");
					// The byte after the carriage return is forwarded and dropped, so it never
					// reaches lineBuff.
					b = readByte();
					String line = lineBuff.toString();
					log.trace(line);
					// <MT><USER_TCP><SN>H30*</SN><SC>1</SC><SD></SD><CT></CT><BC>300f</BC><PS>Y</PS><IP>203.0.113.10</IP><PN>60740</PN><CD></CD><CS>0</CS><VS>2.0.07</VS><GR></GR><PR></PR><CA></CA><CI></CI><OP>00655</OP><ON></ON><RM></RM><ST></ST><CP></CP><AD></AD><CC>de</CC><TS>20090911151835</TS></MT>
					if (line.startsWith("<MT>"))
					{
						// Only lines starting with <MT> are parsed, but lineBuff is reset below
						// whatever the line held.
						String xml = line;
						xml = FRNUtils.escape4Xml(xml, "MT");
						xml = "<CTR>" + xml + "</CTR>";
						log.info("xml=[" + xml + "]");
						CTRequestServerResponse ctr = (CTRequestServerResponse) xstream.fromXML(xml);
						// Backup settings are stored only when name and port are both non-empty
						// and the port parses: "10024" stores 10024, while "abc" or a blank port
						// clears them to "" and 0.
						if (ctr.getBackupServerName() != null && !ctr.getBackupServerName().isEmpty() && ctr.getBackupServerPort() != null && !ctr.getBackupServerPort().isEmpty())
						{
							try
							{
								int trackerPort = new Integer(ctr.getBackupServerPort()).intValue();
								IniFile.NTeDI().setBackupServerName(ctr.getBackupServerName().trim());
								IniFile.NTeDI().setBackupServerPort(trackerPort);
							}
							catch (NumberFormatException nfe)
							{
								log.error(nfe);
								IniFile.NTeDI().setBackupServerName("");
								IniFile.NTeDI().setBackupServerPort(0);
							}
						}
						else
						{
							IniFile.NTeDI().setBackupServerName("");
							IniFile.NTeDI().setBackupServerPort(0);
						}
						// The client id is stored in every case, even when the backup settings
						// were cleared.
						IniFile.NTeDI().setMyId(ctr.getClientId());
					}
					lineBuff = new StringBuffer(512);
					continue;
				}
				else
				{
					// Every byte that is not a known type, such as 0x0c or any value from 14 up
					// other than 0x81, becomes one char of the pending line, with the same code 0
					// to 255.
					lineBuff.append((char) b);
					continue;
				}
			}
			catch (IOException ex)
			{
				// The thread ends after this log line through the break below.
				log.error("MitmFromServerToClient Thread for " + serverAddress + ":" + serverPort + " IOException ! - " + ex.getMessage());
			}
			break;
		}

		running = false;
		log.info("MitmFromServerToClient Thread for " + serverAddress + ":" + serverPort + " finished.");
	}

	/**
	 * Closing both pipes makes later reads or writes on them fail with an IOException, which ends
	 * run; running itself is checked only before each type byte.
	 */
	public final void stop()
	{
		log.info("stopping MitmFromServerToClient ...");
		
		try {fromServer.close();} catch (IOException ex){/*ignore*/}
		try {toClient.close();} catch (IOException ex){/*ignore*/}
		
		running = false;
	}

	/**
	 * Each byte is forwarded and flushed as soon as it is read; end of stream becomes an
	 * IOException so that run stops.
	 */
	private int readByte() throws IOException
	{
		int b = fromServer.read();
		if (b == -1)
		{
			throw new IOException("EOF");
		}
		toClient.write(b);
		toClient.flush();
		return b;
	}

	/**
	 * Consumes exactly len bytes and forwards them as one block.
	 */
	private byte[] readAndForward(int len) throws IOException
	{
		byte[] buff = readFully(len);
		toClient.write(buff, 0, buff.length);
		toClient.flush();
		return buff;
	}

	/**
	 * Loops because a single read may return fewer bytes than asked; the bytes are consumed but
	 * not forwarded here.
	 */
	private byte[] readFully(int len) throws IOException
	{
		int n = 0;
		int off = 0;
		byte[] buff = new byte[len];
		while (off < buff.length)
		{
			n = fromServer.read(buff, off, buff.length - off);
			if (n == -1)
			{
				throw new IOException("EOF");
			}
			off += n;
		}
		return buff;
	}

	// when replacing, the received frame is dropped and the stored frame is sent instead
	private void forwardVoiceBuffer(boolean shortFrames) throws IOException
	{
		// Full frames are 325 bytes and short frames 65; the server's bytes are read in both
		// modes, so the stream stays aligned with the next type byte.
		if (!shortFrames)
		{
			if (replaceVoice)
			{
				readFully(325);
				toClient.write(voiceBuffer, 0, voiceBuffer.length);
				toClient.flush();
			}
			else
			{
				readAndForward(325);
			}
		}
		else
		{
			if (replaceVoice)
			{
				readFully(65);
				toClient.write(shortVoiceBuffer, 0, shortVoiceBuffer.length);
				toClient.flush();
			}
			else
			{
				readAndForward(65);
			}
		}
	}

	/**
	 * Forwards every byte, including the carriage return and the byte after it, both left out of
	 * the result, which is trimmed. Unlike readByte, it returns the text gathered so far at end of
	 * stream instead of throwing.
	 */
	private String readLine() throws IOException
	{
		StringBuffer lineBuff = new StringBuffer();
		int b;
		while ((b = fromServer.read()) != -1)
		{
			toClient.write(b);
			if (b == 13)
			{
				b = fromServer.read();
				toClient.write(b);
				break;
			}
			lineBuff.append((char) b);
		}
		toClient.flush();
		return lineBuff.toString().trim();
	}

	/**
	 * Escapes the five named elements, wraps the line in the MBALR alias and lets XStream build
	 * the row; admin, block and mute lists all share this format.
	 */
	private MuteBlockAdminListRow parseRecord(String data)
	{
		data = FRNUtils.escape4Xml(data, "AI");
		data = FRNUtils.escape4Xml(data, "CT");
		data = FRNUtils.escape4Xml(data, "BC");
		data = FRNUtils.escape4Xml(data, "ON");
		data = FRNUtils.escape4Xml(data, "CMNT");
		String xml = "<MBALR>" + data + "</MBALR>";
		log.trace("xml=[" + xml + "]");
		MuteBlockAdminListRow mbalr = (MuteBlockAdminListRow) xstream.fromXML(xml);
		return mbalr;
	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");

	/**
	 * Each pair of hex digits becomes one byte, high digit first: "3F" gives 3*16+15 = 63, and
	 * pairs above 7F wrap to negative values on the byte cast.
	 */
	static
	{
		{
			String buff = "284A5FDE166EC0EEA6CE2CA54DA07538A6247DEB402DB794E426CC802DA771628996F6A1512A0E386DDA9892B50AC6909C484E6005BC6B8A40B34A04648A73C9CAA5695F2285CF80644B8E5CA84AA0915A6BE3084E80A658B12827AE6063478EE3829616E64D4305D66D19EFA14C01CAEC2B87CEDB024EA6F69892E904468E0B3B4DA8495B62E7ADA00B59B2E4C40BC02A559A539A0C605DCA6E166B0FA0E24A12637196F6A171E60C56521CD376B100C83614C9ADD406A6CAAC4955F706B0096C564AE7695DDAC64B60B2CBC9ACEC4BA0D46289DBA84C805CA65669350D8029A5704C789AF7A94DD002D229E93A51EF04CA68CBC846B4023A795DCDD0EF024CAE2BE889A789A35E75CE40ABB44D1B454C801CA851F5586CA025B94976A54EA095E88E63679616E26D590D26B18C466E3002A6B2334BB4E00ED492EC3832CC004C8E62298A";
			voiceBuffer = new byte[buff.length() / 2];
			for (int i = 0; i < buff.length(); i += 2)
			{
				voiceBuffer[i / 2] = (byte) ((Character.digit(buff.charAt(i), 16) << 4) + Character.digit(buff.charAt(i + 1), 16));
			}
		}
		{
			String buff = "A76ADD5A874A801B39721C57678024477223374560244992DB082B80E3488E1C69AA582A523202468E23C9916702488E24B991B104388EE33872DA02489224B991";
			shortVoiceBuffer = new byte[buff.length() / 2];
			for (int i = 0; i < buff.length(); i += 2)
			{
				shortVoiceBuffer[i / 2] = (byte) ((Character.digit(buff.charAt(i), 16) << 4) + Character.digit(buff.charAt(i + 1), 16));
			}
		}
	}

	/**
	 * Sets whether forwardVoiceBuffer sends the stored frames in place of the frames it receives.
	 */
	public final void RablY(boolean mutetemp)
	{
		// Replacement is on only when muting is requested and Client.NTeDI_3 is true.
		replaceVoice = mutetemp && Client.NTeDI_3;
	}
}

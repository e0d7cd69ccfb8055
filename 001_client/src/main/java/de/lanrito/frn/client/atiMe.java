/*
 * Relays every byte from the server-side pipe to the client-side pipe while decoding the stream,
 * except voice frames. run reads one type byte at a time and takes its payload through
 * readAndEcho, readAndEchoBytes or readLine, each of which forwards what it reads. List lines
 * become rESse, cImaR or deBoS objects through a restricted XStream, and the results go to
 * WoRTa.NTeDI() or TRayS.NTeDI(). Voice frames are read without forwarding and replaced by
 * mutedBuffer or unshuffled with the key given to setKey. stop, setKey and setMuted are called
 * from outside run, and stop closes both pipes.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.commons.FRNUtils;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class atiMe implements Runnable {

	private static Log log = LogFactory.getLog(atiMe.class);

	/**
	 * Type byte values checked in run. A nonzero byte matching none of them, 12 included, is
	 * treated as text and collected in lineBuff until a 13 arrives.
	 */
	private static int TYPE_DO_TX = 1;
	private static int TYPE_VOICE_BUFFER = 2;
	private static int TYPE_CLIENT_LIST = 3;
	private static int TYPE_TEXT_MESSAGE = 4;
	private static int TYPE_NET_NAMES = 5;
	private static int TYPE_ADMIN_LIST = 6;
	private static int TYPE_ACCESS_LIST = 7;
	private static int TYPE_BLOCK_LIST = 8;
	private static int TYPE_MUTE_LIST = 9;
	private static int TYPE_ACCESS_MODE = 10;
	private static int TYPE_INFO_MESSAGE = 11;
	private static int TYPE_CARRIAGE_RETURN = 13;

	/**
	 * -1 means no index. Listeners are notified only when the value changes, so two DO_TX frames
	 * that both carry index 5 notify once.
	 */
	private short currentIndex = -1;

	public atiMe(String serverAddress, int serverPort, PipedInputStream pisMitmFromServer,
			PipedOutputStream posMitmToClient) {

		this.serverAddress = serverAddress;
		this.serverPort = serverPort;
		this.fromServer = pisMitmFromServer;
		this.toClient = posMitmToClient;

		XStream x = new XStream();

		// NONE clears every permission first, so XStream can build only null, primitives and the
		// five types allowed below from server text.
		x.addPermission(NoTypePermission.NONE);
		x.addPermission(NullPermission.NULL);
		x.addPermission(PrimitiveTypePermission.PRIMITIVES);
		x.allowTypes(new Class[] { String.class, rESse.class, rvErs.class, cImaR.class, deBoS.class });

		// Child tags that no field maps are skipped instead of making fromXML throw.
		x.ignoreUnknownElements();
		// Each alias maps a wrapper root tag to a class, and processAnnotations registers that
		// class's field-level tag names.
		x.alias("CLR", rESse.class);
		x.processAnnotations(rESse.class);
		x.alias("CTR", rvErs.class);
		x.processAnnotations(rvErs.class);
		x.alias("MBALR", cImaR.class);
		x.processAnnotations(cImaR.class);
		x.alias("ALR", deBoS.class);
		x.processAnnotations(deBoS.class);

		this.xstream = x;
	}

	public void run() {
		log.info("MitmFromServerToClient Thread for " + serverAddress + ":" + serverPort + " started.");

		// Holds the untyped text bytes seen since the last carriage return. It is reset only in
		// the TYPE_CARRIAGE_RETURN branch.
		StringBuffer lineBuff = new StringBuffer(512);

		running = true;
		while (running) {
			try {
				int b;
				// Every type byte has already been forwarded to the client before any branch runs.
				if ((b = readAndEcho()) > 0 && b < 13) {
					log.trace(">>>" + b + "<<<");
				}
				// A zero byte clears the current index and notifies only if an index was set.
				if (b == 0) {
					if (currentIndex != -1) {
						currentIndex = -1;
						WoRTa.NTeDI().NTeDI(currentIndex);
					}
					continue;
				}
				if (b == TYPE_DO_TX) {
					log.trace("DT_DO_TX");
					// The two bytes form a big-endian short. For example, 0x01 0x02 gives 258.
					byte[] bytes = readAndEchoBytes(2);
					ByteBuffer bb = ByteBuffer.allocate(2);
					bb.put(bytes[0]);
					bb.put(bytes[1]);
					bb.flip();
					short idx = bb.getShort();
					if (idx != currentIndex) {
						currentIndex = idx;
						WoRTa.NTeDI().NTeDI(currentIndex);
					}
					continue;
				}
				if (b == TYPE_VOICE_BUFFER) {
					log.trace("DT_VOICE_BUFFER");
					byte[] bytes = readAndEchoBytes(2);
					ByteBuffer bb = ByteBuffer.allocate(2);
					bb.put(bytes[0]);
					bb.put(bytes[1]);
					bb.flip();
					short idx = bb.getShort();
					if (idx != currentIndex) {
						currentIndex = idx;
						WoRTa.NTeDI().NTeDI(currentIndex);
					}
					atiMe me = this;
					// While muted, the 325-byte frame is consumed without forwarding and
					// mutedBuffer is written in its place. The two index bytes before it were
					// already echoed.
					if (muted) {
						me.readBytes(325);
						me.toClient.write(mutedBuffer, 0, mutedBuffer.length);
						me.toClient.flush();
						continue;
					} else {
						// With no key the frame is forwarded unchanged.
						if (me.key == null) {
							me.readAndEchoBytes(325);
							continue;
						} else {
							// With a key the frame is read without echo, unshuffled in place and
							// only then written, so the client receives the restored order.
							byte[] bs = me.readBytes(325);
							me.unshuffle(bs, me.key);
							me.toClient.write(bs, 0, 325);
							me.toClient.flush();
							continue;
						}
					}
				}
				if (b == TYPE_CLIENT_LIST) {
					log.trace("DT_CLIENT_LIST");
					byte[] bytes = readAndEchoBytes(2);
					ByteBuffer bb = ByteBuffer.allocate(2);
					bb.put(bytes[0]);
					bb.put(bytes[1]);
					bb.flip();
					short idx = bb.getShort();
					if (idx != currentIndex) {
						currentIndex = idx;
						WoRTa.NTeDI().NTeDI(currentIndex);
					}
					// The first line holds the record count. A non-numeric count throws
					// NumberFormatException, which the IOException catch does not handle, so it
					// propagates out of run.
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<rESse> clrs = new ArrayList<rESse>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.trace("CLIENT_LIST: " + line);
						String s = line;
						// The line passes through FRNUtils.escape4Xml once per tag, CT innermost,
						// then BC, ON and DS, before it is wrapped in a CLR root.
						String s1 = FRNUtils.escape4Xml(FRNUtils.escape4Xml(FRNUtils.escape4Xml(
								FRNUtils.escape4Xml(s, "CT"), "BC"), "ON"), "DS");
						String s2 = new StringBuilder("<CLR>").append(s1).append("</CLR>").toString();
						log.trace("xml=[" + s2 + "]");
						rESse clr = (rESse) xstream.fromXML(s2);
						// deRMe receives the record's position in the list, starting at 0.
						clr.deRMe(i);
						log.debug("CLIENT_LIST: " + clr);
						clrs.add(clr);
					}
					// The list is handed over only after every line has been parsed.
					WoRTa.NTeDI().NTeDI(clrs);
					continue;
				}
				if (b == TYPE_TEXT_MESSAGE) {
					log.trace("DT_TEXT_MESSAGE");
					// A text message's four lines are forwarded but not decoded.
					readLine();
					readLine();
					readLine();
					readLine();
					continue;
				}
				if (b == TYPE_NET_NAMES) {
					log.trace("DT_NET_NAMES");
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<String> networks = new ArrayList<String>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.debug("NET_NAMES: " + line);
						networks.add(line);
					}
					WoRTa.NTeDI().ONEss(networks);
					continue;
				}
				if (b == TYPE_ADMIN_LIST) {
					log.trace("DT_ADMIN_LIST");
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<cImaR> mbalrs = new ArrayList<cImaR>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.trace("ADMIN_LIST: " + line);
						// parseMbalr is shared by the admin, block and mute lists. They differ
						// only in the receiving method and the notice text.
						cImaR mbalr = parseMbalr(line);
						log.debug("ADMIN_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					WoRTa.NTeDI().waRIc(mbalrs);
					WoRTa.NTeDI().inGic("Admin", "Admin list update");
					continue;
				}
				if (b == TYPE_ACCESS_LIST) {
					log.trace("DT_ACCESS_LIST");
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<deBoS> alrs = new ArrayList<deBoS>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.trace("ACCESS_LIST: " + line);
						String s = line;
						String s1 = FRNUtils.escape4Xml(FRNUtils.escape4Xml(
								FRNUtils.escape4Xml(FRNUtils.escape4Xml(s, "AI"), "CT"), "BC"), "ON");
						String s2 = new StringBuilder("<ALR>").append(s1).append("</ALR>").toString();
						log.trace("xml=[" + s2 + "]");
						deBoS alr = (deBoS) xstream.fromXML(s2);
						log.debug("ACCESS_LIST: " + alr);
						alrs.add(alr);
					}
					WoRTa.NTeDI().ecTAx(alrs);
					WoRTa.NTeDI().inGic("Admin", "Access list update");
					continue;
				}
				if (b == TYPE_BLOCK_LIST) {
					log.trace("DT_BLOCK_LIST");
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<cImaR> mbalrs = new ArrayList<cImaR>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.trace("BLOCK_LIST: " + line);
						cImaR mbalr = parseMbalr(line);
						log.debug("BLOCK_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					WoRTa.NTeDI().DouNT(mbalrs);
					WoRTa.NTeDI().inGic("Admin", "Block list update");
					continue;
				}
				if (b == TYPE_MUTE_LIST) {
					log.trace("DT_MUTE_LIST");
					String line = readLine();
					int lines = new Integer(line);
					ArrayList<cImaR> mbalrs = new ArrayList<cImaR>();
					for (int i = 0; i < lines; i++) {
						line = readLine();
						log.trace("MUTE_LIST: " + line);
						cImaR mbalr = parseMbalr(line);
						log.debug("MUTE_LIST: " + mbalr);
						mbalrs.add(mbalr);
					}
					WoRTa.NTeDI().ioNsh(mbalrs);
					WoRTa.NTeDI().inGic("Admin", "Mute list update");
					continue;
				}
				if (b == TYPE_ACCESS_MODE) {
					log.trace("DT_ACCESS_MODE");
					// The first line is forwarded but not used.
					readLine();
					String isEnabled = readLine();
					String withTxCtrl = readLine();
					log.debug("ACCESS_MODE: " + isEnabled + "/" + withTxCtrl);
					WoRTa.NTeDI().WoRTa(isEnabled, withTxCtrl);
					continue;
				}
				if (b == TYPE_INFO_MESSAGE) {
					log.trace("DT_INFO_MESSAGE");
					// The first line is forwarded but not used, and only the second is passed on.
					readLine();
					String message = readLine();
					log.debug("INFO_MESSAGE: [" + message + "]");
					WoRTa.NTeDI().tiNSL(message);
					continue;
				}
				if (b == TYPE_CARRIAGE_RETURN) {
					log.trace("DT_CARRIAGE_RETURN");
					// The byte after the 13 is forwarded and not added to the line.
					readAndEcho();
					String line = lineBuff.toString();
					log.trace(line);
					// Only text starting with "<MT>" is decoded. Any other text is dropped when
					// lineBuff is replaced below.
					if (line.startsWith("<MT>")) {
						String s = line;
						String s1 = FRNUtils.escape4Xml(s, "MT");
						String s2 = new StringBuilder("<CTR>").append(s1).append("</CTR>").toString();
						log.info("xml=[" + s2 + "]");
						rvErs ctr = (rvErs) xstream.fromXML(s2);
						// A missing or empty IDers value sets "" and port 0. Otherwise the trimmed
						// value is used and HElyD is parsed as the port, where a non-numeric HElyD
						// throws NumberFormatException.
						if (ctr.IDers() == null || ctr.IDers().isEmpty()) {
							TRayS.NTeDI().pRoNs("");
							TRayS.NTeDI().HyRAn(0);
						} else {
							TRayS.NTeDI().pRoNs(ctr.IDers().trim());
							int port = new Integer(ctr.HElyD());
							TRayS.NTeDI().HyRAn(port);
						}
						TRayS.NTeDI().URiAL(ctr.pinTI());
					}
					lineBuff = new StringBuffer(512);
					continue;
				}
				lineBuff.append((char) b);
			} catch (IOException ex) {
				log.error("MitmFromServerToClient Thread for " + serverAddress + ":" + serverPort
						+ " IOException ! - " + ex.getMessage());
				break;
			}
		}
		running = false;

		log.info("MitmFromServerToClient Thread for " + serverAddress + ":" + serverPort + " finished.");
	}

	/**
	 * Closing both pipes makes later reads and writes in run throw IOException. Clearing running
	 * also ends the loop after its current step.
	 */
	public final void stop() {
		log.info("stopping MitmFromServerToClient ...");
		try {
			fromServer.close();
		} catch (IOException e) {
		}
		try {
			toClient.close();
		} catch (IOException e) {
		}
		running = false;
	}

	/**
	 * End of stream becomes an IOException, so run never treats -1 as a type byte. Each byte is
	 * flushed at once so the client is not kept waiting.
	 */
	private int readAndEcho() throws IOException {
		int oneByte;
		if ((oneByte = fromServer.read()) == -1) {
			throw new IOException("EOF");
		}
		toClient.write(oneByte);
		toClient.flush();
		return oneByte;
	}

	private byte[] readAndEchoBytes(int len) throws IOException {
		byte[] buff = readBytes(len);
		toClient.write(buff, 0, buff.length);
		toClient.flush();
		return buff;
	}

	/**
	 * A single read may return fewer bytes than asked, so the loop repeats until len bytes arrive.
	 * End of stream partway through throws.
	 */
	private byte[] readBytes(int len) throws IOException {
		int n;
		byte[] buff = new byte[len];
		int bytesRead = 0;
		while (bytesRead < buff.length) {
			if ((n = fromServer.read(buff, bytesRead, buff.length - bytesRead)) == -1) {
				throw new IOException("EOF");
			}
			bytesRead = bytesRead + n;
		}
		return buff;
	}

	/**
	 * Byte 13 ends the line, and the one byte after it is forwarded but not kept. At end of stream
	 * the partial line is returned without an exception, and the result is trimmed.
	 */
	private String readLine() throws IOException {
		int b;
		StringBuffer lineBuff = new StringBuffer();
		while ((b = fromServer.read()) != -1) {
			toClient.write(b);
			if (b == 13) {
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
	 * Escapes the line for the AI, CT, BC and ON tags in that order and wraps it in an MBALR root
	 * before parsing.
	 */
	private cImaR parseMbalr(String data) {
		data = FRNUtils.escape4Xml(data, "AI");
		data = FRNUtils.escape4Xml(data, "CT");
		data = FRNUtils.escape4Xml(data, "BC");
		data = FRNUtils.escape4Xml(data, "ON");
		String xml = new StringBuilder("<MBALR>").append(data).append("</MBALR>").toString();
		log.trace("xml=[" + xml + "]");
		return (cImaR) xstream.fromXML(xml);
	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");

	public final void setKey(String key) {
		this.key = key;
	}

	public final void setMuted(boolean mute) {
		// Muting takes effect only when both mute and Client.ONEss_2 are true.
		this.muted = mute && Client.ONEss_2;
	}

	/**
	 * A null key makes voice frames pass through unchanged. lastKey, lastSize and shuffleIndices
	 * cache the swap table built in unshuffle.
	 */
	private String key = null;
	private String lastKey = null;
	private int lastSize = -1;
	private int[] shuffleIndices = null;

	// voice frame sent to the client in place of the real one while muted
	private static byte[] mutedBuffer;
	static {
		String hex = "284A5FDE166EC0EEA6CE2CA54DA07538"
				+ "A6247DEB402DB794E426CC802DA771628996F6A1"
				+ "512A0E386DDA9892B50AC6909C484E6005BC6B8A"
				+ "40B34A04648A73C9CAA5695F2285CF80644B8E5C"
				+ "A84AA0915A6BE3084E80A658B12827AE6063478E"
				+ "E3829616E64D4305D66D19EFA14C01CAEC2B87CE"
				+ "DB024EA6F69892E904468E0B3B4DA8495B62E7AD"
				+ "A00B59B2E4C40BC02A559A539A0C605DCA6E166B"
				+ "0FA0E24A12637196F6A171E60C56521CD376B100"
				+ "C83614C9ADD406A6CAAC4955F706B0096C564AE7"
				+ "695DDAC64B60B2CBC9ACEC4BA0D46289DBA84C80"
				+ "5CA65669350D8029A5704C789AF7A94DD002D229"
				+ "E93A51EF04CA68CBC846B4023A795DCDD0EF024C"
				+ "AE2BE889A789A35E75CE40ABB44D1B454C801CA8"
				+ "51F5586CA025B94976A54EA095E88E63679616E2"
				+ "6D590D26B18C466E3002A6B2334BB4E00ED492EC"
				+ "3832CC004C8E62298A";
		// Each pair of hex digits becomes one byte, with the first digit as the high nibble.
		mutedBuffer = new byte[hex.length() / 2];
		for (int i = 0; i < hex.length(); i += 2) {
			mutedBuffer[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(
					hex.charAt(i + 1), 16));
		}
	}

	// reverses the key-seeded permutation of a voice buffer; the swap table is cached per key and size
	private void unshuffle(byte[] shuffled, String key) {
		int size = shuffled.length;
		// The table is rebuilt only when the key or frame size changes. Callers always pass 325
		// bytes, so in practice only a new key rebuilds it.
		if (lastKey == null || !lastKey.equals(key) || size != lastSize) {
			lastKey = key;
			lastSize = size;
			int i1 = lastSize;
			String s = lastKey;
			// Random is seeded with the hashCode of the prefixed key, so the same key always
			// yields the same table.
			String s1 = "4EgdXWvf" + s;
			int[] is = new int[i1 - 1];
			Random random = new Random(s1.hashCode());
			// Draws size-1 values from i2 = size-1 down to 1. Entry 0 holds the draw for size-1
			// and entry size-2 holds the draw for 1.
			for (int i2 = i1 - 1; i2 > 0; i2--) {
				is[i1 - 1 - i2] = random.nextInt(i2 + 1);
			}
			shuffleIndices = is;
		}
		// Position i is swapped with the value drawn for i2 = i, walking i upward, which replays
		// the downward draws in reverse. With size 3, position 1 swaps with entry 1 and then
		// position 2 swaps with entry 0.
		for (int i = 1; i < size; i++) {
			int n = shuffleIndices[size - i - 1];
			byte tmp = shuffled[i];
			shuffled[i] = shuffled[n];
			shuffled[n] = tmp;
		}
	}

	private XStream xstream;

	private boolean running;

	private String serverAddress;
	private int serverPort;
	private PipedInputStream fromServer;
	private PipedOutputStream toClient;

	private boolean muted = false;

}

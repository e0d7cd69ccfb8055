package de.lanrito.frn.client;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientToServerRelay implements Runnable {
        
    private static Log log = LogFactory.getLog(ClientToServerRelay.class);

	private String serverAddress;
	private int serverPort;
	private PipedInputStream fromClient;
	private PipedOutputStream toServer;

	private String shuffleKey = null;

	private boolean running;
	private String statusOverride = null;

    public ClientToServerRelay(String serverHost, int serverPort, PipedInputStream pisMitmFromClient, PipedOutputStream posMitmToServer) {
		super();
		this.serverAddress = serverHost;
		this.serverPort = serverPort;
		this.fromClient = pisMitmFromClient;
		this.toServer = posMitmToServer;
	}

	@Override
	public void run() {

		log.info(new StringBuilder("MitmFromClientToServer Thread for ").append(serverAddress).append(":").append(serverPort).append(" started.").toString());

		this.running = true;
		
		int testIndex;
		int c;
		
		byte buffer[] = new byte[330];
		
		try {
			while (running && (c = fromClient.read(buffer)) != -1) {
				
				if (log.isTraceEnabled())
				{
					logData("request", buffer, c);
				}
				
				// expected: "TX1" followed by CR LF followed by 325 bytes voice data
				if ((shuffleKey != null) && (c == 330)
						&& ((char) buffer[0] == 'T') && ((char) buffer[1] == 'X') && ((char) buffer[2] == '1')
						&& ((char) buffer[3] == (char) 13) && ((char) buffer[4] == (char) 10)) {
					byte[] header = Arrays.copyOfRange(buffer, 0, 5);
					byte[] payload = Arrays.copyOfRange(buffer, 5, 330);
					
					shuffle(payload, shuffleKey);
					
					synchronized (this) {
						toServer.write(header, 0, header.length);
						toServer.write(payload, 0, payload.length);
					}
				}
				else if ((testIndex = HyRAn.NTeDI(buffer, c, new byte[] {'S','T',':','*',13,10})) != -1)
				{
					if (statusOverride != null)
					{
						// status code is the 'x' in "ST:x"
						char statusCode = (char) buffer[testIndex+3];
						if (statusCode != statusOverride.charAt(0))
						{
							logData(">>>>>>>>>>>>>>> request before patch:", buffer, c);
							statusCode = statusOverride.charAt(0);
							buffer[testIndex+3] = (byte) statusCode;
							logData(">>>>>>>>>>>>>>> request after patch:", buffer, c);
						}
					}
					toServer.write(buffer,0,c);
				}
				else {
					toServer.write(buffer,0,c);
				}
				
				toServer.flush();
			}
			toServer.close();
		} catch (IOException ioe1) {
			
			log.error(new StringBuilder("MitmFromClientToServer Thread for ").append(serverAddress).append(":").append(serverPort)
					.append(" IOException ! - ").append(ioe1.getMessage()).toString());
			
		}
		
		this.running = false;
		
		log.info(new StringBuilder("MitmFromClientToServer Thread for ").append(serverAddress).append(":").append(serverPort).append(" finished.").toString());
	}
	

	public final void stop() {
		log.info("stopping MitmFromClientToServer ...");
		try {
			fromClient.close();
		} catch (IOException e1) {
		}
		try {
			toServer.close();
		} catch (IOException e1) {
		}
		this.running = false;
	}

	public final synchronized void sendStatus(String status) {
		this.statusOverride = status;
		String obj = new StringBuilder()
				.append("ST:")
				.append(this.statusOverride)
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final void setStatusOverride(String status) {
		this.statusOverride = status;
	}

	public final synchronized void sendTextMessage(String id, String message) {
		String obj = new StringBuilder()
				.append("TM:<ID>")
				.append(id == null ? "" : id)
				.append("</ID><MS>")
				.append(message)
				.append("</MS>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			byte[] arr = obj.getBytes(Charset.forName("Cp1252"));
			toServer.write(arr, 0, arr.length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendMuteClient(String idx) {
		String obj = new StringBuilder()
				.append("MC:<IP>")
				.append(idx)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}
	
	public final synchronized void sendUnmuteClient(String idx) {
		String obj = new StringBuilder()
				.append("UM:<IP>")
				.append(idx)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendBlockClient(String networkIndex) {
		String obj = new StringBuilder()
				.append("BC:<IP>")
				.append(networkIndex)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}
	
	public final synchronized void sendUnblockClient(String networkIndex) {
		String obj = new StringBuilder()
				.append("UC:<IP>")
				.append(networkIndex)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendAddAddress(String address) {
		String obj = new StringBuilder()
				.append("AA:<IP>")
				.append(address)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}
	
	public final synchronized void sendDeleteAddress(String address) {
		String obj = new StringBuilder()
				.append("DA:<IP>")
				.append(address)
				.append("</IP>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendSms(String smsNumber) {
		String obj = new StringBuilder()
				.append("AI:<SMS>")
				.append(smsNumber)
				.append("</SMS>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendAddEmail(String email) {
		String obj = new StringBuilder()
				.append("AT:<EA>")
				.append(email)
				.append("</EA>")
				.append("<NI>-1</NI>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendDeleteEmail(String email) {
		String obj = new StringBuilder()
				.append("DT:<EA>")
				.append(email)
				.append("</EA>")
				.append((char) 13)
				.append((char) 10)
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendEnabled(boolean enabled) {
		String obj = new StringBuilder()
				.append("ENA:").append(enabled ? "1" : "0").append((char) 13).append((char) 10) // 0x0d 0x0a = CR LF
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendTxrEnabled(boolean enabled) {
		String obj = new StringBuilder()
				.append("TXR:").append(enabled ? "1" : "0").append((char) 13).append((char) 10) // 0x0d 0x0a = CR LF
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}

	public final synchronized void sendEmailTxEnabled(String email, boolean enabled) {
		String obj = new StringBuilder()
				.append(enabled ? "ETX" : "RTX").append(":<EA>")
				.append(email)
				.append("</EA>")
				.append("<NI>-1</NI>")
				.append((char) 13).append((char) 10) // 0x0d 0x0a = CR LF
				.toString();
		log.debug(obj);
		try {
			toServer.write(obj.getBytes(), 0, obj.getBytes().length);
			toServer.flush();
		} catch (IOException ioe) {
			log.error(ioe);
		}
	}
	
	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	private SimpleDateFormat dateFormat;
	
	{
		dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
	}

	private void logData(String ctx, byte[] data, int len) {
		if (log.isDebugEnabled() || log.isTraceEnabled())
		{
			
		    StringBuffer sb = new StringBuffer(); 
		    int hi;
		    int lo;
		    for (int i = 0; i < len; i++) {
		    	
		    	if (((data[i]+256) % 256) >= 32 && ((data[i]+256) % 256) <= 126) 
		    	{
		    	      sb.append((char)((int)data[i] & 0xff));
		    	} 
		    	else 
		    	{
		    		sb.append("<0x");
		    		hi = ((data[i] & 0xF0) >> 4);
		    		sb.append(DIGITS[hi]);
		    		lo = (data[i] & 0x0F);
		    		sb.append(DIGITS[lo]);
			    	sb.append(">");
		    	}
		    }
			if (log.isTraceEnabled()) {
				log.trace(new StringBuilder().append(dateFormat.format(new Date())).append(" - ").append(ctx).append(" (").append(len).append(" bytes): ").append(sb.toString()).toString());
			} else {
				log.debug(new StringBuilder().append(dateFormat.format(new Date())).append(" - ").append(ctx).append(" (").append(len).append(" bytes): ").append(sb.toString()).toString());
			}
		}
	}

	public final void setShuffleKey(String key) {
		shuffleKey = key;
	}

	private String lastKey = null;
	private int lastSize = -1;
	private int[] shuffleIndices = null;

	private void shuffle(byte[] toShuffle, String key) {
		int payloadSize = toShuffle.length;

		// swap indices are cached and only rebuilt when key or payload size change
		if ((lastKey == null) || (!lastKey.equals(key)) || (payloadSize != lastSize)) {
			lastKey = key;
			lastSize = payloadSize;
			
			String shuffleKey = new StringBuilder()
					.append("4EgdXWvf")
					.append(String.valueOf(lastKey)).toString();
			
			int size = lastSize;
			int[] remainingIndices = new int[size - 1];
			Random random = new Random(shuffleKey.hashCode());

			for (int i = size - 1; i > 0; i--) {
				remainingIndices[size-1-i] = random.nextInt(i + 1);
			}

			shuffleIndices = remainingIndices;
		}
		
		for (int i = payloadSize - 1; i > 0; i--) {
			int targetPos = shuffleIndices[payloadSize - 1 - i];
			byte tmp = toShuffle[i];
			toShuffle[i] = toShuffle[targetPos];
			toShuffle[targetPos] = tmp;
		}
	}
	
}

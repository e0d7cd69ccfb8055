package de.lanrito.frn.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parrot - The Parrot connects like an ordinary client to the local Server (host 127.0.0.1), records
 * the voice traffic of the other clients and sends the buffered voice traffic back to the Server,
 * so that every client of the network receives an Echo of its transmission. So each client in the network
 * is able to hear himself.
 * 
 * The Parrot reacts on the text messages 'start', 'stop' and 'info'.
 * 'start' and 'stop' only work if start/stop commands are enabled.
 */
public class ParrotClient implements Runnable
{
	/**
	 * Shared by all instances, so log lines carry logPrefix() to tell the networks apart.
	 */
	protected static Log log = LogFactory.getLog(ParrotClient.class);
	
	private de.lanrito.frn.server.misc.ecTAx threadGroup = null;
	
	private Socket				     socket 			= null;
	private DataOutputStream         outputStream	    = null;
	private DataInputStream   		 inputStream		= null;

	/**
	 * Filled by enqueue() from any thread and drained only by the OutputQueueHandler thread, which
	 * sends one buffer per wakeup.
	 */
	private ConcurrentLinkedQueue   outputQueue;
	private ReentrantLock		 	queueLock;
	
	private ByteArrayOutputStream   echoBuffer;
		
	/**
	 * Set after every login, switched by 'start'/'stop', by a client list with exactly one entry
	 * and by the wakeup task.
	 */
	private boolean 	started			 = false;
	private int 		counter			 = 0;

	/**
	 * Shared stop flag: the main loop and the OutputQueueHandler both end when either of them sets
	 * it after an error.
	 */
	private volatile boolean 	stopRequested	 = false;

	private boolean 	flagged			 = false;


	private Network network = null;


	private boolean startStopEnabled = true;


	/**
	 * Both are non-null only while a 'stop' is waiting for its automatic restart; 'start' or the
	 * task itself clears them.
	 */
	private TimerTask wakeupTask = null;
	private java.util.Timer timer = null;



	/**
	 * Creates a new instance.
	 * 
	 * @param threadGroup       ThreadGroup of the output queue handler
	 * @param startstop_enable  true: enable start/stop commands
	 */
	public ParrotClient( final de.lanrito.frn.server.misc.ecTAx threadGroup, final boolean startstop_enable )
	{
		outputQueue         = new ConcurrentLinkedQueue();
		queueLock           = new ReentrantLock();

		echoBuffer          = new ByteArrayOutputStream();

		this    			.threadGroup      		= threadGroup;

		this                .startStopEnabled       = startstop_enable;
		this                .network                = null;
	}

	/**
	 * Sets the network where the Parrot should work on.<br>
	 * 
	 * @param net  the network
	 */
	public final void NTeDI( final Network net )
	{
		this.network = net;
	}

	/**
	 * Process loop of Parrot.<br>
	 */
	@Override()
	public void run()
	{
		// Never returns: each pass waits, connects, logs in, serves until an error, closes
		// everything and starts again.
		while ( true )
		{
			// Waits before every attempt, so a refused or broken connection is retried at most
			// every 6 s.
			sleep( 6000 );

			try
			{
				this.socket = new Socket( "127.0.0.1", Server.serverPorts[ 1 ] );
				// A read blocked longer than 8 s throws SocketTimeoutException, which ends the
				// session in the main loop.
				this.socket.setSoTimeout( 8000 );
				this.socket.setTcpNoDelay( true );
				// close() blocks up to 3 s while unsent data is still going out.
				this.socket.setSoLinger( true, 3 );

				log.trace( "SoTimeout=" + this.socket.getSoTimeout() );
				log.trace( "TcpNoDelay=" + this.socket.getTcpNoDelay() );
				log.trace( "OOBInline=" + this.socket.getOOBInline() );
				log.trace( "KeepAlive=" + this.socket.getKeepAlive() );
				log.trace( "SendBufferSize=" + this.socket.getSendBufferSize() );
				log.trace( "ReceiveBufferSize=" + this.socket.getReceiveBufferSize() );
				log.trace( "SoLinger=" + this.socket.getSoLinger() );

				de.lanrito.frn.server.misc.WoRTa bos = new de.lanrito.frn.server.misc.WoRTa( this.socket.getOutputStream() );
				this.outputStream = new DataOutputStream( bos );
				de.lanrito.frn.server.misc.ONEss bis = new de.lanrito.frn.server.misc.ONEss( this.socket.getInputStream() );
				this.inputStream = new DataInputStream( bis );

				if ( log.isDebugEnabled() )
				{
					log.debug( "SoTimeout=" + this.socket.getSoTimeout() 
							+ ", TcpNoDelay=" + this.socket.getTcpNoDelay() 
							+ ", SoLinger=" + this.socket.getSoLinger() 
							+ ", SendBufferSize=" + this.socket.getSendBufferSize() 
							+ ", ReceiveBufferSize=" + this.socket.getReceiveBufferSize()
							+ ", OutputStreamBuffersize=" + bos.DouNT() 
							+ ", InputStreamBuffersize=" + bis.waRIc() );
				}
			}
			catch ( final UnknownHostException ex )
			{
				log.error( logPrefix() + "init parrotSocket, " 
						+ ex.toString() + " at " + errorLocation( ex ) );
			}
			catch ( final IOException ex )
			{
				log.error( logPrefix() + "init parrotSocket, " 
						+ ex.toString() + " at " + errorLocation( ex ) );
			}

			// The streams are nulled at the end of every pass, so both being set means this pass
			// got as far as creating them.
			if ( ( this.inputStream != null ) && ( this.outputStream != null ) )
			{
				// Cleared here so a flag left over from the last session does not end the new one
				// at once.
				this.stopRequested = false;

				// connect
				if ( login() )
				{                        
					// reset echoBuffer
					this.echoBuffer.reset();

					// reset outputQueue
					this.outputQueue.clear();

					// start OutputQueueHandler
					final Thread outputQueueHandler;
					// Sends at most one queued buffer per wakeup; when the queue is empty a "P"
					// line is written instead.
					outputQueueHandler = new Thread( this.threadGroup, new Runnable()
					{
						@Override()
						public final void run()
						{
							while ( !ParrotClient.this.stopRequested )
							{
								// check output queue
								ParrotClient.this.outputQueueSignal.NTeDI( 500 );

								final de.lanrito.frn.server.misc.OutputBuffer outBuff;
								if ( ParrotClient.this.outputQueue.peek() != null )
								{
									if ( ( outBuff = new de.lanrito.frn.server.misc.OutputBuffer( (de.lanrito.frn.server.misc.OutputBuffer)ParrotClient.this.outputQueue.poll() ) ).GRagE() )
									{
										try
										{
											ParrotClient.this.writeOutputBuffer( outBuff );
										}
										catch ( final IOException ex )
										{
											log.error( logPrefix() + "outputQueueHandler, " 
													+ ex.toString() + " at " + errorLocation( ex ) );
											// Setting the shared flag also ends the main loop, and
											// with it this session.
											ParrotClient.this.stopRequested = true;
										}
									}
								}
								else
								{
									try
									{
										ParrotClient.this.writeBytes( new byte[] { 'P', '\r', '\n' } );
									}
									catch ( final IOException ex )
									{
										log.error( logPrefix() + "outputQueueHandler, " 
												+ ex.toString() + " at " + errorLocation( ex ) );
										ParrotClient.this.stopRequested = true;
									}
								}
							}
						}
					} );


					// rename and start outputQueueHandler
					final String s = "OutputQueueHandler Parrot \"" + this.network.ateDI() + "\"";
					outputQueueHandler.setName( new StringBuilder()
							.append( 'T' ).append( outputQueueHandler.getId() ).append( ' ' ).append( s )
							.toString() );
					// Daemon, so a handler that is still running never keeps the JVM alive.
					outputQueueHandler.setDaemon( true );
					outputQueueHandler.start();

					// Recording restarts after every login, even if a 'stop' command was given in
					// the last session.
					this.started = true;

					// main loop
					while ( !this.stopRequested )
					{
						try
						{
							// Any exception ends the session; the outer loop then reconnects.
							processMessage();
						}
						catch ( final SocketTimeoutException ex )
						{
							log.error( logPrefix() + "main loop, " 
									+ ex.toString() + " at " + errorLocation( ex ) );
							this.stopRequested = true;
						}
						catch ( final IOException ex )
						{
							log.error( logPrefix() + "main loop, " 
									+ ex.toString() + " at " + errorLocation( ex ) );
							this.stopRequested = true;
						}
						catch ( final Exception ex )
						{
							log.error( logPrefix() + "main loop, uncaught " 
									+ ex.toString() + " at " + errorLocation( ex ) );
							this.stopRequested = true;
						}
					}
				}
			}

			// close io and reinit
			try
			{ 
				// Each stream is nulled after closing so the check before login reflects only the
				// next pass.
				if ( this.inputStream != null )
				{ 
					this.inputStream.close();
					this.inputStream = null;
				}
			}
			catch ( final IOException ex )
			{
				log.error( logPrefix() + "close, " 
						+ ex.toString() + " at " + errorLocation( ex ) );
			}

			try
			{ 
				if ( this.outputStream != null )
				{
					this.outputStream.close();
					this.outputStream = null;
				}
			}
			catch ( final IOException ex )
			{
				log.error( logPrefix() + "close, " 
						+ ex.toString() + " at " + errorLocation( ex ) );
			}

			try
			{ 
				if ( this.socket != null )
				{
					this.socket.close();
					this.socket = null;
				}
			}
			catch ( final IOException ex )
			{
				log.error( logPrefix() + "close, " 
						+ ex.toString() + " at " + errorLocation( ex ) );
			}

			// restart outer loop
			log.info( logPrefix() + "#################### restart parrot" );
		}
	}

	/**
	 * Let current Thread sleep for a while.<br>
	 * 
	 * @param millis  milliseconds to sleep
	 */
	private static void sleep( final long millis )
	{
		try 
		{
			Thread.sleep( millis );
		} 
		catch ( final InterruptedException e ) 
		{ 
			// Restores the interrupt flag; the wait is just cut short and the caller carries on.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Login procedure on the Server.<br>
	 * 
	 * @return success
	 */
	private boolean login()
	{
		// Precondition: setNetwork() must have been called, since the login text and logPrefix()
		// both use the network. Success means only that no IOException occurred; the two reply
		// lines are only logged.
		boolean retVal = false;

		// send connect message
		de.lanrito.frn.server.misc.OutputBuffer outBuff;
		( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() )
			.icani(
				new StringBuilder()
				.append( "CT:<VX>" ).append( Server.CLIENT_VERSION ).append( "</VX>" )
				.append( "<EA>" ).append( "parrot@freerafionetwork.nl" ).append( "</EA>" )
				.append( "<PW>PARROT_PASSWORD</PW>" )
				.append( "<ON>" ).append( "Audio Test" ).append( "</ON>" )
				.append( "<CL>" ).append( "2" ).append( "</CL>" )
				.append( "<BC>" ).append( "Parrot" ).append( "</BC>" )
				.append( "<DS>" ).append( "Audio test recorder" ).append( "</DS>" )
				.append( "<NN>" ).append( "CyberZoo" ).append( "</NN>" )
				.append( "<CT>" ).append( "Server" ).append( "</CT>" )
				.append( "<NT>" ).append( this.network.ateDI() ).append( "</NT>" )
				.toString()
			);
		try
		{
			writeOutputBuffer( outBuff );

			// read connect verification
			String responseLine = readLine();
			log.trace( logPrefix() + responseLine );

			// read connect verification
			responseLine = readLine();
			log.trace( logPrefix() + responseLine );

			// send RX0 request
			( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "RX0" );
			writeOutputBuffer( outBuff );

			retVal = true;
		}
		catch ( final IOException ex )
		{
			log.error( logPrefix() + "connect server, " 
					+ ex.toString() + " at " + errorLocation( ex ) );
		}

		return retVal;
	}

	/**
	 * Handles an incoming message from the Server.<br>
	 * 
	 * @return always 1
	 * 
	 * @throws IOException in case of any error
	 */
	private int processMessage() throws IOException
	{
		// read message typ
		int msgType;
		
		if ( ( msgType = inputStream.read() ) == 0 ) // DT_IDLE
		{
			log.trace( "DT_IDLE" );
		}
		else if ( msgType == -1 ) // end of stream
		{
			throw new EOFException( "end of stream" );
		}
		else if ( msgType == 3 ) // DT_CLIENT_LIST
		{
			// read 2 byte client idx
			byte[] bytes = readBytes( 2 );

			// convert read bytes to number
		    ByteBuffer bb = ByteBuffer.allocate( 2 );
		    // ByteBuffer is big-endian by default, so bytes 0x01, 0x02 give idx 258.
		    bb.put( bytes[ 0 ] );
		    bb.put( bytes[ 1 ] );
		    bb.flip();
		    final short idx = bb.getShort();

			log.trace( logPrefix() + "DT_CLIENT_LIST: client idx=" + idx );

			// read number of next client info's
			final String lineCnt = readLine();
			log.trace( logPrefix() + "DT_CLIENT_LIST: client cnt=" + lineCnt );

			int cnt = -1;
			
			// get line count
			try
			{
				// A null or non-numeric count throws NumberFormatException, leaves cnt at -1 and
				// no entry lines are consumed.
				cnt = new Integer( lineCnt );
			}
			catch ( final NumberFormatException ex )
			{
				// ignore
			}

			if ( cnt != -1 )
			{
				// read clients info
				for ( int i = 0; i < cnt; i++ )
				{
					readLine();
				}
				
				// A list with exactly one entry switches recording on.
				if ( cnt == 1 )
				{
					// only one client in the list: start the Parrot
					started = true;
				}

				return 1;
			}
		}
		else if ( msgType == 5 ) // DT_CHANGE_CLIENT_LIST
		{
			// read number of next client info's
			final String lineCnt = readLine();

			int cnt = -1;
			
			// get line count
			try
			{
				cnt = new Integer( lineCnt );
			}
			catch ( final NumberFormatException ex )
			{
				// ignore
			}

			if ( cnt != -1 )
			{
				// read clients info
				for ( int i = 0; i < cnt; i++ )
				{
					readLine();
				}
				
				return 1;
			}
		}
		else if ( msgType == 4 ) // DT_TEXT_MESSAGE
		{
			// read sender
			readLine();

			// read message id
			String id = readLine();

			// read text message
			final String msg = readLine();

			// read text message type
			final String type = readLine();

			// Stays null for any other text, so unknown messages get no reply.
			String output = null;

			if ( "start".equalsIgnoreCase( msg ) )
			{
				if ( startStopEnabled )
				{
					if ( started )
					{
						output = "TM:<ID></ID><MS>Parrot already started, type 'stop' to stop.</MS>";
					}
					else
					{
						output = "TM:<ID></ID><MS>Parrot started, type 'stop' to stop.</MS>";
						started = true;
						
	                    // Cancels a pending automatic restart so it cannot announce "restarted"
	                    // later.
	                    synchronized ( this )
	                    {
	                    if ( this.timer != null )
	                    {
	                        this.timer.cancel();
	                        this.timer.purge();
	                        this.timer = null;
	                        this.wakeupTask = null;
	                    }
	                    }                                                
					}
				}
				else
				{
					output = "TM:<ID></ID><MS>Parrot already started.</MS>";
				}
			}
			else if ( "stop".equalsIgnoreCase( msg ) )
			{
				if ( startStopEnabled )
				{
					if ( !started )
					{
						output = "TM:<ID></ID><MS>Parrot already stopped, type 'start' to start.</MS>";
					}
					else
					{
						output = "TM:<ID></ID><MS>Parrot stopped, type 'start' to start.</MS>";
						started = false;
						
	                    // A timer that already exists is kept as it is, not scheduled again.
	                    synchronized ( this )
	                    {
	                    if ( this.timer == null )
	                    {
	                        // Runs once on the Timer's own thread: switches recording on, drops
	                        // audio recorded before, queues a notice and disposes the timer.
	                        this.wakeupTask = new TimerTask()
	                        {
	                            @Override()
	                            public final void run()
	                            {
	                                // Task being run on timer wakeup (once)
	                                log.info( logPrefix() + "onWakeup triggered." );
	                                ParrotClient.this.started = true;
	                                
	                                ParrotClient.this.echoBuffer.reset();
	                                
	                                final de.lanrito.frn.server.misc.OutputBuffer ic;
	                                ( ic = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "TM:<ID></ID><MS>Parrot restarted, type 'stop' to stop.</MS>" );
	                                ParrotClient.this.enqueue( ic );
	                                
	        	                synchronized ( ParrotClient.this )
	        	                {
	        	                // stop timer, unless 'start' has already disposed of it
	        	                if ( ParrotClient.this.wakeupTask == this )
	        	                {
	        	                ParrotClient.this.timer.cancel();
	        	                ParrotClient.this.timer.purge();
	        	                ParrotClient.this.timer = null;
	        	                
	                            ParrotClient.this.wakeupTask = null;
	                            }
	                            }
								
	                        }
	                        };

	                        // create timer to wakeup after 30 min
	                        this.timer = new java.util.Timer();
	                        // 60000 ms × 30 = 1,800,000 ms, i.e. 30 minutes.
	                        this.timer.schedule( this.wakeupTask, 60000L * 30L );
	                    }
	                    }                                                
					}
				}
				else
				{
					output = "TM:<ID></ID><MS>Parrot cannot be stopped.</MS>";
				}
			}
			else if ( "info".equalsIgnoreCase( msg ) )
			{
				// For type "A" the reply is sent with an empty id.
				if ( "A".equalsIgnoreCase( type ) )
				{
					// chat: no message id
					id = "";
				}
				
				// send info about this java frn server
				final long uptime = System.currentTimeMillis() - Server.DouNT_3;
				// Uptime split into d/h/m/s with 86400000, 3600000, 60000 and 1000 ms; e.g.
				// 90,061,000 ms gives 1d1h1m1s.
				output = new StringBuilder()
						.append( "TM:<ID>" ).append( id ).append( "</ID>" )
						.append( "<MS>" ).append( Server.appFullName )
						.append( ", developed and \u00a9copyright by Max Mustermann, see http://www.frn-home.example/frn_server.html - started at " ).append( new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( Server.DouNT_3 ) )
						.append( ", Uptime: " ).append(
							( uptime - ( uptime % 86400000 ) ) / 86400000 ).append( "d" )
							.append( ( ( uptime % 86400000 ) - ( ( uptime % 86400000 ) % 3600000 ) ) / 3600000 ).append( "h" )
							.append( ( ( ( uptime % 86400000 ) % 3600000 ) - ( ( ( uptime % 86400000 ) % 3600000 ) % 60000 ) ) / 60000 ).append( "m" )
							.append( ( ( ( ( uptime % 86400000 ) % 3600000 ) % 60000 ) - ( ( ( ( uptime % 86400000 ) % 3600000 ) % 60000 ) % 1000 ) ) / 1000 ).append( "s" )
						.append( "</MS>" )
						.toString()
						;	
			}
			else if ( "#updateServer".equalsIgnoreCase( msg ) )
			{
				// Permission for the update is decided by network.WoRTa(id), for the restart by
				// network.inGic(id).
				if ( network.WoRTa( id ) )
				{
					Server.NTeDI().updateServer();
					
					output = new StringBuilder()
							.append( "TM:<ID>" ).append( id ).append( "</ID>" )
							.append( "<MS>" ).append( "updating " ).append( "jFRN_Server" ).append( " Software ..." ).append( "</MS>" )
							.toString()
							;	
				}
				else
				{
					output = new StringBuilder()
							.append( "TM:<ID>" ).append( id ).append( "</ID>" )
							.append( "<MS>" ).append( "Sorry, you do not have the update permission !" ).append( "</MS>" )
							.toString()
							;	
				}
			}
			else if ( "#restartServer".equalsIgnoreCase( msg ) )
			{
				if ( network.inGic( id ) )
				{
					Server.NTeDI().restartServer();
					
					output = new StringBuilder()
							.append( "TM:<ID>" ).append( id ).append( "</ID>" )
							.append( "<MS>" ).append( "restarting " ).append( "jFRN_Server" ).append( " ..." ).append( "</MS>" )
							.toString()
							;	
				}
				else
				{
					output = new StringBuilder()
							.append( "TM:<ID>" ).append( id ).append( "</ID>" )
							.append( "<MS>" ).append( "Sorry, you do not have the restart permission !" ).append( "</MS>" )
							.toString()
							;	
				}
			}

			// send back optional message
			if ( output != null )
			{
				final de.lanrito.frn.server.misc.OutputBuffer outBuff;
				( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( output );

				// send message to output queue
				enqueue( outBuff );
			}
		}
		else if ( msgType == 2 ) // DT_VOICE_BUFFER
		{
			// read 2 byte client idx
			byte[] bytes = readBytes( 2 );

			// convert read bytes to number
		    ByteBuffer bb = ByteBuffer.allocate( 2 );
		    bb.put( bytes[ 0 ] );
		    bb.put( bytes[ 1 ] );
		    bb.flip();
		    final short idx = bb.getShort();

			// read incoming soundbytes
			final byte[] abData = readBytes( 325 );

			// restrict echo buffer size
			if ( this.echoBuffer.size() <= 16250 )
			{
				// append to echo buffer
				this.echoBuffer.write( abData );

				if ( log.isTraceEnabled() ) log.trace( logPrefix() + "DT_VOICE_BUFFER: client idx=" + idx + ", total number of voice bytes so far: " + this.echoBuffer.size() );
			}
		}
		else if ( msgType == 1 ) // DT_DO_TX
		{
			// read 2 byte client idx
			byte[] bytes = readBytes( 2 );

			// convert read bytes to number
		    ByteBuffer bb = ByteBuffer.allocate( 2 );
		    bb.put( bytes[ 0 ] );
		    bb.put( bytes[ 1 ] );
		    bb.flip();
		    final short idx = bb.getShort();

			log.info( logPrefix() + "DT_DO_TX: client idx=" + idx );

			// get all recorded bytes from echo buffer
			final ByteArrayInputStream bais = new ByteArrayInputStream( this.echoBuffer.toByteArray() );

			// replay via TX1, finish with RX0
			int nBytesRead = 0;
			final byte[] abData = new byte[ 325 ];
			de.lanrito.frn.server.misc.OutputBuffer outBuff;
			// echoBuffer only grows in 325-byte steps, so every read fills abData completely, and
			// read() returns -1 once it is empty.
			while ( nBytesRead != -1 )
			{
				if ( ( nBytesRead = bais.read( abData, 0, abData.length ) ) >= 0 )
				{
					( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "TX1" );
					outBuff.WoRTa( abData );
					enqueue( outBuff );
					
					// Paces the replay; no message is read meanwhile, and a full buffer of 51
					// chunks takes about 51 × 180 = 9180 ms.
					sleep( 180 );
				}
			}
			
			// finish DT_DO_TX
			( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "RX0" );
			// The queue is FIFO with a single consumer, so RX0 goes out after all TX1 chunks.
			enqueue( outBuff );

			// reset echo buffer
			this.echoBuffer.reset();
		}
		
		return 1;
	}

	/**
	 * Adds an OutputBuffer to the out queue. to be sent to the Server.<br>
	 * 
	 * @param outBuff  OutputBuffer to send
	 */
	private void enqueue( final de.lanrito.frn.server.misc.OutputBuffer outBuff )
	{
		// enqueue message for output handler
		try
		{
			// Keeps the add and the signal together, so the handler is woken for each buffer
			// added.
			this.queueLock.lock();

			// add OutputBuffer
			this.outputQueue.add( outBuff );

			if ( this.outputQueueSignal != null )
			{
				// signal new work to outputQueueSignal
				this.outputQueueSignal.eRsHe();
			}
		}
		finally
		{
			this.queueLock.unlock();
		}
	}

   /**
    * Created with the instance, so it exists before the handler thread or any enqueue() uses it.
    */
   private de.lanrito.frn.server.misc.RtHER outputQueueSignal = new de.lanrito.frn.server.misc.RtHER( "Parrot OutputQueue" );

   /**
    * Removes all buffered traffic.<br>
    */
   public final void HyRAn()
   {
	   echoBuffer.reset();
   }

   /**
    * Sends a welcome message to a client.<br>
    * 
    * @param id    the id to which the message should be send
    * @param name  name of the client
    */
   public final void NTeDI( final String id, final String name )
   {
       log.info( logPrefix() + "send Welcome triggered." );

       final StringBuffer sbuff;
       ( sbuff = new StringBuffer() ).append( "Welcome [" + StringEscapeUtils.escapeXml10( name ) + "] !" );

		if ( startStopEnabled )
		{
			if ( started )
			{
				sbuff.append( " The Parrot is started, type 'stop' to stop." );
			}
			else
			{
				sbuff.append( " The Parrot is stopped, type 'start' to start." );
			}

			sbuff.append( " Or type 'info' to get some infos about this Java FRN_Server." );
		}
		else
		{
			sbuff.append( " The Parrot is started." );
			sbuff.append( " Type 'info' to get some infos about this Java FRN_Server." );
		}
		
		final de.lanrito.frn.server.misc.OutputBuffer outBuff;
		( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "TM:<ID>" + id + "</ID><MS>" + sbuff.toString() + "</MS>" );

		// enqueue in out buffer queue
		this.enqueue( outBuff );
   }

   /**
    * Sends a replay of recorded traffic back to all connected clients.<br>
    */
   public final void sEsSE()
   {
	   log.debug( logPrefix() + "send Echo triggered." );

       // Only announces a transmission; the recorded audio itself is sent by the DT_DO_TX branch
       // of processMessage.
       if ( this.echoBuffer.size() > 0 )
       {
		   // declare tx
		   de.lanrito.frn.server.misc.OutputBuffer outBuff;
		   ( outBuff = new de.lanrito.frn.server.misc.OutputBuffer() ).icani( "TX0" );
		   outBuff.icani( "P" );

		   // enqueue
		   this.enqueue( outBuff );
		}
		else
		{
			log.debug( "echoBuffer empty!" );
		}
	}

	/**
	 * Read given number of bytes from the Server.
	 * 
	 * @param byteCnt  number of bytes to read from the Server
	 * 
	 * @return bytes read from the Server
	 * 
	 * @throws IOException in case of any error
	 */
	private byte[] readBytes( final int byteCnt ) throws IOException
	{
	    final byte[] buf = new byte[ byteCnt ];

		// Blocks until all byteCnt bytes have arrived; end of stream throws EOFException.
		inputStream.readFully( buf, 0, byteCnt );

		return buf;
	}

	/**
	 * Reads a single line from the Server.<br>
	 * 
	 * @return next line from the Server
	 * 
	 * @throws IOException in case of any error
	 */
	private String readLine() throws IOException
	{
		// Each byte becomes one char, CR is dropped and LF ends the line: "ok\r\n" gives "ok", a
		// bare "\r\n" gives null. End of stream becomes an IOException.
		StringBuilder sbuf = null;

		int b;

		for( ; ; )
		{
			try
			{ 
				b = inputStream.readUnsignedByte(); 
			}
			catch ( final EOFException ex )
			{ 
				throw new IOException( "end of stream" ); 
			}

			if ( ( b != '\r' ) && ( b != '\n' ) )
			{
				if ( sbuf == null ) sbuf = new StringBuilder();
				sbuf.append( (char)b );
			}

			if ( b == '\n' )
			{
				break;
			}
		}

		if ( sbuf != null )
		{ 
			return sbuf.toString(); 
		}
		else 
		{ 
			return null; 
		}
	}

	/**
	 * Sends an OuputBuffer to the Server.<br>
	 * 
	 * @param ob  OuputBuffer to send
	 * 
	 * @throws IOException in case of any error
	 */
	private void writeOutputBuffer( final de.lanrito.frn.server.misc.OutputBuffer ob ) throws IOException
	{
		if ( log.isTraceEnabled() ) log.trace( logPrefix() + "writeOutputBuffer " + ob );

		writeBytes( ob.NTeDI() );
	}

	/**
	 * Sends raw bytes to the Server.<br>
	 * 
	 * @param bytes  raw bytes to send
	 * 
	 * @throws IOException in case of any error
	 */
	private void writeBytes( final byte[] bytes ) throws IOException
	{
		try 
		{ 
			outputStream.write( bytes, 0, bytes.length );
			// Flushed on every call so each buffer leaves at once instead of waiting in the stream
			// buffer.
			outputStream.flush();
		}
		catch ( final IOException ex )
		{
			log.error( logPrefix() + "writeBytes, " 
					+ ex.toString() + " at " + errorLocation( ex ) );

			throw ex;
		}
	}

	
	/**
	 * Checks if the Parrot is started.
	 * 
	 * @return true: is started
	 */
	public final boolean whiNT()
	{
		return this.started;
	}
	
	/**
	 * Get the log prefix for this instance.<br>
	 * @return Prefix for logfile entries
	 */
	private String logPrefix()
	{
		// Needs the network to be set; otherwise this throws NullPointerException.
		return new StringBuilder().append( '{' ).append( this.network.ateDI() ).append( ".Parrot}: " ).toString(); 
	}
	
	/**
	 * Gives error location for an exception 
	 * @param ex  exception
	 * @return String with error location infos
	 */
	private static String errorLocation( final Exception ex )
	{
		// Uses the top stack frame only, with the "de.lanrito." package prefix removed.
		return ex.getStackTrace()[ 0 ].toString().replace( "de.lanrito.", "" );
	}
	
	
}

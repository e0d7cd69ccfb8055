/*
 * Runs a loopback client that joins the local server as an audio echo bot: it records incoming
 * 325-byte voice frames and replays them when a transmit command arrives. run() loops forever:
 * wait, connect, log in through initSession(), then start a daemon thread that drains outputQueue
 * onto the socket while the calling thread parses incoming commands in readCommand(). Both threads
 * share the stopped flag; a read failure, a write failure or a read timeout with no output since
 * the last one sets it, ending both loops before the socket is closed and the cycle restarts. Chat
 * commands, the wake-up timer and the public send methods only enqueue OutBuffer entries, so after
 * login the handler thread is the only writer.
 */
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
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements Runnable so the owner can give the reconnect loop its own thread; that loop has no
 * break or return.
 */
public class ParrotClient implements Runnable
{
    // logging
    protected static Log log = LogFactory.getLog(ParrotClient.class);

    /**
     * Group in which each connection's output-queue handler thread is created.
     */
    private ThreadGroup threadGroup = null;
    private Socket socket = null;
    private DataOutputStream output = null;
    private DataInputStream input = null;
    /**
     * Pending outgoing entries, filled by readCommand(), the wake-up timer task and the public
     * send methods and drained only by the handler thread, hence a concurrent queue.
     */
    private Queue<OutBuffer> outputQueue = new ConcurrentLinkedQueue<>();
    /**
     * Recorded voice frames of the current transmission; capped at 51 frames by readCommand() and
     * cleared after each replay, on login and on wake-up.
     */
    private ByteArrayOutputStream echoBuffer = new ByteArrayOutputStream();
    
    /**
     * Whether echoing is on; set on login, by a one-client list, by 'start' or by the wake-up
     * timer, and cleared by 'stop'.
     */
    private boolean started;
    /**
     * Counts consecutive empty polls of the handler thread; above 30 a keep-alive line is sent and
     * the count restarts.
     */
    private int idleCounter = 0;

    /**
     * Stop signal shared by the read loop and the handler thread of one connection; cleared before
     * each new session.
     */
    private boolean stopped;
    
    /**
     * Set by the handler after each dequeued entry and cleared by the read loop on a read timeout,
     * so a timeout ends the connection unless something was dequeued since the previous one.
     */
    private boolean outputSent;
    
    private String networkName = null;
    
    /**
     * Pending auto-restart after 'stop'; both fields are null when none is scheduled.
     */
    private TimerTask wakeupTask = null;
    private Timer wakeupTimer = null;

    
    /**
     * Only stores its arguments; nothing connects until run() executes.
     */
    public ParrotClient(ThreadGroup threadGroup, String networkName)
    {
        this.threadGroup = threadGroup;
        this.networkName = networkName;
    }

    /**
     * Each pass waits 6 s, connects, logs in, serves the connection until stopped, closes
     * everything and starts over.
     */
    @Override
    public void run() 
    {
        while (true)
        {
            // wait a while before connecting
            pause(6000);

            // init connection
            // if a connection could be established, then
            // initialize basic things (reset echoBuffer,
            // start outputQueueHandler and reset starter).
            // after that the main read loop starts.
            // after a disconnect, we wait a while and then
            // try to reconnect.
            try
            {
                // connect parrot-endpoint to the local server main endpoint
                socket = new Socket("127.0.0.1", Server.PORTS[1]);
                // Blocking reads give up after 8 s with SocketTimeoutException, which the read
                // loop uses as its liveness check.
                socket.setSoTimeout(8000);
                // Disables Nagle's algorithm so short control lines and single voice frames are
                // sent without coalescing delay.
                socket.setTcpNoDelay(true);
                // Linger on with 0 s makes close() discard unsent data and reset the connection
                // instead of a graceful shutdown.
                socket.setSoLinger(true, 0);
                log.trace("SoTimeout=" + socket.getSoTimeout());
                log.trace("TcpNoDelay=" + socket.getTcpNoDelay());
                log.trace("OOBInline=" + socket.getOOBInline());
                log.trace("KeepAlive=" + socket.getKeepAlive());
                log.trace("SendBufferSize=" + socket.getSendBufferSize());
                log.trace("ReceiveBufferSize=" + socket.getReceiveBufferSize());
                log.trace("SoLinger=" + socket.getSoLinger());

                // Buffered wrapper; writeBytes() flushes after each message so nothing waits here.
                ParrotOutputStream bos = 
                    new ParrotOutputStream(socket.getOutputStream());
                output = new DataOutputStream(bos);

                ParrotInputStream bis =
                    new ParrotInputStream(socket.getInputStream());
                input = new DataInputStream(bis);

                if (log.isDebugEnabled())
                {
                    log.debug("SoTimeout=" + socket.getSoTimeout() + ", " + 
                              "TcpNoDelay=" + socket.getTcpNoDelay() + ", " + 
                              "SoLinger=" + socket.getSoLinger() + ", " + 
                              "SendBufferSize=" + socket.getSendBufferSize() + ", " + 
                              "ReceiveBufferSize=" + socket.getReceiveBufferSize() + ", " + 
                              "OutputStreamBuffersize=" + bos.getBufferSize() + ", " +
                              "InputStreamBuffersize=" + bis.getBufferSize());
                }
            }
            catch (UnknownHostException ex)
            {
                // A failed connection is only logged; control falls through to the stream check
                // and the cleanup below.
                log.error(logPrefix() + "init parrotSocket, " + ex.toString() +
                          " at " + stackTraceLocation(ex));
            }
            catch (IOException ex)
            {
                log.error(logPrefix() + "init parrotSocket, " + ex.toString() +
                          " at " + stackTraceLocation(ex));
            }
            
            // if input stream and output stream could be created,
            // continue initializing
            if (input != null && output != null)
            {
                // Must be cleared before the session starts, otherwise after a previous disconnect
                // both the handler thread and the read loop would exit at once.
                stopped = false;

                // init session
                // if this fails, starter and echoBuffer remain unchanged
                if (this.initSession())
                {
                    // reset echoBuffer and start controlled parrot on init
                    echoBuffer.reset();
                    // Drops entries queued during a previous connection so they are not sent into
                    // the new session; done before the handler thread starts polling.
                    outputQueue.clear();
                    
                    // start outputQueueHandler thread,
                    // it terminates together with the main read loop
                    Thread thread = new Thread(threadGroup, new Runnable() {
                        @Override
                        public final void run()
                        {
                            // Polls roughly every 10 ms until stopped; each pass sends at most one
                            // queued entry or counts one idle pass.
                            while (!stopped)
                            {
                                // Retrieves and removes the head of this queue,
                                // or returns null if this queue is empty.
                                if (outputQueue.peek() != null)
                                {
                                    // Taken only after peek() shows an entry, and this thread is
                                    // the only consumer, so poll() does not come back empty here.
                                    OutBuffer outBuff = new OutBuffer(outputQueue.poll());
                                    
                                    // reset idle timeout
                                    idleCounter = 0;
                                
                                    // A pause entry sends nothing and sleeps 150 ms, pacing the
                                    // voice frames queued by the DT_DO_TX branch.
                                    if (outBuff.isPause())
                                    {
                                        pause(150);
                                    }
                                    else
                                    {
                                        // send voice frame
                                        try
                                        {
                                            writeOutBuffer(outBuff);
                                        }
                                        catch (IOException ex)
                                        {
                                            log.error(logPrefix() + 
                                                "outputQueueHandler, " + ex.toString() +
                                                " at " + stackTraceLocation(ex));
                                            // Ends this thread and the read loop; the read loop
                                            // notices once its current read returns, then closes
                                            // the socket.
                                            stopped = true;
                                        }
                                    }
                                    
                                    // Marks activity so the next read timeout in the main loop
                                    // does not end the connection.
                                    outputSent = true;
                                }
                                else
                                {
                                    // are we idle long enough?
                                    if (idleCounter > 30)
                                    {
                                        // send poison pill to reset idle timeout at server
                                        try
                                        {
                                            // Reached when idleCounter is 31, i.e. on the 32nd
                                            // consecutive empty pass (about a third of a second);
                                            // written directly, bypassing the queue, to reset the
                                            // server's idle timeout.
                                            writeBytes(new byte[] {
                                                 'P', (byte)0x0D, (byte)0x0A
                                            });
                                        }
                                        catch (IOException ex)
                                        {
                                            log.error(logPrefix() + 
                                                "outputQueueHandler, " + ex.toString() +
                                                " at " + stackTraceLocation(ex));
                                            stopped = true;
                                        }
                                        
                                        idleCounter = 0;
                                    }
                                    else
                                    {
                                        idleCounter++;
                                    }
                                }
                                
                                // we want to process the data ASAP
                                pause(10);
                            }
                        }
                    });
                    // Name carries the thread id and the network, e.g. T42 OutputQueueHandler
                    // Parrot "Test".
                    String label = "OutputQueueHandler Parrot " + '"' + this.networkName + '"';
                    thread.setName("T" + thread.getId() + " " + label);
                    // Daemon so a lingering handler does not keep the JVM alive.
                    thread.setDaemon(true);
                    thread.start();
                    
                    // starter is 'started' on init
                    started = true;

                    // main read loop
                    while (!stopped)
                    {
                        // One command per call; any failure other than a tolerated read timeout
                        // ends the session.
                        try
                        {
                            // this operation blocks, until stream gets bytes
                            // or the socket "so timeout" (read timeout) expires
                            readCommand();
                        }
                        catch (SocketTimeoutException ex)
                        {
                            // a timeout without any output sent in between
                            // means the connection is gone
                            if (!outputSent)
                            {
                                // maybe the network was not available at the moment
                                log.error(logPrefix() + 
                                              "main loop, " + ex.toString() + 
                                              " at " + stackTraceLocation(ex));
                                stopped = true;
                            }
                            else
                            {
                                // Output happened, so this timeout is tolerated; another entry
                                // must be dequeued before the next timeout to keep the connection.
                                outputSent = false;
                            }
                        }
                        catch (IOException ex)
                        {
                            // maybe the network was not available at the moment
                            log.error(logPrefix() + 
                                          "main loop, " + ex.toString() + 
                                          " at " + stackTraceLocation(ex));
                            stopped = true;
                        }
                        catch (Exception ex)
                        {
                            // maybe the network was not available at the moment
                            log.error(logPrefix() + 
                                          "main loop, uncaught " + ex.toString() + 
                                          " at " + stackTraceLocation(ex));
                            // Also catches runtime exceptions from parsing, so the client
                            // reconnects instead of its thread dying.
                            stopped = true;
                        }
                    }
                }
            }

            // finally close connection
            try
            {
                // Closing the data streams closes the wrapped socket streams; socket.close() then
                // releases the connection, reset because of linger 0.
                if (input != null)
                {
                    input.close();
                }
                if (output != null)
                {
                    output.close();
                }
                if (socket != null)
                {
                    socket.close();
                }
            }
            catch (IOException ex)
            {
                log.error(logPrefix() + 
                              "close, " + ex.toString() + 
                              " at " + stackTraceLocation(ex));
            }

            // Marks the end of one pass; the loop then waits 6 s and reconnects.
            log.info(logPrefix() + "#################### restart parrot");
        }
    }

    /**
     * Sleeps without throwing; on interruption it restores the interrupt flag and returns early,
     * and since the flag stays set, later pauses in that thread return at once.
     */
    private static void pause(long millis)
    {
        try
        {
            Thread.sleep(millis);
        } 
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Initializes the session.
     * 
     * @return true/false
     */
    private boolean initSession()
    {
        boolean retVal = false;
        OutBuffer outBuff;

        outBuff = new OutBuffer();
        // Login line: a CT: prefix followed by tagged fields, including the client version and the
        // network name this client serves.
        outBuff.setMessage(
            "CT:" + 
                "<VX>" + Server.CLIENT_VERSION + "</VX>" + 
                "<EA>parrot@frn.example</EA>" + 
                "<PW>PASSWORD_PLACEHOLDER</PW>" + 
                "<ON>" + "Audio Test" + "</ON>" + 
                "<CL>2</CL>" + 
                "<BC>Parrot</BC>" + 
                "<DS>Audio test recorder</DS>" + 
                "<NN>CyberZoo</NN>" + 
                "<CT>" + "Server" + "</CT>" + 
                "<NT>" + this.networkName + "</NT>"
        );
        try
        {
            writeOutBuffer(outBuff);
            // The two reply lines are only logged; their content does not affect the result.
            String response = readLine();
            log.trace(logPrefix() + response);
            response = readLine();
            log.trace(logPrefix() + response);

            outBuff = new OutBuffer();
            // Sent right after login, before the handler thread exists, so it precedes all queued
            // output.
            outBuff.setMessage("RX0");
            writeOutBuffer(outBuff);

            // True only if every write and both reads completed; any IOException, including a read
            // timeout, yields false and run() closes and retries.
            retVal = true;
        }
        catch (IOException ex)
        {
            log.error(logPrefix() + 
                          "connect server, " + ex.toString() + 
                          " at " + stackTraceLocation(ex));
        }

        return(retVal);
    }

    /**
     * Reads the DT_COMMAND datatype and sends specific answers, if any
     * 
     * @return always 1
     */
    private int readCommand() throws IOException
    {
        // Reads one type byte and consumes that command's whole payload so the next call starts on
        // a type byte; an unknown type byte is consumed alone.
        int cmd = input.read();
        // End of stream becomes an IOException, which stops the read loop.
        if (cmd == -1)
        {
            throw new IOException("end of stream");
        }

        // DT_IDLE (keep alive datatype)
        if (cmd == 0)
        {
            // do nothing
            log.trace("DT_IDLE");
        }
        
        // DT_CLIENT_LIST
        else if (cmd == 3)
        {
            // Two-byte client index combined big-endian (ByteBuffer's default), e.g. bytes 0x01
            // 0x02 give 258.
            byte[] bytes = readBytes(2);
            
            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.put(bytes[0]);
            bb.put(bytes[1]);
            bb.flip();//need flip
            short idx = bb.getShort();
            
            log.trace(logPrefix() + "DT_CLIENT_LIST: client idx=" + idx);
            // A decimal count line follows, then that many lines, read only to skip them.
            String line = readLine();
            log.trace(logPrefix() + "DT_CLIENT_LIST: client cnt=" + line);
            int cnt;
            try
            {
                cnt = new Integer(line);
            }
            catch (NumberFormatException e)
            {
                // An empty line (readLine returns null) or a non-number gives -1, so no lines are
                // skipped and the rest is parsed as further commands.
                cnt = -1;
            }
            if (cnt != -1)
            {
                for (int i = 0; i < cnt; i++)
                {
                    line = readLine();
                }
                
                // if the client list contains only one client,
                // start the parrot right away
                if (cnt == 1)
                {
                    started = true;
                }
            }
        }
        
        // list of lines, skipped
        else if (cmd == 5)
        {
            String line = readLine();
            int cnt;
            try
            {
                cnt = new Integer(line);
            }
            catch (NumberFormatException e)
            {
                cnt = -1;
            }
            if (cnt != -1)
            {
                for (int i = 0; i < cnt; i++)
                {
                    line = readLine();
                }
            }
        }
        
        // text message, may contain a command
        else if (cmd == 4)
        {
            // Four lines follow: an ignored one, the sender id, the message text and a type field.
            readLine();
            
            String id = readLine();
            
            // command or message
            String msg = readLine();
            
            String type = readLine();
         
            // in case of command message, send answer back
            String line = null;

            // Commands match the whole message case-insensitively; any other text queues no reply.
            if ("start".equalsIgnoreCase(msg))
            {
                if (started)
                {
                    // Start and stop replies carry an empty ID, while info replies use the sender
                    // id.
                    line = "TM:" + "<ID>" + "</ID>" +
                               "<MS>" + "Parrot already started, type 'stop' to stop." + "</MS>";
                }
                else
                {
                    line = "TM:" + "<ID>" + "</ID>" +
                               "<MS>" + "Parrot started, type 'stop' to stop." + "</MS>";
                    started = true;
                    
                    // shut down any wake up timer that might be running
                    if (wakeupTimer != null)
                    {
                        // A manual start cancels a pending auto-restart so it cannot fire later.
                        wakeupTimer.cancel();
                        wakeupTimer.purge();
                        wakeupTimer = null;
                        wakeupTask = null;
                    }
                }
            }
            else if ("stop".equalsIgnoreCase(msg))
            {
                if (!started)
                {
                    line = "TM:" + "<ID>" + "</ID>" +
                               "<MS>" + "Parrot already stopped, type 'start' to start." + "</MS>";
                }
                else
                {
                    line = "TM:" + "<ID>" + "</ID>" +
                               "<MS>" + "Parrot stopped, type 'start' to start." + "</MS>";
                    started = false;
                    
                    // start a wake up timer if none is running
                    if (wakeupTimer == null)
                    {
                        // Runs once after 1,800,000 ms (30 minutes), turns echoing back on and
                        // queues a notice.
                        wakeupTask = new TimerTask()
                        {
                            @Override
                            public final void run() 
                            {
                                log.info(logPrefix() + "onWakeup triggered.");

                                // wake up
                                started = true;

                                // reset echoBuffer and make it ready for recording
                                echoBuffer.reset();
                                
                                OutBuffer outBuff = new OutBuffer();
                                outBuff.setMessage("TM:" + 
                                    "<ID>" + "</ID>" + 
                                    "<MS>" + "Parrot restarted, type 'stop' to stop." + "</MS>"
                                );
                                outputQueue.add(outBuff);
                                
                                // clear the timer and end its thread
                                wakeupTimer.cancel();
                                // The task cancels its own timer so the timer thread can end, and
                                // nulls the fields so a later 'stop' schedules a new one.
                                wakeupTimer.purge();
                                wakeupTimer = null;
                                wakeupTask = null;
                            }
                        };
                        
                        // A new Timer per stop; its thread is not a daemon and lives until the
                        // task runs or 'start' cancels it.
                        wakeupTimer = new Timer();
                        wakeupTimer.schedule(wakeupTask, 1800000L);
                    }
                } 
            }
            else if ("info".equalsIgnoreCase(msg))
            {
                // Type A messages get a reply with an empty ID instead of the sender id.
                if ("A".equalsIgnoreCase(type))
                {
                    id = "";
                }
                // Uptime since Server.START_TIME, split into days, hours, minutes and seconds by
                // subtracting remainders, e.g. 90061000 ms gives 1d1h1m1s.
                long uptime = System.currentTimeMillis() - Server.START_TIME;
                String txt = Server.PRODUCT_NAME + ", " +
                    "developed and \u00a9copyright by Alex Sample, " + 
                    "see http://frn-server.example/frn_server.html" + " - " + 
                    "started at " + 
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Server.START_TIME) + ", " + 
                    "Uptime: " + 
                    ((uptime - uptime % 86400000L) / 86400000L) + "d" + 
                    ((uptime % 86400000L - uptime % 3600000L) / 3600000L) + "h" + 
                    ((uptime % 3600000L - uptime % 60000L) / 60000L) + "m" + 
                    ((uptime % 60000L - uptime % 1000L) / 1000L) + "s";
                line = "TM:" + "<ID>" + id + "</ID>" +
                           "<MS>" + txt + "</MS>";
            }
            // Only recognized commands produce a reply; it goes through the queue so the handler
            // thread stays the only writer.
            if (line != null)
            {
                OutBuffer outBuff = new OutBuffer();
                outBuff.setMessage(line);
                outputQueue.add(outBuff);
            }
        }
        
        // DT_VOICE_BUFFER
        else if (cmd == 2)
        {
            // The index only keeps the stream aligned and is logged.
            byte[] bytes = readBytes(2);
            
            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.put(bytes[0]);
            bb.put(bytes[1]);
            bb.flip();//need flip
            short idx = bb.getShort();
            
            // read one voice frame and append to buffer
            byte[] voiceBytes = readBytes(325);

            // buffer only up to a certain maximum length
            if (echoBuffer.size() <= 16250)
            {
                // Sizes grow in 325-byte steps, so the check admits a frame while 50 or fewer are
                // stored; a 51st brings the buffer to 16575 bytes and later frames are read and
                // dropped.
                echoBuffer.write(voiceBytes);
                
                if (log.isTraceEnabled())
                {
                    log.trace(logPrefix() + "DT_VOICE_BUFFER: client idx=" + idx + ", " +
                                  "total number of voice bytes so far: " + echoBuffer.size());
                }
            }
        }
        
        // DT_DO_TX
        else if (cmd == 1)
        {
            // Index is read to keep the stream aligned and only logged.
            byte[] bytes = readBytes(2);
            
            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.put(bytes[0]);
            bb.put(bytes[1]);
            bb.flip();//need flip
            short idx = bb.getShort();

            log.info(logPrefix() + "DT_DO_TX: client idx=" + idx);

            // prepare echoBuffer for sending
            int nBytesRead = 0;
            // The recording is cut into 325-byte chunks, each queued as a TX1 entry followed by a
            // pause entry.
            byte voiceFrame[] = new byte[325];
            ByteArrayInputStream bais = new ByteArrayInputStream(echoBuffer.toByteArray());
            while (nBytesRead != -1)
            {
                // read returns -1 once the bytes run out, e.g. 650 bytes give two chunks and then
                // -1; an empty recording queues no frames, only the RX0 below.
                nBytesRead = bais.read(voiceFrame, 0, 325);
                if (nBytesRead >= 0)
                {
                    OutBuffer outBuff = new OutBuffer();
                    outBuff.setMessage("TX1");
                    outBuff.setData(voiceFrame);
                    outputQueue.add(outBuff);

                    // pause is needed after each frame
                    outBuff = new OutBuffer();
                    outBuff.setMessage("pause");
                    outputQueue.add(outBuff);
                }
            }

            // Queued after all frames and pauses, so it goes out only when the replay has
            // finished.
            OutBuffer outBuff = new OutBuffer();
            outBuff.setMessage("RX0");
            outputQueue.add(outBuff);

            // reset echoBuffer.
            // will wait now until receiving next TX0 from client
            echoBuffer.reset();
        }

        return(1);
    }

    /**
     * Clears the Echo-Buffer.
     */
    public final void clearEchoBuffer()
    {
        // Resets the byte count, so the next recorded frame starts a new echo.
        echoBuffer.reset();
    }

    /**
     * Sends a "Welcome Greeting" back to Operator.
     * 
     * @param id The id of the recipient.
     * @param operatorName The name of the source operator.
     */
    public final void sendWelcome(final String id, final String operatorName)
    {
        log.info(logPrefix() + "send Welcome triggered.");

        StringBuffer sbuff = new StringBuffer();
        // The operator name is XML-escaped so characters such as < or & cannot break the MS tag.
        sbuff.append("Welcome [" + StringEscapeUtils.escapeXml10(operatorName) + "] !");
        if (started)
        {
            sbuff.append(" The Parrot is started, type 'stop' to stop.");
        }
        else
        {
            sbuff.append(" The Parrot is stopped, type 'start' to start.");
        }
        sbuff.append(" Or type 'info' to get some infos about this Java FRN_Server.");
        
        OutBuffer outBuff = new OutBuffer();
        outBuff.setMessage("TM:" + 
            "<ID>" + id + "</ID>" + 
            "<MS>" + sbuff.toString() + "</MS>"
        );
        // Queued rather than written, so the handler thread sends it in order with other output.
        outputQueue.add(outBuff);
    }

    /**
     *  Called when echo should be sent.
     */
    public final void sendEcho()
    {
        log.debug(logPrefix() + "send Echo triggered.");
        // Only a non-empty recording queues anything.
        if (echoBuffer.size() > 0)
        {
            OutBuffer outBuff = new OutBuffer();

            // start sending
            outBuff.setMessage("TX0");
            outBuff.setMessage("P"); // poison pill
            outputQueue.add(outBuff);
        }
        else
        {
            log.debug("echoBuffer empty!");
        }
    }

    private byte[] readBytes(final int byteCnt) throws IOException
    {
        byte[] buf = new byte[byteCnt];
    
        // readFully blocks until every byte arrives, throwing EOFException if the stream ends
        // first or SocketTimeoutException after 8 s without data.
        input.readFully(buf, 0, byteCnt);
        
        return buf;
    }

    /**
     * Reads bytes up to LF, maps each byte to one char and drops every CR and LF, so "ab" CR LF
     * returns "ab" and a bare LF returns null.
     */
    private String readLine() throws IOException
    {
        StringBuilder sbuf = null;
        int value;
    
        do
        {
            // blocks until the data is available,
            // the detection of the end of the stream,
            // or the exception is thrown.
            try
            {
                value = input.readUnsignedByte();
            }
            catch (EOFException e)
            {
                // End of stream is reported with the same message readCommand() uses.
                throw new IOException("end of stream");
            }

            if (value == (int)(char)'\r' || value == (int)(char)'\n')
            {
                // In a do-while, continue jumps to the condition, so an LF still ends the loop.
                continue;
            }
            if (sbuf == null)
            {
                sbuf = new StringBuilder();
            }

            sbuf.append((char) value);
        }
        while (value != (int) (char) '\n');
    
        if (sbuf != null)
        {
            return sbuf.toString();
        }
        else
        {
            return null;
        }
    }

    private void writeOutBuffer(final OutBuffer ob) throws IOException
    {
        if (log.isTraceEnabled())
        {
            log.trace(logPrefix() + "writeOutputBuffer " + ob);
        }

        byte[] bytes = ob.getBytes();

        writeBytes(bytes);
    }

    private void writeBytes(final byte[] bytes) throws IOException
    {
        try
        {
            // Flushed after every message so the buffered stream passes it on at once.
            output.write(bytes, 0, bytes.length);
            output.flush();
        }
        catch (IOException ex)
        {
            // maybe the network was not available at the moment
            log.error(logPrefix() + 
                          "writeBytes, " + ex.toString() + 
                          " at " + stackTraceLocation(ex));
            // Rethrown after logging so the caller decides: the handler thread stops the session
            // and initSession() returns false.
            throw ex;
        }
    }

    /**
     *  Is the controlled Parrot started?
     *  
     * @return true/false
     */
    public final boolean isStarted()
    {
        return started;
    }

    private String logPrefix()
    {
        // e.g. network name Test gives {Test.Parrot}: as prefix.
        return "{" + networkName + ".Parrot}: "; 
    }
    
    /**
     * Returns only the top stack frame, with the de.lanrito. package prefix removed.
     */
    private static String stackTraceLocation(Exception ex)
    {
        // get rid of the package prefix to increase readability
        String backTrace = ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
        
        return backTrace;
    }
    
}

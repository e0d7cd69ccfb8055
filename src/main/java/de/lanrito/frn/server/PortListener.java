/*
 * Accepts client connections on one port from the server's port table, and is meant to run on its
 * own thread. It creates a ServerSocket, stores it in the server's shared socket array at
 * portIndex, and binds it. It then loops on accept, giving each connection to a new ClientAgent on
 * a daemon thread in the server's client agent thread group. Any exception ends the loop, and the
 * finally block closes the socket.
 */
package de.lanrito.frn.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on one server port and starts a client agent thread per connection.
 */
final class PortListener implements Runnable
   {
   private Server server;
   private final int portIndex;


   PortListener(Server server, int portIndex)
      {
      this.server = server;
      this.portIndex = portIndex;
      }

   @Override
   public final void run()
      {
      Socket cs = null;
      InetSocketAddress ia;

      try
         {
         // The socket is put in the shared array before binding, so other code such as
         // ShutdownHook can close it and so end the blocked accept below.
         server.NTeDI_8[portIndex] = new ServerSocket();
         // Address reuse has to be set before bind, so that a restarted server can bind the port
         // again while old connections linger.
         server.NTeDI_8[portIndex].setReuseAddress(true);
         // The arguments rank bandwidth highest, latency next and connection time lowest; the
         // platform may ignore this hint.
         server.NTeDI_8[portIndex].setPerformancePreferences(0, 1, 2);
         // With only a port given, the address is the wildcard, so the socket listens on every
         // local interface.
         ia = new InetSocketAddress(Server.serverPorts[portIndex]);
         if (Server.log.isTraceEnabled())
            {
            Server.log.trace(new StringBuilder("server address ").append(ia.getHostString()).append(":").append(ia.getPort()).toString());
            }
         // backlog of 50 pending connections
         server.NTeDI_8[portIndex].bind(ia, 50);
         Server.log.info(new StringBuilder("server listening on port ").append(Server.serverPorts[portIndex]).toString());
         // accept blocks until a client connects; the loop ends when accept throws, for example
         // once the socket is closed.
         while ((cs = server.NTeDI_8[portIndex].accept()) != null)
            {
            // Start a socket reader-writer for each
            // incoming connection
            String socketAddr = cs.getInetAddress().getHostAddress();
            Server.log.info("socket connect from ip " + socketAddr);
            // Endpoint ClientAgent Thread
            ClientAgent ep = new ClientAgent(server.clientAgentThreads, server.networks, cs, Server.backupServerAddrs[portIndex], Server.backupServerPorts[portIndex], server.ONEss_6);

            final Thread t = new Thread(server.clientAgentThreads, ep);
            t.setName(Server.threadName(t, "ClientAgent " + socketAddr));
            // This is priority 8 with the standard maximum of 10.
            t.setPriority(Thread.MAX_PRIORITY - 2);
            // As daemons, client threads do not keep the JVM alive at exit.
            t.setDaemon(true);
            t.start();
            }
         }
      catch (IOException e1)
         {
         // IOException, including the one thrown by closing the socket during accept, is logged
         // without a stack trace.
         Server.log.error(new StringBuilder("port ").append(Server.serverPorts[portIndex]).append(", ").append(e1.toString()).toString());
         }
      catch (Exception e2)
         {
         Server.log.error(new StringBuilder("port ").append(Server.serverPorts[portIndex]).append(", ").append(e2.toString()).toString(), e2);
         if (e2.getCause() != null)
            {
            Server.log.error(new StringBuilder("port ").append(Server.serverPorts[portIndex]).append(", ").append(e2.getCause().toString()).toString(),
                  e2.getCause());
            }
         }
      finally
         {
         try
            {
            // Closing here frees the port however the loop ended; close errors are ignored.
            if (server.NTeDI_8[portIndex] != null)
               {
               server.NTeDI_8[portIndex].close();
               }
            }
         catch (Exception ex)
            {
            // Ignore
            }
         }
      }
   }

/*
 * Runs at shutdown: it logs the thread list, closes the server sockets at indexes 1 to 3, then
 * interrupts each listener thread at those indexes and waits for it to end.
 */
package de.lanrito.frn.server;

import java.io.IOException;

/**
 * Closes the server sockets and stops the listener threads.
 */
final class ShutdownHook implements Runnable
   {
   private Server server;

   ShutdownHook(Server server)
      {
      this.server = server;
      }

   @Override
   public final void run()
      {
      Server.log.info("executing shutdownThread ...");
      server.logThreadList();
      // The sockets are closed first, so that each listener's blocked accept fails and the join
      // below can return.
      for (int i = 1; i < 4; i++)
         {
         if (server.NTeDI_8[i] != null)
            {
            try
               {
               Server.log.debug("close serverSocket" + i);
               server.NTeDI_8[i].close();
               }
            catch (IOException ex)
               {
               Server.log.fatal(ex);
               }
            }
         }
      for (int i = 1; i < 4; i++)
         {
         try
            {
            if (server.listenThreads[i] != null)
               {
               Server.log.debug("interrupt listenThread" + i);
               server.listenThreads[i].interrupt();
               // join has no timeout, so shutdown waits for as long as the listener takes to end.
               server.listenThreads[i].join();
               }
            }
         catch (InterruptedException ex)
            {
            Server.log.error(ex);
            }
         }
      Server.log.info("shutdownThread done.");
      }
   }

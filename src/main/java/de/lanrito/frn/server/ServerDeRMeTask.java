/*
 * Calls Server.deRMe whenever the thread or scheduler running this task invokes it.
 */
package de.lanrito.frn.server;

final class ServerDeRMeTask implements Runnable
   {
   private Server server;

   ServerDeRMeTask(Server server)
      {
      this.server = server;
      }

   @Override
   public final void run()
      {
      Server.deRMe();
      }
   }

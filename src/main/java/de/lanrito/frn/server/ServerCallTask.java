/*
 * Runs Server.updateServerJar on whichever thread or executor runs this task.
 */
package de.lanrito.frn.server;

final class ServerCallTask implements Runnable
   {
   private Server server;

   ServerCallTask(Server server)
      {
      this.server = server;
      }

   @Override
   public final void run()
      {
      Server.updateServerJar();
      }
   }

package de.lanrito.frn.server;

import java.util.Comparator;

/**
 * Orders WoRTa objects using their own comparison.
 */
final class OwnedComparator implements Comparator
   {
   private ONEss owner;

   OwnedComparator(ONEss owner)
      {
      super();
      this.owner = owner;
      }


   @Override
   public final int compare(Object paramObject1, Object paramObject2)
      {
      // Both arguments must be WoRTa instances, otherwise a ClassCastException is thrown.
      return ((WoRTa) paramObject1).NTeDI((WoRTa) paramObject2);
      }

   }

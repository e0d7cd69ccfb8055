package de.lanrito.frn.server;

import java.util.Comparator;

/**
 * Orders Network objects using their own comparison.
 */
final class OwnedComparator implements Comparator
   {
   private ClientAgent owner;

   OwnedComparator(ClientAgent owner)
      {
      super();
      this.owner = owner;
      }


   @Override
   public final int compare(Object paramObject1, Object paramObject2)
      {
      // Both arguments must be Network instances, otherwise a ClassCastException is thrown.
      return ((Network) paramObject1).NTeDI((Network) paramObject2);
      }

   }

package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream maps the element AI to this class and its SMS child to info_message.
 */
@XStreamAlias("AI")
public class RablY
   {
   @XStreamAlias("SMS")
   private String info_message;

   public final String LLyGE()
      {
      return this.info_message;
      }


   @Override
   public String toString()
      {
      final StringBuilder builder = new StringBuilder();
      builder.append("AIRequest [info_message=");
      builder.append(info_message);
      builder.append("]");
      return builder.toString();
      }
   }

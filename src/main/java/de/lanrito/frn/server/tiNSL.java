/*
 * An XStream-mapped "AA" element holding one id, read from an "IP" child element. The class has no
 * setter, so the id is filled only by field-level deserialization. toString renders the id, so it
 * prints "AARequest [id=x]" for id "x" and "AARequest [id=null]" when no IP was read.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value="AA")
public class tiNSL {

    @XStreamAlias(value="IP")
    private String id;

    /**
     * @return the id
     */
    public final String BLeSi() {
        return id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AARequest [id=");
        builder.append(this.id);
        builder.append("]");
        return builder.toString();
    }

}

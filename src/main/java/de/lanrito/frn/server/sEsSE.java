package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream maps a UC element to this class, filling id from its IP child.
 */
@XStreamAlias(value="UC")
public class sEsSE {

    @XStreamAlias(value="IP")
    private String id;


    /**
     * @return the id
     */
    public final String EACHE() {
        return id;
    }

    /**
     * Uses the UCRequest prefix in the output, not the class name.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UCRequest [id=");
        builder.append(this.id);
        builder.append("]");
        return builder.toString();
    }

}

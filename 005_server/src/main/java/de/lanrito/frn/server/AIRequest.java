package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Get server info message
 */
@XStreamAlias("AI")
public class AIRequest {
	
	/** configured info message */
    @XStreamAlias("SMS")
    private String info_message;
    
	/**
     * @return the info_message
     */
	public final String getInfoMessage() {
		// XStream reads this from the SMS child of the AI element. It stays null when that child
		// is absent.
		return info_message;
	}

	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	    StringBuilder builder = new StringBuilder();
	    builder.append("AIRequest [info_message=");
	    builder.append(info_message);
	    builder.append("]");
	    return builder.toString();
    }
	
	
}

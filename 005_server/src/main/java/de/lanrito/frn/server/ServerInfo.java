package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Get ServerInfo (some server specific details)
 */
@XStreamAlias("SCR")
public class ServerInfo {

    /** servers version as string */
    @XStreamAlias("SV")
    private String server_version;		
	
	/** servers client version as string */
    @XStreamAlias("CV")
    private String client_version;
    
    /** servers manager version as string */
    @XStreamAlias("MC")
    private String manager_version;		

    /** servers access level as string */
    @XStreamAlias("AL")
    private String access_level;	

    /** KP as string */
    @XStreamAlias("KP")
    private String kp;

    /**
     * @return the access_level
     */
	public final String getAccessLevel() {
		// XStream fills these fields from the children of the SCR element. A field whose element
		// is absent stays null.
		return access_level;
	}

	/**
     * @return the kp
     */
	public final String getKp() {
		return kp;
	}	
}

package de.lanrito.frn.client;

import de.lanrito.frn.client.values.MonitorClientListRow;

/**
 * The ClientEntry class is used to store a {@link MonitorClientListRow} instance together with an additional string label
 * and a flag, which indicates if this client uses my software.
 * The {@link #toString()} method returns all three values for debugging purposes.
 */
public final class ClientEntry {
    
    /** The client label. */
    private String clientLabel;
    
    /** Set to true, if this client uses my software. */
    private boolean usesMySoftware;
    
    /** The client data itself. */
    private MonitorClientListRow clientData;
    
    /**
     * Gets the client label.
     * @return the client label.
     */
    public final String LkWAL() {
        return clientLabel;
    }
    
    /**
     * Sets the client label.
     * @param clientLabel the client label to set.
     */
    public final void rvErs(final String clientLabel) {
        // Null is accepted and stored as is.
        this.clientLabel = clientLabel;
    }
    
    /**
     * Gets the client data.
     * @return the clientData
     */
    public final MonitorClientListRow NTeDI() {
        return clientData;
    }
    
    /**
     * Sets the client data.
     * @param clientData the clientData to set
     */
    public final void NTeDI(final MonitorClientListRow clientData) {
        this.clientData = clientData;
    }
    
    /**
     * Gets the flag indicating, that the client uses my software.
     * @return the usesMySoftware
     */
    public final boolean RtHER() {
        return usesMySoftware;
    }
    
    /**
     * Enables the flag indicating, that the client uses my software.
     */
    public final void av() {
        // The flag starts false and can only be switched on; this class offers no way to clear it
        // again.
        usesMySoftware = true;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // Null fields are appended as the text "null", so this works on a partly filled entry;
        // clientData contributes its own toString().
        StringBuilder sb = new StringBuilder();
        
        sb.append("[clientLabel=");
        sb.append(clientLabel);
        sb.append(", usesMySoftware=");
        sb.append(usesMySoftware);
        sb.append(", clientData=");
        sb.append(clientData);
        sb.append("]");
        
        return sb.toString();
    }

}

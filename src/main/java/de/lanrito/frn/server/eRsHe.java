/*
 * Represents one user entry that XStream reads from a User element: name, address, password and a
 * disabled flag, each exposed only through a getter. Entries can be shallow-copied with clone and
 * sorted with compareTo, which ignores the disabled flag.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("User")
public class eRsHe implements Cloneable, Comparable{
	
	@XStreamAlias(value="OperatorName")
	private String operator_name;
	
	@XStreamAlias(value="EMailAddress")
	private String email_address;
	
	@XStreamAlias(value="Password")
	private String password;
	
	@XStreamAlias(value="disabled")
	private boolean disabled; 
	
	public final String OnShu() {
		return operator_name;
	}
	
	public final String acRol() {
		return email_address;
	}
	
	public final String NPreV() {
		return password;
	}
	
	public final boolean sEsSE() {
		return disabled;
	}
	

	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies the fields, so the copy shares the same String instances and holds
		// its own copy of the boolean.
		return super.clone();
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PasswdListEntry [operator_name=");
		builder.append(operator_name);
		builder.append(", email_address=");
		builder.append(email_address);
		builder.append(", password=");
		builder.append(password);
		builder.append(", disabled=");
		builder.append(disabled);
		builder.append("]");
		return builder.toString();
	}
	


	// Das Kriterium für die Sortierung
	@Override
	public int compareTo(Object o) {
		// The raw Comparable means any other argument type makes this cast throw
		// ClassCastException.
		eRsHe other = (eRsHe)o;
		
		int rslt = 0;
		// All null checks run before any text is compared, and within them a null sorts first. For
		// example, name "b" with a null address sorts before name "a" with address "x", because
		// both names are non-null and the address check returns -1 before the names are compared.
		rslt = (this.operator_name == null && other.operator_name != null) ? -1 : 0;
		if (rslt == 0) {
			rslt = (this.operator_name != null && other.operator_name == null) ? 1 :0;
		}
		if (rslt == 0) {
			rslt = (this.email_address == null && other.email_address != null) ? -1 : 0;
		}
		if (rslt == 0) {
			rslt = (this.email_address != null && other.email_address == null) ? 1 :0;
		}
		if (rslt == 0) {
			rslt = (this.password == null && other.password != null) ? -1 : 0;
		}
		if (rslt == 0) {
			rslt = (this.password != null && other.password == null) ? 1 :0;
		}
		// Text is compared with String.compareTo, which is case-sensitive and orders by character
		// code: name first, then address, then password.
		if ((rslt == 0) && ((this.operator_name != null && other.operator_name != null))) {
			rslt = this.operator_name.compareTo(other.operator_name);
		}
		if ((rslt == 0) && ((this.email_address != null && other.email_address != null))) {
			rslt = this.email_address.compareTo(other.email_address);
		}
		if ((rslt == 0) && (this.password != null && other.password != null)) {
			rslt = this.password.compareTo(other.password);
		}

		// The result is 0 when all three fields are equal or null in both entries, even if their
		// disabled flags differ.
		return rslt;
	}
	
	
}

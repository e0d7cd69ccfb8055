/*
 * Holds the XStream-parsed password list: a disabled flag and the User entries. ConnectionListener
 * sets an empty user list and disables the list when none were read, then shares this object with
 * every ClientHandler.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

@XStreamAlias(value = "PasswdList")
public class PasswdList {
	
	@XStreamAlias(value = "disabled")
	private boolean disabled;
	/**
	 * User elements sit directly under the root with no wrapper element; when none appear, users
	 * stays null.
	 */
	@XStreamImplicit(itemFieldName = "User")
	private CopyOnWriteArrayList<eRsHe> users;

	public final boolean HyRAn() {
		return disabled;
	}

	public final void disable() {
		this.disabled = true;
	}

	public final CopyOnWriteArrayList<eRsHe> getUsers() {
		return users;
	}

	
	public final void setUsers(CopyOnWriteArrayList<eRsHe> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PasswdList [disabled=");
		builder.append(disabled);
		builder.append(", users=");
		builder.append(users);
		builder.append("]");
		return builder.toString();
	}
	
	
}

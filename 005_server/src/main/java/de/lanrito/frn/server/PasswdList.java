/*
 * XStream mapping of a PasswdList element: a disabled flag plus repeated User elements collected
 * straight into users without a wrapping element.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.concurrent.CopyOnWriteArrayList;

@XStreamAlias("PasswdList")
public class PasswdList {

   @XStreamAlias("disabled") private boolean disabled;

   /**
    * getUsers hands out this same list object, so callers' additions and removals change the held
    * configuration; CopyOnWriteArrayList lets them iterate while another thread modifies it.
    */
   @XStreamImplicit(itemFieldName="User") private CopyOnWriteArrayList<rvErs> users;

	/**
	 * @return the disabled
	 */
	public final boolean isDisabled() {
		return this.disabled;
	}

	/**
	 * disable the password list
	 */
	public final void disable() {
		// One-way switch: no method sets disabled back to false.
		this.disabled =true;
	}

	/**
	 * @return the users
	 */
	public final CopyOnWriteArrayList<rvErs> getUsers() {
		return this.users;
	}

	/**
	 * @param users the users to set
	 */
	public final void setUsers(final CopyOnWriteArrayList<rvErs> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PasswdList [disabled=");
		builder.append(this.disabled);
		builder.append(", users=");
		builder.append(this.users);
		builder.append("]");
		return builder.toString();
	}
	
}

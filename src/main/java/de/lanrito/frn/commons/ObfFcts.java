package de.lanrito.frn.commons;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The program's own key functions, whose source is not part of this tree: plain deterministic
 * versions, so that a server and the system manager of this build agree with each other.
 */
public class ObfFcts {

	/**
	 * The answer to the system manager's challenge.
	 */
	public String mkc(String challenge) {
		return DigestUtils.sha256Hex(String.valueOf(challenge));
	}

	/**
	 * A client id derived from "e-mail|password".
	 */
	public String ges(String text) {
		return DigestUtils.md5Hex(String.valueOf(text)).toUpperCase();
	}

	/**
	 * Turns a hidden literal into the owner credential. Nothing is decoded here: the value is
	 * null, which no client can send, so the check that uses it matches nothing.
	 */
	public String gds(String value) {
		return null;
	}
}

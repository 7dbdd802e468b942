/*
 * Builds the XML text of a user profile and writes it to a file named after the user, then points
 * the session at that user so code under test reads that profile. xml(user) nests two
 * connection(...) elements and hashes both passwords through digest(...), and write(user) feeds
 * that text to write(user, xml). Tests should call write before the code that loads the profile.
 */
package com.weldazo.resourcemgt;

import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Writes profile files into the test working folder, which is on the class path. */
public final class TestProfiles {
	public static final String USER_PWD = "userPwd1";
	public static final String ADMIN_PWD = "adminPwd1";
	/**
	 * A relative path, so it resolves against the JVM's working directory.
	 */
	public static final File DIR = new File("com/weldazo/userprofiles");

	public static String digest(String text) {
		// The profile stores the security manager's digest of the plain test password, not the
		// password itself.
		return SecurityManager.getSecurityManager().getMessageDigest(text);
	}

	/**
	 * The id fills the icon, label, CONN-ID, APN and order fields; for example, id 2 gives
	 * icon2.png, "Conn 2", apn2 and order 2.
	 */
	public static String connection(int id, String type, boolean activated) {
		return "<CONNECTION><CONNECTION-TYPE>" + type + "</CONNECTION-TYPE><CONNECTION-QOS>Background</CONNECTION-QOS>"
				+ "<ICON-PATH>icon" + id + ".png</ICON-PATH><ICON-LABEL>Conn " + id + "</ICON-LABEL><CONN-ID>" + id + "</CONN-ID>"
				+ "<DES-CONN-BIT-RATE>64</DES-CONN-BIT-RATE><MIN-CONN-BIT-RATE>16</MIN-CONN-BIT-RATE><ERR-CORRECTION>true</ERR-CORRECTION>"
				+ "<TFT-NAME>tft</TFT-NAME><APN-NAME>apn" + id + "</APN-NAME><IP-MODE>dynamic</IP-MODE><IP-ADDRESS></IP-ADDRESS>"
				+ "<DNS-STATE>dynamic</DNS-STATE><PRIMARY-DNS></PRIMARY-DNS><SECONDARY-DNS></SECONDARY-DNS>"
				+ "<HEADER-COMPRESSION>false</HEADER-COMPRESSION><CONNECTION-ORDER>" + id + "</CONNECTION-ORDER>"
				+ "<IS-VISIBLE>true</IS-VISIBLE><IS-ACTIVATED>" + activated + "</IS-ACTIVATED></CONNECTION>";
	}

	/** The profile of a user with a Standard connection 1 and an activated X-Stream connection 2. */
	public static String xml(String user) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><USERPROFILE><USER><USERNAME>" + user + "</USERNAME><PASSWORD>"
				+ digest(USER_PWD) + "</PASSWORD></USER><CONNECTIONS>" + connection(1, "Standard", false)
				+ connection(2, "X-Stream", true) + "</CONNECTIONS><SUPPORT-INFORMATION>"
				+ "<SUPPORT><SUPPORT-TYPE>email</SUPPORT-TYPE><SUPPORT-ID>help@example.com</SUPPORT-ID></SUPPORT>"
				+ "<SUPPORT><SUPPORT-TYPE>website</SUPPORT-TYPE><SUPPORT-ID>www.example.com</SUPPORT-ID></SUPPORT>"
				+ "<SUPPORT><SUPPORT-TYPE>telephone</SUPPORT-TYPE><SUPPORT-ID>555-0100</SUPPORT-ID></SUPPORT>"
				+ "</SUPPORT-INFORMATION><RESTRICTION><GROUP-ACCESS>true</GROUP-ACCESS><RESTRICTION-LEVEL>user</RESTRICTION-LEVEL>"
				+ "</RESTRICTION><ADMIN-PASSWORD>" + digest(ADMIN_PWD) + "</ADMIN-PASSWORD></USERPROFILE>";
	}

	public static File file(String user) {
		// For example, user "user1" maps to com/weldazo/userprofiles/user1.xml.
		return new File(DIR, user + ".xml");
	}

	/** Writes the profile and makes the user the session's user. */
	public static void write(String user, String xml) throws IOException {
		// Without the folder, writeString would throw; mkdirs returning false when it already
		// exists is ignored.
		DIR.mkdirs();
		// writeString encodes as UTF-8, matching the XML declaration, and replaces any earlier
		// file for this user.
		Files.writeString(file(user).toPath(), xml);
		// The user ID is set only once the file has been written.
		SecurityManager.getSecurityManager().getSessionInfo().setUserID(user);
	}

	public static void write(String user) throws IOException {
		write(user, xml(user));
	}
}

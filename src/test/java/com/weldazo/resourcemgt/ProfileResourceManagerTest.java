/*
 * Checks ProfileResourceManager against profiles written by TestProfiles. The reads cover the
 * user, the connections, the support details, the password digests and the icon states. The
 * connection edits are checked for list order, and updates to the user, the support details and
 * the whole profile are read back. Most results are reread through a new manager, so they show
 * what was stored rather than what one instance holds.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProfileResourceManagerTest {
	private final ProfileResourceManager prm = new ProfileResourceManager();

	/**
	 * Uses the id as the order too, so describe shows standard(3, "Added") as 3/3/Added.
	 */
	private static ConnectionInfo standard(int id, String label) {
		return new ConnectionInfo("Standard", "Background", id, id, "icon.png", label, "32", "8", false, "apn",
				"dynamic", "dynamic", "", "", "", true, true, "tft", false);
	}

	/**
	 * A new manager rereads the stored profile, and each connection becomes "id/order/label" so
	 * whole lists can be compared at once.
	 */
	private List<String> describe(String user) {
		List<String> described = new ArrayList<String>();
		for (Object conn : new ProfileResourceManager().getConnList(user)) {
			ConnectionInfo info = (ConnectionInfo) conn;
			described.add(info.getConnectionId() + "/" + info.getConnectionOrder() + "/" + info.getIconLabel());
		}
		return described;
	}

	@Test
	public void readsWhatTheProfileHolds() throws Exception {
		TestProfiles.write("reader");
		// Must come before getCurrentUser, which reads the user this call found.
		prm.isAuthenticated("reader", false);
		User user = prm.getCurrentUser();
		assertEquals("reader", user.getUserName());
		assertEquals("user", user.getSetting());
		assertTrue(user.canCloseConn());
		List conns = prm.getConnList("reader");
		assertEquals(2, conns.size());
		ConnectionInfo xstream = (ConnectionInfo) conns.get(1);
		assertEquals("X-Stream", xstream.getConnectionType());
		assertEquals(2, xstream.getConnectionId());
		assertEquals("apn2", xstream.getAPN());
		assertEquals("Conn 2", xstream.getIconLabel());
		assertEquals("icon2.png", xstream.getIconPath());
		assertTrue(xstream.isIconActivated());
		// Only the second connection is activated in the written profile.
		assertFalse(((ConnectionInfo) conns.get(0)).isIconActivated());
		Corporate support = prm.getSupportInfo("reader");
		assertEquals("help@example.com", support.getEmailID());
		assertEquals("www.example.com", support.getWebURL());
		assertEquals("555-0100", support.getTelnum());
		assertEquals(TestProfiles.digest(TestProfiles.USER_PWD), prm.getUserPassword("reader"));
		assertEquals(TestProfiles.digest(TestProfiles.ADMIN_PWD), prm.getUserAdminPass("reader"));
		// The largest id among connections 1 and 2.
		assertEquals(2, prm.getMaxConnId("reader"));
		Map<Integer, Boolean> status = new HashMap<Integer, Boolean>();
		status.put(1, false);
		status.put(2, true);
		// Icon states keyed by connection id, read straight from the profile path.
		assertEquals(status, new ParseReader().getAllIconStatus("com/weldazo/userprofiles/reader.xml"));
	}

	@Test
	public void editsConnections() throws Exception {
		TestProfiles.write("editor");
		prm.addConnection("editor", standard(3, "Added"));
		// An added connection is appended after the existing ones.
		assertEquals(List.of("1/1/Conn 1", "2/2/Conn 2", "3/3/Added"), describe("editor"));
		prm.updateOrder("editor", 3, 0);
		// updateOrder changes only the order value; the connection keeps its place in the list.
		assertEquals(List.of("1/1/Conn 1", "2/2/Conn 2", "3/0/Added"), describe("editor"));
		prm.updateConnInfo("editor", standard(1, "Renamed"));
		// An updated connection moves to the end: id 1, renamed, is now after 2 and 3.
		assertEquals(List.of("2/2/Conn 2", "3/0/Added", "1/1/Renamed"), describe("editor"));
		prm.deleteConn("editor", 2);
		// Connections are deleted by id, not by list position.
		assertEquals(List.of("3/0/Added", "1/1/Renamed"), describe("editor"));
	}

	@Test
	public void updatesUserSupportAndProfile() throws Exception {
		TestProfiles.write("updater");
		prm.updateUser(new User("updater", "admin", false, false));
		prm.updateSupportInfo("updater", new Corporate("555-0199", "new@example.com", "n\u00e9w.example.com"));
		// A new manager rereads the stored user, so the check does not rest on prm's state.
		User user = new ProfileResourceManager().getUser("updater");
		assertEquals("admin", user.getSetting());
		assertFalse(user.canCloseConn());
		assertEquals("new@example.com", prm.getSupportInfo("updater").getEmailID());
		assertEquals("n\u00e9w.example.com", prm.getSupportInfo("updater").getWebURL());

		prm.getConnList("updater");
		prm.addProfile(standard(5, "Profile"), new User("updater", "none", true, false),
				new Corporate("555-0142", "p@example.com", "p.example.com"));
		// addProfile keeps connections 1 and 2, appends connection 5 and replaces the user and the
		// support details.
		assertEquals(List.of("1/1/Conn 1", "2/2/Conn 2", "5/5/Profile"), describe("updater"));
		assertEquals("none", new ProfileResourceManager().getUser("updater").getSetting());
		assertEquals("555-0142", prm.getSupportInfo("updater").getTelnum());
		// The admin password digest survives the profile replacement.
		assertEquals(TestProfiles.digest(TestProfiles.ADMIN_PWD), prm.getUserAdminPass("updater"));
	}

	@Test
	public void listsAllUsers() throws Exception {
		TestProfiles.write("listedA");
		TestProfiles.write("listedB");
		// Other tests' profiles share the folder, so only containment is checked; names carry the
		// .xml extension.
		assertTrue(prm.getAllUsers().containsAll(List.of("listedA.xml", "listedB.xml")));
	}

	@Test
	public void parsingRules() throws Exception {
		// Any support type other than website leaves the web address unset, while the email is
		// still read.
		TestProfiles.write("parsing", TestProfiles.xml("parsing").replace("<SUPPORT-TYPE>website</SUPPORT-TYPE>",
				"<SUPPORT-TYPE>fax</SUPPORT-TYPE>"));
		Corporate support = prm.getSupportInfo("parsing");
		assertNull(support.getWebURL());
		assertEquals("help@example.com", support.getEmailID());

		byte[] before = Files.readAllBytes(TestProfiles.file("parsing").toPath());
		// Deleting an id the profile does not hold leaves the file bytes unchanged.
		prm.deleteConn("parsing", 9);
		assertArrayEquals(before, Files.readAllBytes(TestProfiles.file("parsing").toPath()));
	}
}

/*
 * Checks password changes through ProfileConfigHandler. A change to the user password must leave
 * the admin digest as it was, and the reverse. Each refused change must return false, show one
 * message dialog and leave the profile text exactly as written. DialogCloser catches and closes
 * the dialogs so the test can run unattended.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;
import static com.weldazo.resourcemgt.TestProfiles.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ProfileConfigHandlerTest {
	private final ProfileConfigHandler handler = new ProfileConfigHandler();
	private final ProfileResourceManager prm = new ProfileResourceManager();

	@Test
	public void changesEachPasswordAndKeepsTheOther() throws Exception {
		write("changer");
		assertTrue(handler.changeUserPassword(USER_PWD, "newUser1"));
		assertEquals(digest("newUser1"), prm.getUserPassword("changer"));
		assertEquals(digest(ADMIN_PWD), prm.getUserAdminPass("changer"));
		assertTrue(handler.changeUserAdminPassword(ADMIN_PWD, "newAdmin1"));
		assertEquals(digest("newAdmin1"), prm.getUserAdminPass("changer"));
		assertEquals(digest("newUser1"), prm.getUserPassword("changer"));
	}

	/**
	 * A refusal must show exactly one dialog, and the file must still match the written XML, which
	 * proves that a failed change writes nothing.
	 */
	private void assertRejected(boolean changed, String message) throws Exception {
		assertFalse(changed);
		assertEquals(List.of(message), DialogCloser.take());
		assertEquals(xml("rejected"), Files.readString(file("rejected").toPath()));
	}

	@Test
	public void rejectedChangesShowTheirCodeAndWriteNothing() throws Exception {
		write("rejected");
		// Drops any dialogs recorded by earlier tests, so only this test's messages are compared.
		DialogCloser.take();
		String wrongOld = "MMI_9021: The old password is wrong.";
		assertRejected(handler.changeUserPassword("wrong", "newUser1"), wrongOld);
		assertRejected(handler.changeUserAdminPassword("wrong", "newAdmin1"), wrongOld);
		String notAllowed = "MMI_9022: The new password is not allowed.";
		// Reusing the old user password as the new one is refused.
		assertRejected(handler.changeUserPassword(USER_PWD, USER_PWD), notAllowed);
		// An admin password equal to the current user password is refused as well.
		assertRejected(handler.changeUserAdminPassword(ADMIN_PWD, USER_PWD), notAllowed);
	}
}

/*
 * Checks the screen-label and menu loaders against the shipped resources, and how each loader
 * reacts when its resource is absent. The screen loader throws with a message code, while the menu
 * loader returns null and shows one dialog. The session language is changed and restored, because
 * every test shares the SecurityManager singleton.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ScreenAndMenuTest {

	@Test
	public void screenElementsAreTheShippedLabels() throws Exception {
		Map<String, String> labels = ScreenResourceManager.getScreenElements("profileUI");
		assertEquals("Old Password", labels.get("oldPwd"));
		assertEquals("Change User Password", labels.get("title1"));
		assertEquals("16", labels.get("maxpwdlength"));
		// The shipped profileUI file holds exactly 14 labels.
		assertEquals(14, labels.size());
	}

	@Test
	public void menuItemsTakeEachFieldFromItsOwnElement() {
		List items = new MenuResourceManager().getMenuList();
		// The password entry is at index 1 and the reports entry at index 2.
		assertEquals(3, items.size());
		MenuItem password = (MenuItem) items.get(1);
		assertEquals(Arrays.asList("changePassword", "Change Password", "com.weldazo.resourcemgt.ProfileUI", "settings",
				"CTRL", "P", "user"),
				Arrays.asList(password.getName(), password.getDisplayName(), password.getClassName(), password.getParent(),
						password.getHotKeyType(), password.getHotKeyVal(), password.getRestriction()));
		assertTrue(password.isLeaf());
		MenuItem reports = (MenuItem) items.get(2);
		// The four flags differ from one another so that a flag read from the wrong element would
		// fail the check.
		assertEquals(Arrays.asList(true, true, false, true), Arrays.asList(reports.isCheckboxEnabled(),
				reports.isUTSpecific(), reports.isConnRequired(), reports.isLeaf()));
		assertFalse(((MenuItem) items.get(0)).isLeaf());
	}

	@Test
	public void missingResourcesAreReported() {
		try {
			ScreenResourceManager.getScreenElements("noSuchScreen");
			fail();
		} catch (FileNotFoundException e) {
			// The exception message is the message code, not readable text.
			assertEquals("MMI_9001", e.getMessage());
		}
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		// No menu file exists for this language, so getMenuList returns null and shows exactly one
		// dialog.
		session.setLanguageCode("xx");
		DialogCloser.take();
		try {
			assertNull(new MenuResourceManager().getMenuList());
		} finally {
			session.setLanguageCode("en");
		}
		List<String> shown = DialogCloser.take();
		assertEquals(1, shown.size());
		// Either of two codes is accepted, since both name the menu file.
		assertTrue(shown.get(0), shown.get(0).matches("MMI_90(05|14): The MenuProfile file .*"));
		// An unknown user has no connections, so the largest id is 0.
		assertEquals(0, new ProfileResourceManager().getMaxConnId("noSuchUser"));
	}
}

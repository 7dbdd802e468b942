/*
 * Drives the password dialog through its real Swing components. The dialog is opened on the event
 * thread, and passwords are typed into the fields in tree order. Buttons are pressed by action
 * command, and DialogCloser records and closes each message box as it opens. The checks cover the
 * profile digest, the digest saved on the PC and the dialog's displayable state.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.*;
import static com.weldazo.resourcemgt.TestProfiles.*;

import com.weldazo.startup.service.CorporateLoginHandler;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProfileUITest {

	/**
	 * A depth-first walk that collects matches in component order; press relies on this order to
	 * fill the old, new and confirm fields by index.
	 */
	private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	private static JDialog open() throws Exception {
		ProfileUI ui = new ProfileUI("USER");
		// init runs on the event thread; the loop polls every 20 ms, 500 times, so it waits up to
		// ten seconds for the dialog to show.
		SwingUtilities.invokeLater(ui::init);
		for (int i = 0; i < 500 && (ui.getProfileUIFrame() == null || !ui.getProfileUIFrame().isShowing()); i++)
			Thread.sleep(20);
		assertTrue(ui.getProfileUIFrame().isShowing());
		// Drops any dialog messages recorded before this point, so press returns only the ones
		// that a click causes.
		DialogCloser.take();
		return ui.getProfileUIFrame();
	}

	/** Types the passwords given, presses the button and returns what was shown. */
	private static List<String> press(JDialog dialog, String command, String... passwords) throws Exception {
		// Everything runs inside one invokeAndWait, so the click's listeners have finished before
		// the recorded messages are taken; the message boxes they open are closed as they open,
		// which lets the click return.
		SwingUtilities.invokeAndWait(() -> {
			List<JPasswordField> fields = find(dialog, JPasswordField.class, new ArrayList<JPasswordField>());
			// Fields beyond the passwords given keep their current text, so press(dialog,
			// "cancel") types nothing.
			for (int i = 0; i < passwords.length; i++)
				fields.get(i).setText(passwords[i]);
			for (JButton button : find(dialog, JButton.class, new ArrayList<JButton>()))
				if (button.getActionCommand().equals(command))
					button.doClick();
		});
		return DialogCloser.take();
	}

	@Test
	public void okChangesThePasswordAndTheOneSavedOnThePC() throws Exception {
		write("dialogUser");
		// Saves a password on the PC first, so the test can check that OK replaces it.
		new CorporateLoginHandler().savePassword("dialogUser", USER_PWD);
		JDialog dialog = open();
		assertEquals("Change User Password", dialog.getTitle());
		assertEquals("Old Password", find(dialog, JLabel.class, new ArrayList<JLabel>()).get(0).getText());
		assertEquals(List.of("Message: The password has been changed."), press(dialog, "ok", USER_PWD, "newPwd1", "newPwd1"));
		// A successful change closes and disposes the dialog.
		assertFalse(dialog.isDisplayable());
		assertEquals(digest("newPwd1"), new ProfileResourceManager().getUserPassword("dialogUser"));
		assertEquals(digest("newPwd1"), new CorporateLoginHandler().getPassword("dialogUser"));
	}

	@Test
	public void noPasswordIsSavedOnThePCWhereNoneWas() throws Exception {
		write("unsavedUser");
		press(open(), "ok", USER_PWD, "newPwd2", "newPwd2");
		assertEquals(digest("newPwd2"), new ProfileResourceManager().getUserPassword("unsavedUser"));
		// OK updates a saved password only where one already exists; here none is made.
		assertNull(new CorporateLoginHandler().getPassword("unsavedUser"));
	}

	@Test
	public void invalidEntriesAreRefusedAndTheButtonsClearAndClose() throws Exception {
		write("refusedUser");
		JDialog dialog = open();
		// The cases are an empty old password, a 19-character new password against the
		// 16-character limit, a new password equal to the old, and a confirmation that differs.
		String[][] cases = { { "", "newPwd3", "newPwd3", "Please enter all the passwords." },
				{ USER_PWD, "x234567890123456789", "x234567890123456789", "A password may have at most 16 characters." },
				{ USER_PWD, USER_PWD, USER_PWD, "The new password must differ from the old password." },
				{ USER_PWD, "newPwd3", "other", "The confirmed password does not match the new password." } };
		for (String[] entry : cases)
			assertEquals(List.of("Message: " + entry[3]), press(dialog, "ok", entry[0], entry[1], entry[2]));
		// None of the refused entries reached the profile file.
		assertEquals(xml("refusedUser"), java.nio.file.Files.readString(file("refusedUser").toPath()));
		press(dialog, "cancel");
		for (JPasswordField field : find(dialog, JPasswordField.class, new ArrayList<JPasswordField>()))
			assertEquals(0, field.getPassword().length);
		// Cancel empties the fields but keeps the dialog open; only close disposes it.
		assertTrue(dialog.isDisplayable());
		press(dialog, "close");
		assertFalse(dialog.isDisplayable());
	}
}

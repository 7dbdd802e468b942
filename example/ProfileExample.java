/*
 * Runs one sample session against the profile user1 and prints each result. It reads the user,
 * connections, support details, user list, menu items and password-dialog labels. It then adds a
 * connection, moves it, deletes it and changes the user password. Each edit is followed by a fresh
 * getConnList call, so every printout shows the list after that step. Most calls go through the
 * one ProfileResourceManager, prm.
 */
import com.weldazo.resourcemgt.ConnectionInfo;
import com.weldazo.resourcemgt.Corporate;
import com.weldazo.resourcemgt.MenuItem;
import com.weldazo.resourcemgt.MenuResourceManager;
import com.weldazo.resourcemgt.ProfileConfigHandler;
import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.resourcemgt.ProfileUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.awt.GraphicsEnvironment;
import java.util.List;

/**
 * Runs the library's jobs on the sample profile user1, from a working directory that holds
 * com/weldazo/userprofiles/user1.xml and is on the class path.
 */
public class ProfileExample {

	public static void main(String[] args) throws Exception {
		String user = "user1";
		// The start's part: the logged-in user becomes the session's user.
		SecurityManager.getSecurityManager().getSessionInfo().setUserID(user);
		ProfileResourceManager prm = new ProfileResourceManager();
		// The return value is not used; this call is made before getCurrentUser is read on the
		// next line, as the tests also do.
		prm.isAuthenticated(user, false);
		System.out.println("User: " + prm.getCurrentUser().getUserName() + ", restriction " + prm.getCurrentUser().getSetting());

		printConnections("Connections", prm.getConnList(user));
		Corporate support = prm.getSupportInfo(user);
		System.out.println("Support: " + support.getEmailID() + ", " + support.getWebURL() + ", " + support.getTelnum());
		System.out.println("All users: " + prm.getAllUsers());
		// getMenuList returns a raw List, so each element is cast to MenuItem.
		for (Object item : new MenuResourceManager().getMenuList()) {
			MenuItem menuItem = (MenuItem) item;
			System.out.println("Menu item: " + menuItem.getName() + " \"" + menuItem.getDisplayName() + "\" "
					+ menuItem.getHotKeyType() + "+" + menuItem.getHotKeyVal() + " class=" + menuItem.getClassName());
		}
		// Prints the label map that the password dialog is built from, keyed by label name.
		System.out.println("Password dialog labels: " + ScreenResourceManager.getScreenElements("profileUI"));

		// The new id is one above the largest existing one, so it cannot clash: with ids 1 and 2
		// in the profile, getMaxConnId gives 2 and the new connection gets 3.
		int id = prm.getMaxConnId(user) + 1;
		// The int after the id is the connection order, 3 here; updateOrder below changes only
		// that value.
		prm.addConnection(user, new ConnectionInfo("Standard", "Background", id, 3, "images/standard.png", "Home",
				"32", "8", true, "home.apn", "dynamic", "dynamic", "", "", "", false, true, "default", false));
		printConnections("After adding connection " + id, prm.getConnList(user));
		prm.updateOrder(user, id, 0);
		printConnections("After moving it to order 0", prm.getConnList(user));
		prm.deleteConn(user, id);
		printConnections("After deleting it", prm.getConnList(user));

		// Takes the old and the new plain passwords and no user name; the line below prints what
		// the profile then stores, which is a digest and not the password itself.
		boolean changed = new ProfileConfigHandler().changeUserPassword("user1pwd", "user1new");
		System.out.println("User password changed: " + changed + ", stored digest " + prm.getUserPassword(user));

		// ProfileUI builds Swing windows, which cannot be made on a headless JVM, so the dialog is
		// opened only when a display exists.
		if (!GraphicsEnvironment.isHeadless()) {
			new ProfileUI("USER").init();
		}
	}

	/**
	 * The list is raw, so each element is cast to ConnectionInfo before its fields are printed.
	 */
	private static void printConnections(String title, List connections) {
		System.out.println(title + ":");
		for (Object conn : connections) {
			ConnectionInfo info = (ConnectionInfo) conn;
			System.out.println("  id " + info.getConnectionId() + ", order " + info.getConnectionOrder() + ", "
					+ info.getConnectionType() + " \"" + info.getIconLabel() + "\", activated " + info.isIconActivated());
		}
	}
}

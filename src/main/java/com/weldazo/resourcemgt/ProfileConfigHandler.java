package com.weldazo.resourcemgt;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.exception.NoSuchUserException;

/**
 * Changes the session user's password or admin password. Passwords are compared only as digests
 * from the SecurityManager, never as the entered text.
 */
public class ProfileConfigHandler {

	/**
	 * This method will change the user password with a new password.
	 * @param oldPwd the current password entered by the user
	 * @param newPwd the new password
	 * @return true if the password was changed
	 */
	public boolean changeUserPassword(String oldPwd, String newPwd) {

		// Starts true and is cleared on every rejection path, so true means the stored password
		// was updated.
		boolean changeSuccess = true;
		String existingPwd = null;

		//get the instance of the SecurityManager
		com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();

		//Extract user id
		String userName = sm.getSessionInfo().getUserID();

		//Extract the encrypted user entered oldpassword 
		String encryptedPwd = sm.getMessageDigest(oldPwd);

		//get the instance of the ResourceManager           
		ProfileResourceManager prm = new ProfileResourceManager();

		// If the user is missing, existingPwd stays null, the equals check below is false, and
		// MMI_9021 is shown after the exception message.
		try {
		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "before ");
			//Extract the encrypted  user password from the dbase for the user
			existingPwd = prm.getUserPassword(userName);

		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "user pwd read");
		}
		catch(NoSuchUserException nsuExc)
		{
			changeSuccess = false;
			MessageHandler.displayMessage(nsuExc.getMessage());
		}

		//compare the old password with the existing password
		if (encryptedPwd.equals(existingPwd)) {
		System.out.println(
			"ProfileConfigHandler.changeUserPassword()======encryptedPwd.equals(existingPwd)");

		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "match password ");

			//extract the encyrpted new password
			String strNewEncPwd = sm.getMessageDigest(newPwd);
			// Rejects a new password whose digest equals the current one, and reports MMI_9022.
			if(existingPwd.equals(strNewEncPwd)) {
			System.out.println(
				"ProfileConfigHandler.changeUserPassword()======existingPwd.equals(strNewEncPwd)");
				changeSuccess = false;

			LogController.getLogController().addLogMsg("debug", "info",
					this.getClass().getName() + ":" + "user pwd is equals to admin pwd");
				MessageHandler.displayMessage("MMI_9022");
			}
			else
			{
			System.out.println(
				"ProfileConfigHandler.changeUserPassword()======existingPwd does not equal(strNewEncPwd)");
				
			//call the profile resource manager to change the ecnrypted new password
				changeSuccess = prm.changeUserPassword(userName, strNewEncPwd);
			}

		LogController.getLogController().addLogMsg("debug", "info",
				 this.getClass().getName() + ":" + "After change");
		}
		else {
		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "in else ");
			changeSuccess = false;
			MessageHandler.displayMessage("MMI_9021");
		}
		return changeSuccess;
	}

	/**
	 * This method will change the USer administrator password with a new password.
	 * @param oldPwd the current administrator password entered by the user
	 * @param newPwd the new administrator password
	 * @return true if the password was changed
	 */
	public boolean changeUserAdminPassword(String oldPwd, String newPwd) {

		boolean changeSuccess = true;
		String existingPwd = null;
		String userPwd = null;

		//get the instance of the SecurityManager
		com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();

		//Extract user id
		String userName = sm.getSessionInfo().getUserID();

		//Extract the encrypted user entered oldpassword 
		String encryptedPwd = sm.getMessageDigest(oldPwd);

		//get the instance of the ResourceManager           
		ProfileResourceManager prm = new ProfileResourceManager();

		// Both reads share one try block, so a missing user leaves existingPwd null and the
		// comparison below fails.
		try {

			//Extract the encrypted USER password from the dbase for the user
			userPwd = prm.getUserPassword(userName);

			//Extract the encrypted admin password from the dbase for the user
			existingPwd = prm.getUserAdminPass(userName);
		}
		catch(NoSuchUserException nsuExc)
		{
			changeSuccess = false;
			MessageHandler.displayMessage(nsuExc.getMessage());

		}

		//compare the old password with the existing password
		if (encryptedPwd.equals(existingPwd)) {

		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "match password ");

			//extract the encyrpted new password
			String strNewEncPwd = sm.getMessageDigest(newPwd);
			// The new admin password is checked against the user password digest, not the old
			// admin password, so the two passwords must differ.
			if(userPwd.equals(strNewEncPwd)) {
				changeSuccess = false;

			LogController.getLogController().addLogMsg("debug", "info",
					this.getClass().getName() + ":" + "user pwd is equals to admin pwd");
				MessageHandler.displayMessage("MMI_9022");
			}
			else {
			//call the profile resource manager to change the ecnrypted new password
				changeSuccess = prm.changeUserAdminPassword(userName, strNewEncPwd);

			LogController.getLogController().addLogMsg("debug", "info",
					this.getClass().getName() + ":" + "After change");
			}
		}
		else {
			changeSuccess = false;

		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":" + "in else ");

			MessageHandler.displayMessage("MMI_9021");
		}
		return changeSuccess;
	}

}

package com.weldazo.resourcemgt;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.CorporateLoginHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JOptionPane;

/**
 * ProfileUIListener.
 * Purpose :    This class handles the user events of ProfileUI
 *
 *
 */
public class ProfileUIListener implements ActionListener{

    private Map m_screenLabelsHashMap;
    private ProfileUI m_profileUI;

    /**
     * Loads its own copy of the same "profileUI" labels.
     */
    public ProfileUIListener(ProfileUI profileUI) {
        m_profileUI = profileUI;

        // Loading the screen elements
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("profileUI");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
    }

    /**
     * "ok" validates and changes the password, "cancel" clears the fields, and "close" disposes
     * the dialog.
     */
    public void actionPerformed(ActionEvent evt){
        if(evt.getActionCommand().equals("ok")){
            boolean pwdValid = true;     // Which indicates whether the passwords are valid or not
            boolean pwdConfirmed = true; // Which indicates whether confirm password matches new password or not
            boolean infoComplete = true; // Which indicates whether user has entered all mandatory infrmation or not

            String oldPwd = m_profileUI.getOldPwd();
            String newPwd = m_profileUI.getNewPwd();
            String confirmPwd = m_profileUI.getConfirmPwd();
            int nMaxLength = 0;
            try
            {
               // A missing or non-numeric "maxpwdlength" both raise NumberFormatException, so the
               // limit falls back to 64.
               nMaxLength = Integer.parseInt((String)m_screenLabelsHashMap.get("maxpwdlength"));
            }
            catch(NumberFormatException nfEx)
            {
                nMaxLength = 64;
            }
            // Checking for all mandatory information
            if(oldPwd.equals("") || newPwd.equals("") || confirmPwd.equals("")){
                infoComplete = false;
                JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),(String)m_screenLabelsHashMap.get("enterMandatoryInfo"));
                return;
            }
            // Only the old and new passwords are measured; the confirmation must equal the new one
            // anyway.
            if(oldPwd.length()>nMaxLength || newPwd.length()>nMaxLength)
            {
                JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),(String)m_screenLabelsHashMap.get("exceedpwdlength"));
                return;
            }

            if(oldPwd.equals(newPwd)){
                JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),(String)m_screenLabelsHashMap.get("samePwd"));
                pwdValid = false;
                return;
            }

            else if(!confirmPwd.equals(newPwd)){
                pwdConfirmed = false;
                JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),(String)m_screenLabelsHashMap.get("confirm"));
                return;
            }

            // If user has entered all information and passwords are valid and confirmed, we will proceed
            if(pwdValid && pwdConfirmed && infoComplete){
                // Changing the password
                boolean success = new ProfileConfigHandler().changeUserPassword(oldPwd,newPwd);

                // If password is changed successfully
                if(success){
                               // Update the password saved on the PC, if one is saved
                               System.out.println("ProfileUIListener.actionPerformed()=== Chk to save the pwd on PC");
                               com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();
                               String strUserName = sm.getSessionInfo().getUserID();
                               CorporateLoginHandler corpLoginHandler = new CorporateLoginHandler();
                               String strEncUserPassword = corpLoginHandler.getPassword(strUserName);
                               // A password saved on the PC is replaced only when one is already
                               // stored for this user.
                               if(strEncUserPassword != null)
                               {
                                   System.out.println("ProfileUIListener.actionPerformed()=== User pwd to be saved on PC");
                                   corpLoginHandler.savePassword(strUserName,newPwd);
                                   LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Afret saving password on PC.");
                               }
                    JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),(String)m_screenLabelsHashMap.get("success"));
                    // The dialog is closed only after a successful change.
                    m_profileUI.getProfileUIFrame().dispose();
                }
            }
        }else if(evt.getActionCommand().equals("cancel")){
            m_profileUI.refresh();
        }
        // If the user has closed the window, we will close the ProfileUI
        else if(evt.getActionCommand().equals("close")){
            m_profileUI.getProfileUIFrame().dispose();
        }
    }
}

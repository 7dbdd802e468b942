/*
 * Builds and shows the modal password-change dialog: three password fields and three buttons on an
 * absolutely positioned panel, labelled from the "profileUI" screen elements. The constructor
 * loads those labels and creates the listener, so it must run before init. The buttons' action
 * commands "ok", "cancel" and "close" all go to ProfileUIListener, which reads the fields through
 * the getters, clears them through refresh and closes the dialog through getProfileUIFrame. init
 * switches to the system look and feel while it builds the components, then restores the previous
 * one.
 */
package com.weldazo.resourcemgt;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * ProfileUI
 * Purpose         : To create the password changing window.
 *
 */
public class ProfileUI {
    private Map m_screenLabelsHashMap; // Which holds the screen elements from the propery file

    ProfileUIListener m_profileUIListener; // For handling user events

    // For getting user inputs

    private JPasswordField m_oldPasswordField;
    private JPasswordField m_newPasswordField;
    private JPasswordField m_confirmPasswordField;

    /**
     * Created only in init, so getProfileUIFrame returns null until init has run.
     */
    private JDialog m_profileUIDialog;

    private String m_strUserType;

    /**
     * The user type picks the dialog title in init. A failed label load is shown in a message and
     * leaves the label map unset.
     */
    public ProfileUI(String userType) {
        m_strUserType = userType;
        m_profileUIListener = new ProfileUIListener(this);
        // Loading the screen elements
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("profileUI");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
    }

    public void init() {
        // Kept so the look and feel can be restored once the dialog closes.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();

        // With a null layout, each component is placed only by its setBounds call.
        JPanel profilePanel = new JPanel(null);

        JLabel oldPwdLabel = new JLabel((String)m_screenLabelsHashMap.get("oldPwd"));
        oldPwdLabel.setBounds(10, 10, 170, 20);

        JLabel newPwdLabel = new JLabel((String)m_screenLabelsHashMap.get("newPwd"));
        newPwdLabel.setBounds(10, 40, 170, 20);
        newPwdLabel.getInsets(new Insets(0, 0, 0, 0));
        JLabel confirmPwdLabel = new JLabel();
        confirmPwdLabel.setText((String)m_screenLabelsHashMap.get("confirmPwd"));
        confirmPwdLabel.setBounds(10, 70, 170, 20);

        confirmPwdLabel.getInsets(new Insets(0, 0, 0, 0));

        // Fields sit at x=180 with width 130, so their right edge is x=310. This matches the
        // 315-wide button panel and the 330-wide dialog.
        m_oldPasswordField = new JPasswordField();
        m_oldPasswordField.setBounds(180, 10, 130, 20);

        m_newPasswordField = new JPasswordField();
        m_newPasswordField.setBounds(180, 40, 130, 20);

        m_confirmPasswordField = new JPasswordField();
        m_confirmPasswordField.setBounds(180, 70, 130, 20);

        JPanel buttonPannel = new JPanel();
        // The glue between the buttons puts cancel at the left, ok in the middle and close at the
        // right.
        buttonPannel.setLayout(new BoxLayout(buttonPannel, BoxLayout.X_AXIS));
        buttonPannel.setBounds(5, 100, 315, 30);

        // The listener handles "cancel" by clearing the three fields.
        JButton cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
        cancelButton.setActionCommand("cancel");
        cancelButton.setMnemonic('R');
        cancelButton.addActionListener(m_profileUIListener);

        JButton okButton = new JButton((String)m_screenLabelsHashMap.get("ok"));
        okButton.setActionCommand("ok");
        okButton.setMnemonic('O');
        okButton.addActionListener(m_profileUIListener);

        JButton closeButton = new JButton((String)m_screenLabelsHashMap.get("close"));
        closeButton.setActionCommand("close");
        closeButton.setMnemonic('C');
        closeButton.addActionListener(m_profileUIListener);

        buttonPannel.add(cancelButton);
        buttonPannel.add(Box.createGlue());
        buttonPannel.add(okButton);
        buttonPannel.add(Box.createGlue());
        buttonPannel.add(closeButton);


        profilePanel.add(oldPwdLabel);
        profilePanel.add(newPwdLabel);
        profilePanel.add(confirmPwdLabel);
        profilePanel.add(m_oldPasswordField);
        profilePanel.add(m_newPasswordField);
        profilePanel.add(m_confirmPasswordField);
        profilePanel.add(buttonPannel);

        // The launch pad frame is both the dialog's owner and its centring reference.
        m_profileUIDialog = new JDialog(LaunchPad.getLaunchPadFrame());

        LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"user type = "+m_strUserType);
        // The match is case-insensitive, so "user" or "User" also gets title1. Any other type,
        // such as "ADMIN", gets title2.
        if(m_strUserType.equalsIgnoreCase("USER"))
            m_profileUIDialog.setTitle((String)m_screenLabelsHashMap.get("title1"));
        else
            m_profileUIDialog.setTitle((String)m_screenLabelsHashMap.get("title2"));
        m_profileUIDialog.setModal(true);
        m_profileUIDialog.setResizable(false);
        // 330 by 170 leaves room below the button panel, which ends at y=130.
        m_profileUIDialog.setSize(new Dimension(330,170));
        m_profileUIDialog.setLocationRelativeTo(LaunchPad.getLaunchPadFrame());

        Container c = m_profileUIDialog.getContentPane();

        c.add(profilePanel);
        // Because the dialog is modal, this call blocks until the dialog is disposed. The restore
        // on the next line therefore runs only after the user closes it.
        m_profileUIDialog.setVisible(true);
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * to get the old password
     * @return - old password
     */
    public String getOldPwd() {
        // getPassword returns a char array, which is turned into a String for the listener's
        // comparisons.
        return new String(m_oldPasswordField.getPassword());
    }

    /**
     * to get the new password
     * @return - new password
     */
    public String getNewPwd() {
        return new String(m_newPasswordField.getPassword());
    }

    /**
     * to get the confirmed password
     * @return - confirmed password
     */
    public String getConfirmPwd() {
        return new String(m_confirmPasswordField.getPassword());
    }

    /**
     * get the user type
     * @return - user type
     */
    public String getUserType() {
        return m_strUserType;
    }

    /**
     * to get the dialog of ProfileUI
     * @return - dialog of ProfileUI
     */
    public JDialog getProfileUIFrame() {
        return m_profileUIDialog;
    }

    /**
     * to refresh the all data
     */
    public void refresh() {
        // Called by the listener on "cancel" to blank all three fields.
        m_oldPasswordField.setText("");
        m_newPasswordField.setText("");
        m_confirmPasswordField.setText("");
    }

    /**
     * Only constructs the object; without init, no dialog is shown.
     */
    public static void main(String[] args) {
        new ProfileUI("ADMIN");
    }

    /** to set the look and feel of the ProfileUI java program
    *@param lookAndFeel
    *
    *return void
    */
    public void setLookAndFeel(LookAndFeel lookAndFeel) {
        // If the switch fails, the exception is ignored and the current look and feel stays.
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
        }
    } // setLookAndFeel

    /** to set the look and feel of the ProfileUI java program as native
    *
    *return void
    */
    public void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    } // setNativeLookAndFeel

}

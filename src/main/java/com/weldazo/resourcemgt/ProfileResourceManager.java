package com.weldazo.resourcemgt;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.ConnectionHandlerHelper;
import com.weldazo.cnm.service.EffectiveDataRateManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.exception.AuthenticationException;
import com.weldazo.resourcemgt.exception.NoSuchUserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

//////////////////////////////////////////////////////////////////////////////////////////////////////////
//  Class Name      : ProfileResourceManager
//  Purpose         : Functions for reading data from xml file and writing the new data
//////////////////////////////////////////////////////////////////////////////////////////////////////////

public class ProfileResourceManager{
    private String m_strUserName;
    private String m_strPassword;
    private String m_strSetting;
    private String m_strAdminPassword;
    private int m_nConnID;
    private ProfileObject m_profileObject;
    /**
     * Static, so every instance shares one current user, and the last isAuthenticated, getUser,
     * change*Password, addConnection, update* or deleteConn call on any instance sets it.
     */
    private static User m_userInfo;
    /**
     * Starts empty; addProfile appends to whichever list this instance last held.
     */
    private List m_connInfo = new ArrayList();
    private Corporate m_corporateInfo;
    private UserProfile m_userProfile;
    ConnectionHandlerHelper connectionHandlerHelper;
    private boolean m_bIsAdmin;
    private boolean m_bIsNameAdmin;
    String         pathSeperator = "/";
    /**
     * Profile files resolve relative to this prefix, so user "user1" maps to
     * "com/weldazo/userprofiles/user1.xml".
     */
    private String m_strPath = "com" + pathSeperator + "weldazo" + pathSeperator + "userprofiles" + pathSeperator;

    /**
     * To get the user profile object.
     *
     * @return user profile object
     */
    public ProfileObject getData(){
        return this.m_profileObject;
    }

    /**
     * To get the maximum id of a connection.
     *
     * @param userName user name
     *
     * @return Integer
     */
    public int getMaxConnId(String userName){
        // Ids are sorted ascending and the last one is kept, so the result is the largest id: [3,
        // 1, 7] sorts to [1, 3, 7] and gives 7. If the list is empty or the read fails, the value
        // from the previous call is returned (0 on a fresh instance).
        List connectionID;
        ParseReader parseReader = new ParseReader();
        String fileName = m_strPath + userName + ".xml";
        try{
            connectionID = parseReader.getConnectionId(fileName);
            // The ids must be mutually comparable, and each is cast to Integer below.
            Collections.sort(connectionID);
            for(int i=0;i<connectionID.size();i++) {
                m_nConnID=(Integer)connectionID.get(i);
            }
        }catch(XMLStreamException e){
        }catch(Exception e){
        }
        return m_nConnID;
    }
    /**
     * To get the admin password.
     *
     * @param userName user name.
     *
     * @return String
     *
     * @exception NoSuchUserException
     */
    public String getUserAdminPass(String userName) throws NoSuchUserException{
        // If the XML read fails, null is returned.
        ParseReader parse = new ParseReader();
        String fileName = m_strPath + userName + ".xml";
        try{
            m_strAdminPassword =parse.getUserAdminPassword(fileName);
        }catch(XMLStreamException e){
            m_strAdminPassword = null;
        }
        return m_strAdminPassword;
    }

    /**
     * To check whether an user is authenticated or not.
     *
     * @param userName user name.
     * @param isAdmin whether the user is an admin.
     *
     * @exception AuthenticationException
     */
    public void isAuthenticated(String userName,boolean isAdmin) throws AuthenticationException{
        // The admin path reads no file. It builds a user with access "none" and group access, and
        // leaves m_profileObject as it was.
        if (isAdmin){
            boolean groupAccess=true;
            String userAccess="none";
            this.m_userInfo = new User(userName,userAccess,groupAccess,true);
        } else {
            // A non-admin's profile file is read here, and it replaces both the held profile and
            // the shared current user.
            String fileName = m_strPath + userName + ".xml";
            HelperClassReader hcr = new HelperClassReader(fileName);
            this.m_profileObject = hcr.getData();
            this.m_userInfo = this.m_profileObject.getUserInfo();
        }
    }

    /**
     * To fetch the current user profile bean object.
     *
     * @return user profile object
     */
    public User getCurrentUser(){
        return this.m_userInfo;
    }

    /**
     * To get the user.
     *
     * @param userName user name.
     *
     * @return user
     *
     * @exception NoSuchUserException
     */
    public User getUser(String userName) throws NoSuchUserException{
        // Reading a user also makes them the shared current user.
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_userInfo = this.m_profileObject.getUserInfo();
        return this.m_userInfo;
    }

    /**
     * To get the user password.
     *
     * @param userName user name.
     *
     * @return String
     *
     * @exception NoSuchUserException
     */
    public String getUserPassword(String userName) throws NoSuchUserException{
        // If the XML read fails, null is returned.
        ParseReader parse = new ParseReader();
        try{
            String fileName = m_strPath + userName + ".xml";
            this.m_strPassword = parse.getUserPassword(fileName);
        }catch(XMLStreamException e){
            this.m_strPassword = null;
        }
        return this.m_strPassword;
    }

    /**
     * To changes the password.
     *
     * @param userName user name.
     * @param userPassword user password.
     *
     */
    public boolean changeUserPassword(String userName,String userPassword){
        // Only the user password changes; the admin password, user, connections and corporate data
        // are reread from the file and written back with it. Any failure is caught here and gives
        // false.
        ParseReader parseReader = new ParseReader();
        ParseWriter parseWriter = new ParseWriter();
        HelperClassReader hcr = null;
        try{
            String fileName = m_strPath + userName + ".xml";
            // The admin password is read first so the new UserProfile carries it over.
            String adminPassword = parseReader.getUserAdminPassword(fileName);
            this.m_userProfile = new UserProfile(userName,userPassword,adminPassword);
            hcr = new HelperClassReader(fileName);
            this.m_profileObject = hcr.getData();
            this.m_userInfo = this.m_profileObject.getUserInfo();
            this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
            this.m_connInfo = this.m_profileObject.getConnectionInfo();
            this.m_profileObject = new ProfileObject(this.m_userInfo,this.m_connInfo,this.m_corporateInfo,this.m_userProfile);
            parseWriter.write(fileName,this.m_profileObject);
            return true;
        }catch(XMLStreamException e){
        }catch(Exception ioe){
        }
        return false;
    }

    /**
     * To changes the admin password.
     *
     * @param userName user name.
     * @param adminPassword admin password.
     *
     */
    public boolean changeUserAdminPassword(String userName,String adminPassword){
        // Mirror of changeUserPassword: the stored user password is kept and only the admin
        // password is replaced.
        String fileName = m_strPath + userName + ".xml";
        try{
            ParseReader parseReader = new ParseReader();
            String userPassword = parseReader.getUserPassword(fileName);
            this.m_userProfile = new UserProfile(userName,userPassword,adminPassword);
            HelperClassReader hcr = new HelperClassReader(fileName);
            this.m_profileObject = hcr.getData();
            this.m_userInfo = this.m_profileObject.getUserInfo();
            this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
            this.m_connInfo = this.m_profileObject.getConnectionInfo();
            this.m_profileObject= new ProfileObject(this.m_userInfo,this.m_connInfo,this.m_corporateInfo,this.m_userProfile);
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
            return true;
        }catch(XMLStreamException e){
        }catch(Exception ioe){
        }
        return false;
    }

    /**
     * To get the connection list.
     *
     * @param userName user name.
     *
     * @return List
     *
     */
    public List getConnList(String userName){
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        return this.m_connInfo;
    }

    /**
     * To get the corporate (support) information.
     *
     * @param userName user name
     *
     * @return Corporate
     *
     */
    public Corporate getSupportInfo(String userName){
        // Unlike the other readers, this leaves m_profileObject and the current user untouched.
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        ProfileObject profile = hcr.getData();
        this.m_corporateInfo = profile.getCorporateInfo();
        return this.m_corporateInfo;
    }

    /**
     * To get all the users available.
     *
     * @return List            The list of users
     *
     */
    public List getAllUsers(){
        // One entry per item listed in the profile directory.
        FileList f = new FileList();
        return f.dirContents(m_strPath);
    }

    /**
     * To add a profile information.
     *
     * @param connectionInfo connection information.
     * @param userInfo user information.
     * @param supportInfo support information.
     *
     */
    public void addProfile(ConnectionInfo connectionInfo, User userInfo, Corporate supportInfo){
        // The file is not read here. The user profile comes from m_profileObject, so an earlier
        // call on this instance must have loaded it. The connection is appended to the list this
        // instance already held.
        String userName = userInfo.getUserName();
        this.m_connInfo.add(connectionInfo);
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_profileObject = new ProfileObject(userInfo,this.m_connInfo,supportInfo,this.m_userProfile);
        try{
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
        }catch(IOException ioe){
        }
    }

    /**
     * To add a connection.
     *
     * @param userName user name.
     * @param connectionInfo connection information.
     *
     */
    public void addConnection(String userName,ConnectionInfo connectionInfo){
        // Appends to the end of the list stored in the file. The id is not checked against
        // existing ones.
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_userInfo = this.m_profileObject.getUserInfo();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        this.m_connInfo.add(connectionInfo);
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
        this.m_profileObject = new ProfileObject(this.m_userInfo,this.m_connInfo,this.m_corporateInfo,this.m_userProfile);
        try{
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * To update the connection information.
     *
     * @param userName user name.
     * @param connectionInfo connection information.
     *
     */
    public void updateConnInfo(String userName,ConnectionInfo connectionInfo){
        // An update is a delete followed by an add, so the updated connection moves to the end of
        // the stored list, and the file may be written twice.
        int ConnID = connectionInfo.getConnectionId();
        deleteConn(userName,ConnID);
        addConnection(userName,connectionInfo);
        String connType = connectionInfo.getConnectionType();
        // The connection type is compared case-insensitively. Unsolicited data-rate reports are
        // switched only when the interface supports the command.
        if(connType.equalsIgnoreCase("X-Stream") && connectionInfo.isIconActivated()
        && InterfaceManager.getInstance().getUTGeneral().isIXTREAMCommandSupport()) {
            connectionHandlerHelper = new ConnectionHandlerHelper();
            connectionHandlerHelper.enableEffectiveDataRateUnsolic("1");
            System.out.println("ProfileResourceManager.updateConnInfo()1 Icon activated and IXTREAM=1");
        } else if (connType.equalsIgnoreCase("X-Stream") && !connectionInfo.isIconActivated()
            && InterfaceManager.getInstance().getUTGeneral().isIXTREAMCommandSupport()) {
            connectionHandlerHelper = new ConnectionHandlerHelper();
            // Default data-rate values are restored only when disabling succeeded.
            boolean status = connectionHandlerHelper.enableEffectiveDataRateUnsolic("0");
            if (status) {
                System.out.println("ProfileResourceManager.updateConnInfo()1 Icon deactivated and IXTREAM=0");
                EffectiveDataRateManager.getInstance().setDefaultIXTREAMValues();
            }
        }
    }

    /**
     * To update the connection information.
     *
     * @param userName user name.
     * @param status Status.
     *
     */
    //For Dial Enable/Disable
    public void updateConnInfo(String userName, boolean status){
        // Every connection shown on the launch tab gets the same dial state and is rewritten one
        // by one. Each pass rereads and rewrites the file.
        List list = LaunchTab.getLaunchTab().getAllUIInfo();

        for(Iterator iterator = list.iterator() ; iterator.hasNext() ; ) {
            ConnectionInfo connectionInfo = (ConnectionInfo) iterator.next();
            connectionInfo.setIconActivated(status); // To set the dial buttonstatus.
            updateConnInfo(userName, connectionInfo);
        }
    }

    /**
     * To update the support information.
     *
     * @param userName user name.
     * @param corporateInfo corporate information.
     *
     */
    public void updateSupportInfo(String userName,Corporate corporateInfo){
        // Only the corporate part is replaced; everything else is reread from the file.
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_userInfo = this.m_profileObject.getUserInfo();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_profileObject = new ProfileObject(this.m_userInfo,this.m_connInfo,corporateInfo,this.m_userProfile);
        try{
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
        }catch(IOException ioe){
        }
    }

    /**
     * To update the palette order.
     *
     * @param userName user name.
     * @param connId connection id.
     * @param orderNum order number.
     *
     */
    public void updateOrder(String userName,int connId,int orderNum){
        // A new list is built in the same order, with only the connection whose id matches
        // replaced by a copy carrying orderNum. With no match, the file is rewritten unchanged.
        List connList = new ArrayList();
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_userInfo = this.m_profileObject.getUserInfo();
        this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        for(int i=0;i<this.m_connInfo.size();i++){
            ConnectionInfo connInfo = (ConnectionInfo)this.m_connInfo.get(i);
            if(connId == connInfo.getConnectionId()){
                connInfo = new ConnectionInfo(connInfo,orderNum);
            }
            connList.add(connInfo);
        }
        this.m_profileObject = new ProfileObject(this.m_userInfo,connList,this.m_corporateInfo,this.m_userProfile);
        try{
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * To update the user information.
     *
     * @param userInfo user information.
     *
     */
    public void updateUser(User userInfo){
        // The target file is chosen from the name inside userInfo.
        String userName = userInfo.getUserName();
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
        this.m_profileObject = new ProfileObject(userInfo,this.m_connInfo,this.m_corporateInfo,this.m_userProfile);
        try{
            ParseWriter parseWriter = new ParseWriter();
            parseWriter.write(fileName,this.m_profileObject);
        }catch(IOException ioe){
        }
    }

    /**
     * To delete a connection.
     *
     * @param userName user name.
     * @param connId connection id.
     *
     */
    public void deleteConn(String userName,int connId){
        // The id list from ParseReader must be in the same order as the connection list from
        // HelperClassReader, because position i in the ids removes position i in m_connInfo. The
        // file is written only when an id matches, and any failure is caught here.
        List connectionID;
        String fileName = m_strPath + userName + ".xml";
        HelperClassReader hcr = new HelperClassReader(fileName);
        this.m_profileObject = hcr.getData();
        this.m_userInfo = this.m_profileObject.getUserInfo();
        this.m_corporateInfo = this.m_profileObject.getCorporateInfo();
        this.m_userProfile = this.m_profileObject.getUserProfile();
        this.m_connInfo = this.m_profileObject.getConnectionInfo();
        try{
            ParseReader parse = new ParseReader();
            connectionID = parse.getConnectionId(fileName);
            for(int i=0;i<connectionID.size();i++) {
                int id=(Integer)connectionID.get(i);
                if(id == connId){
                    LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Deleting conn from xml with id "+ id);
                    this.m_connInfo.remove(i);
                    this.m_profileObject = new ProfileObject(this.m_userInfo,this.m_connInfo,this.m_corporateInfo,this.m_userProfile);
                    ParseWriter parseWriter = new ParseWriter();
                    parseWriter.write(fileName,this.m_profileObject);
                }
            }
        }catch(Exception e){
        }
    }
}// end of class

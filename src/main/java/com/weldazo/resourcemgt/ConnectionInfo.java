/*
 * Holds the settings of one connection entry (type, QoS, id, order, rates, APN and IP/DNS
 * settings, and icon display state) as a mutable value object. Each of the several constructors
 * fills a different subset of fields. Fields a constructor does not set keep Java defaults (null,
 * 0, false) or their initializers. HelperClassReader builds each entry with the nineteen-argument
 * constructor when a CONNECTION element closes, and the copy constructor clones an entry under a
 * new order. Only order, id, pre-text, button state, visibility, activation, the two PD strings
 * and the actual APN name have setters; the rest is fixed once constructed.
 */
package com.weldazo.resourcemgt;

public class ConnectionInfo {

	/**
	 * Parsed from the CONN-ID element; the copy constructor carries it over unchanged while giving
	 * the copy a new order.
	 */
	private int m_nConnectionID;

	/**
	 * Position among connections; the copy constructor takes it from its int argument rather than
	 * from the source object.
	 */
	private int m_nConnectionOrder;

	private String m_strConnectionType;

	private String m_strPreText;
	
	private String m_strQOS;
	
	private String m_strIconPath;

	private String m_strIconLabel;
	
	private String m_strDesiredRate;
	
	private String m_strMinimumRate;
	
	private boolean m_bErrorCorrection;

	private String m_strAPN;
	
	/**
	 * Separate from m_strAPN: no constructor fills it, so it stays null until setActualAPNName is
	 * called.
	 */
	private String m_strAPNName;
	
	private String m_strIPMode;
	
	private String m_strDNSState;
	
	private String m_strIPAddress;
	
	private String m_strPrimaryDNS;
	
	private String m_strSecondaryDNS;
	
	private boolean m_bHeaderCompression;
	
	/**
	 * Starts true, so every constructor except the nineteen-argument one leaves the icon visible.
	 */
	private boolean m_bIconVisible = true;
	
	private String m_strTFTName;
	
	/**
	 * Starts as "available" under every constructor; only setButtonState changes it.
	 */
	private String m_strConnButtonState = "available";
	
	private String m_strPD2;
	
	private String m_strPD1;

	private boolean m_bIconActivated = false;
	
	/**
	 * Sets every field except pre-text, button state, the two PD strings and the actual APN name.
	 * HelperClassReader calls this form and passes the APN-NAME element text as APN.
	 */
	public ConnectionInfo(String connType, String connQOS, int connID, int connOrder, String iconPath, String iconLabel, String desRate, String minRate, boolean errorCorrection, String APN, String DNSState,
			String ipMode, String staticIPAddress, String primaryDNSAddress, String secondaryDNSAddress, boolean headerCompression, boolean iconVisible, String TFTName, boolean iconActivated) {
		this.m_strConnectionType = connType;
		this.m_strQOS = connQOS;
		this.m_nConnectionID = connID;
		this.m_nConnectionOrder = connOrder;
		this.m_strIconPath = iconPath;
		this.m_strIconLabel = iconLabel;
		this.m_strDesiredRate = desRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errorCorrection;
		this.m_strAPN = APN;
		this.m_strDNSState = DNSState;
		this.m_strIPMode = ipMode;
		this.m_strIPAddress = staticIPAddress;
		this.m_strPrimaryDNS = primaryDNSAddress;
		this.m_strSecondaryDNS = secondaryDNSAddress;
		this.m_bHeaderCompression = headerCompression;
		this.m_bIconVisible = iconVisible;
		this.m_strTFTName = TFTName;
		this.m_bIconActivated = iconActivated;
		
	}
	
	/**
	 * Leaves order at 0, icon path and label null, and visibility and activation at their initial
	 * true and false.
	 */
	public ConnectionInfo(String connType, String connQOS, int connID, String desRate, String minRate, boolean errorCorrection, String APN, String DNSState,
			String ipMode, String staticIPAddress, String primaryDNSAddress, String secondaryDNSAddress, boolean headerCompression, String TFTName) {
		this.m_strConnectionType = connType;
		this.m_strQOS = connQOS;
		this.m_nConnectionID = connID;
		this.m_strDesiredRate = desRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errorCorrection;
		this.m_strAPN = APN;
		this.m_strDNSState = DNSState;
		this.m_strIPMode = ipMode;
		this.m_strIPAddress = staticIPAddress;
		this.m_strPrimaryDNS = primaryDNSAddress;
		this.m_strSecondaryDNS = secondaryDNSAddress;
		this.m_bHeaderCompression = headerCompression;
		this.m_strTFTName = TFTName;
	}


/**
 * Takes icon label before icon path, the reverse of the other constructors, so callers must order
 * those two arguments accordingly; APN, IP and DNS fields stay null.
 */
public ConnectionInfo(String connType, String connQOS, int connID, int connOrder, String iconLabel, String iconPath, String appTFT, String desRate, String minimumRate, boolean errCorr) {
		
		this.m_strConnectionType = connType;
		this.m_strQOS = connQOS;
		this.m_nConnectionID = connID;
		this.m_nConnectionOrder = connOrder;
		this.m_strIconLabel = iconLabel;
		this.m_strIconPath = iconPath;
		this.m_strTFTName = appTFT;
		this.m_strDesiredRate = desRate;
		this.m_strMinimumRate = minimumRate;
		this.m_bErrorCorrection = errCorr;
	}


	/**
	 * Same as the nineteen-argument form without visibility, TFT name and activation, which keep
	 * true, null and false.
	 */
	public ConnectionInfo(String connType, String connQOS, int connID, int connOrder, String iconPath, String iconLabel,
			String desRate, String minRate, boolean errCorr, String APN, String DNSState, String IPMode, String iPAdress,
			String primaryDNS, String SecondaryDNS, boolean headerComp) {
		super();
		this.m_strConnectionType = connType;
		this.m_strQOS = connQOS;
		this.m_nConnectionID = connID;
		this.m_nConnectionOrder = connOrder;
		this.m_strIconPath = iconPath;
		this.m_strIconLabel = iconLabel;
		this.m_strDesiredRate = desRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errCorr;
		this.m_strAPN = APN;
		this.m_strDNSState = DNSState;
		this.m_strIPMode = IPMode;
		this.m_strIPAddress = iPAdress;
		this.m_strPrimaryDNS = primaryDNS;
		this.m_strSecondaryDNS = SecondaryDNS;
		this.m_bHeaderCompression = headerComp;
		
	}


	/**
	 * Copies through the source's getters and replaces the order with order. TFT name, visibility,
	 * activation, pre-text, button state, PD strings and actual APN name are not read from the
	 * source, so the copy gets true for visibility, false for activation, "available" for button
	 * state and null for the rest. A null connInfo throws NullPointerException at the first
	 * getter.
	 */
	public ConnectionInfo(ConnectionInfo connInfo, int order) {
		
		this.m_strConnectionType = connInfo.getConnectionType();
		this.m_strQOS = connInfo.getConnectionQOS();
		this.m_nConnectionID = connInfo.getConnectionId();
		this.m_nConnectionOrder = order;
		this.m_strIconPath = connInfo.getIconPath();
		this.m_strIconLabel = connInfo.getIconLabel();
		this.m_strDesiredRate = connInfo.getDesiredRate();
		this.m_strMinimumRate = connInfo.getMinimumRate();
		this.m_bErrorCorrection = connInfo.getErrorCorrection();
		this.m_strAPN = connInfo.getAPN();
		this.m_strDNSState = connInfo.getDNSState();
		this.m_strIPMode = connInfo.getIPMode();
		this.m_strIPAddress = connInfo.getStaticIPAddress();
		this.m_strPrimaryDNS = connInfo.getPrimaryDNSIPAddress();
		this.m_strSecondaryDNS = connInfo.getSecondaryDNSIPAddress();
		this.m_bHeaderCompression = connInfo.getHeaderCompression();
	}


	/**
	 * Sets only id, type and QoS; other strings are null and order is 0.
	 */
	public ConnectionInfo(int connId, String connType, String connQOS) {

		this.m_nConnectionID = connId;
		this.m_strConnectionType = connType;
		this.m_strQOS = connQOS;
	}


	public int getConnectionId() {
		return m_nConnectionID;
	}

	public void setConnectionId(int connId) {
		this.m_nConnectionID = connId;
	}

	public String getConnectionQOS() {
		return m_strQOS;
	}


	public int getConnectionOrder() {
		return m_nConnectionOrder;
	}

	public void setConnectionOrder(int connOrder) {
		this.m_nConnectionOrder = connOrder;
	}

	public String getConnectionType() {
		return m_strConnectionType;
	}
	
	public String getPreText() {
		return m_strPreText;
	}
	
	public void setPreText(String preText) {
		this.m_strPreText = preText;
	}	

	public String getIconPath() {
		return m_strIconPath;
	}

	public String getIconLabel() {
		return m_strIconLabel;
	}
	
	/**
	 * Returns "available" unless setButtonState stored another value.
	 */
	public String getButtonState() {
		return m_strConnButtonState;
	}
	
	public void setButtonState(String connBtnState) {
		this.m_strConnButtonState = connBtnState;
	}

	public String getDesiredRate() {
		return m_strDesiredRate;
	}

	public String getMinimumRate() {
		return m_strMinimumRate;
	}

	public boolean getErrorCorrection() {
		return m_bErrorCorrection;
	}

	public String getAPN() {
		return m_strAPN;
	}

	public String getIPMode() {
		return m_strIPMode;
	}

	public String getDNSState() {
		return m_strDNSState;
	}

	public String getStaticIPAddress() {
		return m_strIPAddress;
	}

	public String getPrimaryDNSIPAddress() {
		return m_strPrimaryDNS;
	}

	public String getSecondaryDNSIPAddress() {
		return m_strSecondaryDNS;
	}

	public boolean getHeaderCompression() {
		return m_bHeaderCompression;
	}

	public String getTFTName() {
		return m_strTFTName;
	}

	public boolean isIconVisible() {
	return m_bIconVisible;
	}

	/**
	 * Writes the same flag that isIconVisible reads.
	 */
	public void setVisible(boolean visibleIcon) {
		this.m_bIconVisible = visibleIcon;
	}
	
	public boolean isIconActivated() {
	return m_bIconActivated ;
	}

	public void setIconActivated(boolean activated) {
		this.m_bIconActivated = activated;
	}
	
	public void setPD1(String pd1)
	{
		m_strPD1=pd1;
	}
	
	public void setPD2(String pd2)
	{
		m_strPD2=pd2;
	}
	
	public String getPD1()
	{
		return m_strPD1;
	}
	
	public String getPD2()
	{
		return m_strPD2;
	}
	
	/**
	 * Returns the value given to setActualAPNName, not the APN passed to a constructor, which
	 * getAPN returns.
	 */
	public String getActualAPNName() {
		return m_strAPNName;
	}
	
	public void setActualAPNName(String apnName) {
		this.m_strAPNName = apnName;
	}
}

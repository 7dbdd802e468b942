/*
 * Reads an XML profile resource from the class path with a StAX pull parser and builds one
 * ProfileObject from it. The constructor does all the work. It walks every parser event once,
 * keeps the text of recognised leaf elements in local variables, and turns those values into
 * objects when certain closing tags arrive: a ConnectionInfo per CONNECTION, a Corporate at
 * SUPPORT-INFORMATION, and the user, credentials and ProfileObject at USERPROFILE. getData only
 * returns the result. The result stays null if no USERPROFILE end tag is reached or if an
 * exception stops parsing, because errors are printed rather than thrown.
 */
package com.weldazo.resourcemgt;

import com.weldazo.log.service.LogController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class HelperClassReader{
	
	private XMLInputFactory xmlIF;
	private XMLStreamReader xmlStreamReader;
	private List m_ConnList = new ArrayList();
	private List m_VPNList = new ArrayList();
	private List m_allUserList = new ArrayList();
	String m_strFileName;
	/**
	 * Assigned only when a USERPROFILE end tag is seen; a later USERPROFILE replaces it.
	 */
	ProfileObject m_profileObject;
	private enum supportInformation {
		email, website, telephone, noValue;

		/**
		 * Matches the SUPPORT-TYPE text by exact, case-sensitive constant name. "email" gives
		 * email, but "Email", an unknown word or null all make valueOf throw, so they give
		 * noValue, which the SUPPORT handler ignores.
		 */
		public static supportInformation getValue(String supportInfo) {
			try {
				return valueOf(supportInfo);
			}
			catch (Exception e) {
				return noValue;
			}
		}
	}
	
    
	/**
	 * Replaces the shared xmlStreamReader, so it must run before getTextData or any read. Entity
	 * references are expanded, external entities are not loaded, and adjacent text is coalesced so
	 * getElementText yields one string.
	 */
	private void initstaxParser(InputStream stream) throws XMLStreamException {

		xmlIF = XMLInputFactory.newInstance();
		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		xmlStreamReader = xmlIF.createXMLStreamReader(stream);
	}
	
	/**
	 * getElementText reads up to the element's matching end tag and leaves the reader on that
	 * END_ELEMENT. The main loop's next call then steps past it, so closing tags of leaf elements
	 * never reach the end-element branch. A read error, such as a child element inside, is printed
	 * and "" is returned.
	 */
	private String getTextData(XMLStreamReader xmlStreamReader) {
		String textData = "";
		try {
			textData = xmlStreamReader.getElementText();
		} catch (XMLStreamException e) {

			e.printStackTrace();
		}

		return textData;
	}

	public HelperClassReader(String m_strFileName) {
		try {
			this.m_strFileName = m_strFileName;
			LogController.getLogController()
			.addLogMsg("debug", "info", this.getClass().getName()+":"+ "in HelperClassReader file name passed is " + m_strFileName);
			// try-with-resources closes the resource stream after parsing or after an exception.
			try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(m_strFileName)) {
			initstaxParser(stream);
			// Leaf values live in these locals until a closing container tag consumes them. They
			// are not reset between elements, so each object is built from the latest value seen
			// for every field.
			ConnectionInfo m_connectionInfo = null;
			List m_ConnList = new ArrayList();
			Corporate m_corporateInfo= null;
			UserProfile m_userProfile=null;
			String elementName = null;
			String m_userName= null;
			String m_userPassword= null;
			String m_userAccess= null;
			boolean m_groupAccess = false;
			String m_adminPassword= null;
			String email = null;
			String suppType = null;
			String website = null;
			String telNum = null;
			String suppId = null;
			String m_strConnType = null;
			String m_strConnQoS = null;
			String m_strIconPath = null;
			String m_strIconLabel = null;
			int m_nConnID = 0;
			String m_strDesiredConnBitRate = null;
			String m_strMinConnBitRate = null;
			boolean m_bErrCorr = false;
			String m_strTFTName = null;
			String m_strAPNName = null;
			String m_strIPMode = null;
			String m_strIPAddress = null;
			String m_strDNSState = null;
			String m_strPrimaryDNS = null;
			String m_strSecondaryDNS = null;
			boolean m_bHComp = false;
			int m_nOrderNum = 0;
			boolean m_bIconVisible = false;
			boolean m_bIconActivated = false;
			boolean m_isAdmin = false;
			User m_userInfo = null;
			while (xmlStreamReader.hasNext()) {
				xmlStreamReader.next();

				if (xmlStreamReader.isStartElement()) {
					// QName.toString gives "{uri}local" for namespaced elements, so only
					// un-namespaced tags match the names below.
					elementName = xmlStreamReader.getName().toString();
					if ("USERNAME".equals(elementName)) {
						m_userName = getTextData(xmlStreamReader);
					} else if ("PASSWORD".equals(elementName)) {
						m_userPassword = getTextData(xmlStreamReader);
					} else if ("RESTRICTION-LEVEL".equals(elementName)) {
						m_userAccess = getTextData(xmlStreamReader);
					} else if ("GROUP-ACCESS".equals(elementName)) {
						// Boolean.valueOf returns true only for "true" in any letter case; any
						// other text, including "", gives false.
						m_groupAccess = Boolean.valueOf(getTextData(xmlStreamReader));
					} else if ("ADMIN-PASSWORD".equals(elementName)) {
						m_adminPassword = getTextData(xmlStreamReader);
					}else if ("SUPPORT-TYPE".equals(elementName)) {
						suppType = getTextData(xmlStreamReader);
					}else if ("SUPPORT-ID".equals(elementName)) {
						suppId = getTextData(xmlStreamReader);
					}else if ("CONNECTION-TYPE".equals(elementName)) {
						m_strConnType = getTextData(xmlStreamReader);
					}else if ("CONNECTION-QOS".equals(elementName)) {
						m_strConnQoS = getTextData(xmlStreamReader);
					}else if ("ICON-PATH".equals(elementName)) {
						m_strIconPath = getTextData(xmlStreamReader);
					}else if ("ICON-LABEL".equals(elementName)) {
						m_strIconLabel = getTextData(xmlStreamReader);
					}else if ("CONN-ID".equals(elementName)) {
						// Non-numeric or empty text throws NumberFormatException, which the outer
						// catch prints; parsing then stops, and m_profileObject stays null unless
						// a USERPROFILE already closed.
						m_nConnID =  Integer.valueOf(getTextData(xmlStreamReader));
					}else if ("DES-CONN-BIT-RATE".equals(elementName)) {
						m_strDesiredConnBitRate = getTextData(xmlStreamReader);
					}else if ("MIN-CONN-BIT-RATE".equals(elementName)) {
						m_strMinConnBitRate = getTextData(xmlStreamReader);
					}else if ("ERR-CORRECTION".equals(elementName)) {
						m_bErrCorr = Boolean.valueOf(getTextData(xmlStreamReader));
					}else if ("TFT-NAME".equals(elementName)) {
						m_strTFTName = getTextData(xmlStreamReader);
					}else if ("APN-NAME".equals(elementName)) {
						m_strAPNName = getTextData(xmlStreamReader);
					}else if ("IP-MODE".equals(elementName)) {
						m_strIPMode = getTextData(xmlStreamReader);
					}else if ("IP-ADDRESS".equals(elementName)) {
						m_strIPAddress = getTextData(xmlStreamReader);
					}else if ("DNS-STATE".equals(elementName)) {
						m_strDNSState = getTextData(xmlStreamReader);
					}else if ("PRIMARY-DNS".equals(elementName)) {
						m_strPrimaryDNS = getTextData(xmlStreamReader);
					}else if ("SECONDARY-DNS".equals(elementName)) {
						m_strSecondaryDNS = getTextData(xmlStreamReader);
					}else if ("HEADER-COMPRESSION".equals(elementName)) {
						m_bHComp = Boolean.valueOf(getTextData(xmlStreamReader));
					}else if ("CONNECTION-ORDER".equals(elementName)) {
						m_nOrderNum = Integer.valueOf(getTextData(xmlStreamReader));
					}else if ("IS-VISIBLE".equals(elementName)) {
						m_bIconVisible = Boolean.valueOf(getTextData(xmlStreamReader));
					}else if ("IS-ACTIVATED".equals(elementName)) {
						String acticon = getTextData(xmlStreamReader) ;
						// An empty IS-ACTIVATED keeps the previous value instead of forcing false,
						// which Boolean.valueOf("") would give.
						if (!(acticon.equals("")))
							m_bIconActivated = Boolean.valueOf(acticon);
					}
				}
				else if (xmlStreamReader.isEndElement()) {
					elementName = xmlStreamReader.getName().toString();
					
					if ("SUPPORT".equals(elementName)) {
						// Files the last SUPPORT-ID under the last SUPPORT-TYPE; for example, type
						// telephone with id 123 sets telNum to "123". An unrecognised type changes
						// nothing.
						switch (supportInformation.getValue(suppType)) {
							case email : 
								email = suppId;
								break;
							case telephone : telNum = suppId;
								break;
							case website : website = suppId;
								break;
							default:
								break;
						}
					}

					else if ("CONNECTION".equals(elementName)) {
						// APN-NAME text goes into the APN parameter; the actual APN name field of
						// ConnectionInfo is left unset.
						m_connectionInfo = new ConnectionInfo(m_strConnType, m_strConnQoS, m_nConnID, m_nOrderNum, m_strIconPath, m_strIconLabel,
								m_strDesiredConnBitRate, m_strMinConnBitRate, m_bErrCorr, m_strAPNName, m_strDNSState,
								m_strIPMode, m_strIPAddress, m_strPrimaryDNS, m_strSecondaryDNS, m_bHComp , m_bIconVisible, m_strTFTName, m_bIconActivated);
						m_ConnList.add(m_connectionInfo);
					}
					else if ("SUPPORT-INFORMATION".equals(elementName)) {
						// Uses whatever telephone, email and website values were filed by SUPPORT
						// elements closed so far; any not seen stay null.
						m_corporateInfo = new Corporate(telNum, email, website);
					}
					else if ("USERPROFILE".equals(elementName)) {
						m_userInfo = new User(m_userName, m_userAccess, m_groupAccess, m_isAdmin);
						m_userProfile=new UserProfile(m_userName, m_userPassword, m_adminPassword);
						// Uses the local list filled at each CONNECTION end, so the profile holds
						// every connection closed before this tag.
						m_profileObject= new ProfileObject(m_userInfo, m_ConnList,  m_corporateInfo, m_userProfile);
								
					}

				}

			}
			}
		} catch (XMLStreamException e) {
			// Parse errors are printed, and the constructor returns normally with whatever state
			// it reached.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when construction did not reach a USERPROFILE end tag.
	 */
	public ProfileObject getData() {

		return m_profileObject;
	}

}

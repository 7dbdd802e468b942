package com.weldazo.resourcemgt;

import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * ParseWriter file used to write the configuration data received from
 * ProfileObject to a XML
 *
 */
public class ParseWriter {

    /**
     * To store connection information.
     */
    ConnectionInfo m_connectionInfo = null;
    /**
     * List of connections.
     */
    private List m_connList = new ArrayList();

    /**
     * This method is used to write the configuration data received from
     * ProfileObject to a XML ,which is passed as a parameter to it.
     *
     * @param inputProfileXML Location of XML file to override configuration
     * setting.
     * @param profileObj To share application specific configuration data and
     * profile Name data
     * @throws IOException If the XML file cannot be written.
     */
    public void write(String inputProfileXML, ProfileObject profileObj) throws IOException {

        Document doc = null;

        // The flags below only affect documents parsed by this factory, and newDocument builds an
        // empty tree in memory, so they do not change what is written.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();// Creating the Instance of the factory

        factory.setValidating(true);
        factory.setIgnoringElementContentWhitespace(true);
        factory.setExpandEntityReferences(false);

        try {
            doc = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }

        //root : UserProfile
        Element userProfile = doc.createElement("USERPROFILE");

        //user
        Element userElement = doc.createElement("USER");
        // Sections are appended in a fixed order (USER, CONNECTIONS, SUPPORT-INFORMATION,
        // RESTRICTION, ADMIN-PASSWORD), and the file lists them in that same order.
        constructUserElement(doc, userElement, profileObj);
        userProfile.appendChild(userElement);

        //Connections  

        Element connections = doc.createElement("CONNECTIONS");
        constructConnectionsTag(doc, connections, profileObj);
        userProfile.appendChild(connections);

        //Support Information
        Element supportInfo = doc.createElement("SUPPORT-INFORMATION");
        constructSupportInfo(doc, supportInfo, profileObj);
        userProfile.appendChild(supportInfo);

        //User Restriction = Restriction
        Element restriction = doc.createElement("RESTRICTION");
        constructRestrictionElement(doc, restriction, profileObj);
        userProfile.appendChild(restriction);

        //Admin Password
        Element adminPassword = doc.createElement("ADMIN-PASSWORD");
        // Under DOM rules, setting null or an empty string as text content leaves the element
        // empty instead of failing, and the same holds for every value set in the helpers below.
        adminPassword.setTextContent(profileObj.getUserProfile().getAdminPassword());
        userProfile.appendChild(adminPassword);
        // The root is attached only after all its children are built, and a document accepts just
        // one document element, so this call must run once.
        doc.appendChild(userProfile);

        XMLSerializer serializer = new XMLSerializer();

        // FileWriter replaces any existing file at this path and encodes in UTF-8, the encoding the
        // serializer declares; try-with-resources closes it even when serialize throws.
        try (FileWriter writer = new FileWriter(inputProfileXML, StandardCharsets.UTF_8)) {
            serializer.setOutputCharStream(writer);
            serializer.serialize(doc);
        } catch (IOException e) {
            // The trace is printed and the same exception is rethrown, so callers still see the
            // write failure.
            e.printStackTrace();
            throw e;
        }
    }

    /*
     * Builds the USER element with the user name and password.
     */
    private void constructUserElement(Document doc, Element userElement, ProfileObject profileObj) {

		Element userName = doc.createElement("USERNAME");
		userName.setTextContent(profileObj.getUserInfo().getUserName());

		Element usrPwd = doc.createElement("PASSWORD");
		usrPwd.setTextContent(profileObj.getUserProfile().getUserPassword());

		userElement.appendChild(userName);
		userElement.appendChild(usrPwd);

    }

    /**
     * This method created to construct the connection tag
     *
     * @param doc input document
     * @param connections input connection element
     * @param profileObj input userinfo
     */
    private void constructConnectionsTag(Document doc, Element connections, ProfileObject profileObj) {

		ConnectionInfo connInfo = null;
		// One CONNECTION is written per list entry, in iteration order, and an empty list gives an
		// empty CONNECTIONS element. Every entry must be a ConnectionInfo or the cast below throws
		// ClassCastException.
		Iterator itr = profileObj.getConnectionInfo().iterator();

		while (itr.hasNext()) {
			connInfo = (ConnectionInfo) itr.next();

			Element connection = doc.createElement("CONNECTION");

			Element connType = doc.createElement("CONNECTION-TYPE");
			connType.setTextContent(connInfo.getConnectionType());

			Element connQoS = doc.createElement("CONNECTION-QOS");
			connQoS.setTextContent(connInfo.getConnectionQOS());

			Element icon = doc.createElement("ICON-PATH");
			icon.setTextContent(connInfo.getIconPath());
			
			Element iconLabel = doc.createElement("ICON-LABEL");
			iconLabel.setTextContent(connInfo.getIconLabel());

			Element id = doc.createElement("CONN-ID");
			// Non-string fields go through String.valueOf, e.g. an id of 3 is written as "3" and a
			// true flag as "true".
			id.setTextContent(String.valueOf(connInfo.getConnectionId()));

			Element desConnBitrate = doc.createElement("DES-CONN-BIT-RATE");
			desConnBitrate.setTextContent(connInfo.getDesiredRate());

			Element minConnBitrate = doc.createElement("MIN-CONN-BIT-RATE");
			minConnBitrate.setTextContent(connInfo.getMinimumRate());

			Element errCorr = doc.createElement("ERR-CORRECTION");
			errCorr.setTextContent(String.valueOf(connInfo.getErrorCorrection()));

			Element tftName = doc.createElement("TFT-NAME");
			tftName.setTextContent(connInfo.getTFTName());

			Element apnName = doc.createElement("APN-NAME");
			apnName.setTextContent(connInfo.getAPN());

			Element ipMode = doc.createElement("IP-MODE");
			ipMode.setTextContent(connInfo.getIPMode());

			Element ipAddress = doc.createElement("IP-ADDRESS");
			ipAddress.setTextContent(connInfo.getStaticIPAddress());

			Element dnsState = doc.createElement("DNS-STATE");
			dnsState.setTextContent(connInfo.getDNSState());

			Element primaryDns = doc.createElement("PRIMARY-DNS");
			primaryDns.setTextContent(connInfo.getPrimaryDNSIPAddress());

			Element secondaryDns = doc.createElement("SECONDARY-DNS");
			secondaryDns.setTextContent(connInfo.getSecondaryDNSIPAddress());

			Element comp = doc.createElement("HEADER-COMPRESSION");
			comp.setTextContent(String.valueOf(connInfo.getHeaderCompression()));

			Element connOrder = doc.createElement("CONNECTION-ORDER");
			connOrder.setTextContent(String.valueOf(connInfo.getConnectionOrder()));

			Element visible = doc.createElement("IS-VISIBLE");
			visible.setTextContent(String.valueOf(connInfo.isIconVisible()));

			Element iconStatus = doc.createElement("IS-ACTIVATED");
			iconStatus.setTextContent(String.valueOf(connInfo.isIconActivated()));

			// This append order fixes the order of child tags inside each CONNECTION in the file.
			connection.appendChild(connType);
			connection.appendChild(connQoS);
			connection.appendChild(icon);
			connection.appendChild(iconLabel);
			connection.appendChild(id);
			connection.appendChild(desConnBitrate);
			connection.appendChild(minConnBitrate);
			connection.appendChild(errCorr);
			connection.appendChild(tftName);
			connection.appendChild(apnName);
			connection.appendChild(ipMode);
			connection.appendChild(ipAddress);
			connection.appendChild(dnsState);
			connection.appendChild(primaryDns);
			connection.appendChild(secondaryDns);
			connection.appendChild(comp);
			connection.appendChild(connOrder);
			connection.appendChild(visible);
			connection.appendChild(iconStatus);

			connections.appendChild(connection);
		}
    }

    /**
     * This method is created to construct support tag.
     *
     * @param doc input document
     * @param supportInfo Build the support element and assign to this.
     * @param profileObj Corportate data to be set from here.
     */
    private void constructSupportInfo(Document doc, Element supportInfo, ProfileObject profileObj) {

		// Exactly three SUPPORT entries are always written, in the order email, website,
		// telephone, each with a fixed SUPPORT-TYPE label, even when the corporate value is empty.
		Element emailSupport = doc.createElement("SUPPORT");
		Element email_SupprtType = doc.createElement("SUPPORT-TYPE");
		email_SupprtType.setTextContent("email");

		Element email_SupprtId = doc.createElement("SUPPORT-ID");
		email_SupprtId.setTextContent(profileObj.getCorporateInfo().getEmailID());
		emailSupport.appendChild(email_SupprtType);
		emailSupport.appendChild(email_SupprtId);

		Element websiteSupport = doc.createElement("SUPPORT");
		Element website_SupprtType = doc.createElement("SUPPORT-TYPE");
		website_SupprtType.setTextContent("website");

		Element website_SupprtId = doc.createElement("SUPPORT-ID");
		website_SupprtId.setTextContent(profileObj.getCorporateInfo().getWebURL());
		websiteSupport.appendChild(website_SupprtType);
		websiteSupport.appendChild(website_SupprtId);

		Element telephoneSupport = doc.createElement("SUPPORT");
		Element telephone_SupprtType = doc.createElement("SUPPORT-TYPE");
		telephone_SupprtType.setTextContent("telephone");

		Element telephone_SupprtId = doc.createElement("SUPPORT-ID");
		telephone_SupprtId.setTextContent(profileObj.getCorporateInfo().getTelnum());
		telephoneSupport.appendChild(telephone_SupprtType);
		telephoneSupport.appendChild(telephone_SupprtId);

		supportInfo.appendChild(emailSupport);
		supportInfo.appendChild(websiteSupport);
		supportInfo.appendChild(telephoneSupport);
    }

    /**
     * This method is used to construct Restriction tag from the configured
     * data.
     *
     * @param doc Document
     * @param restriction Element that receives the restriction entries.
     * @param profileObj Source of the user info for the restriction values.
     */
    private void constructRestrictionElement(Document doc, Element restriction, ProfileObject profileObj) {

		Element groupAccess = doc.createElement("GROUP-ACCESS");//Adding user access
		// GROUP-ACCESS carries the canCloseConn result as the text "true" or "false".
		groupAccess.setTextContent(String.valueOf(profileObj.getUserInfo().canCloseConn()));

		Element restrictionLevel = doc.createElement("RESTRICTION-LEVEL");
		restrictionLevel.setTextContent(profileObj.getUserInfo().getSetting());

		restriction.appendChild(groupAccess);
		restriction.appendChild(restrictionLevel);

    }
}

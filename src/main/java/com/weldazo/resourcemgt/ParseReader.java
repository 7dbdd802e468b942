/*
 * Offers single-purpose scans of a class-path XML resource. Each scan opens the named resource,
 * creates a fresh StAX reader through initstaxParser and pulls events until it has what it needs.
 * getConnectionId gathers every CONN-ID, the two password getters return the first PASSWORD or
 * ADMIN-PASSWORD text, and getAllIconStatus maps each connection id to its IS-ACTIVATED flag. The
 * reader lives in a field that each call replaces, so concurrent scans on one instance would share
 * it. The result list and map are fields too, and they keep growing across calls.
 */
package com.weldazo.resourcemgt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ParseReader {
	ConnectionInfo m_connectionInfo = null;
	/**
	 * Never cleared, so a second getConnectionId call on the same instance appends the ids again
	 * and returns the same list.
	 */
	private List m_connList = new ArrayList();
	/**
	 * Never cleared, so entries from earlier getAllIconStatus calls remain.
	 */
	private HashMap<Integer, Boolean> m_DataIconMap = new HashMap<Integer, Boolean>();
	private XMLInputFactory xmlIF;
	private XMLStreamReader xmlStreamReader;
    
	
	/**
	 * Replaces the shared reader; entity references are expanded, external entities are not
	 * loaded, and text is coalesced.
	 */
	private void initstaxParser(InputStream stream) throws XMLStreamException {

		xmlIF = XMLInputFactory.newInstance();
		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		xmlStreamReader = xmlIF.createXMLStreamReader(stream);
	}
	
	/**
	 * Returns "" after printing when the element holds non-text content.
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

	public List getConnectionId(String fileName) throws XMLStreamException {
		
		// An IOException from closing the stream is rethrown wrapped in an XMLStreamException.
		try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(fileName)) {
		initstaxParser(stream);

		String elementName = null;

		while (xmlStreamReader.hasNext()) {
			xmlStreamReader.next();

			if (xmlStreamReader.isStartElement()) {
				elementName = xmlStreamReader.getName().toString();
				if ("CONN-ID".equals(elementName)) {
						
					// Non-numeric text throws NumberFormatException out of the method; an id of
					// "7" adds Integer 7.
					m_connList.add(Integer.valueOf(getTextData(xmlStreamReader)));
						
					}
					
			 
			}
			
		}
		
		return m_connList;
		} catch (IOException e) {
			throw new XMLStreamException(e);
		}
	}
	
	public String getUserPassword(String fileName) throws XMLStreamException {
		
		try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(fileName)) {
		initstaxParser(stream);

		String elementName = null;
		String userPassword = null;
		while (xmlStreamReader.hasNext()) {
			xmlStreamReader.next();

			if (!xmlStreamReader.isStartElement())
				continue;
			elementName = xmlStreamReader.getName().toString();
				
			// Only an exact "PASSWORD" matches, not ADMIN-PASSWORD. The loop stops at the first
			// match, and null is returned if none exists.
			if ("PASSWORD".equals(elementName)) {
						
				userPassword = getTextData(xmlStreamReader);
				break;
						
					}
		}
		return userPassword;
		} catch (IOException e) {
			throw new XMLStreamException(e);
		}
	}


	public String getUserAdminPassword(String fileName) throws XMLStreamException {
	
	try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(fileName)) {
	initstaxParser(stream);

	String elementName = null;
	String adminPassword = null;
	
	while (xmlStreamReader.hasNext()) {
		xmlStreamReader.next();

		if (!xmlStreamReader.isStartElement())
			continue;
		elementName = xmlStreamReader.getName().toString();
			
		// Stops at the first ADMIN-PASSWORD; returns null if the document has none.
		if ("ADMIN-PASSWORD".equals(elementName)) {
			
			adminPassword = getTextData(xmlStreamReader);
			break;
			}
		 
	 }
	return adminPassword;
	} catch (IOException e) {
		throw new XMLStreamException(e);
	}
	}

	public HashMap<Integer, Boolean> getAllIconStatus(String fileName) throws XMLStreamException {
		
		// Declared outside the loop so the id survives until the CONNECTION end tag.
		int connectionID = 0;
		try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(fileName)) {
		initstaxParser(stream);

		String elementName = null;
		// Not reset per connection, so a CONNECTION lacking IS-ACTIVATED gets the previous
		// connection's flag.
		boolean isActivated = false;
		
		while (xmlStreamReader.hasNext()) {
			xmlStreamReader.next();

			if (xmlStreamReader.isStartElement()) {
				elementName = xmlStreamReader.getName().toString();
				if ("CONN-ID".equals(elementName)) {
						
					connectionID = Integer.valueOf(getTextData(xmlStreamReader));
						
					}
				else if (elementName.equals("IS-ACTIVATED")){
					isActivated = Boolean.valueOf(getTextData(xmlStreamReader));
					}		
			 
			} else if (xmlStreamReader.isEndElement()) {
				elementName = xmlStreamReader.getName().toString();
				if (elementName.equals("CONNECTION")){
				// Example: CONN-ID 3 with IS-ACTIVATED true puts 3 mapped to true; a later
				// CONNECTION with id 3 overwrites that entry.
				m_DataIconMap.put(connectionID, isActivated);
				}
					
			}
		}
		
		return m_DataIconMap;
		} catch (IOException e) {
			throw new XMLStreamException(e);
		}
	}
}

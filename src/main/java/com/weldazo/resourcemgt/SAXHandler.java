package com.weldazo.resourcemgt;

import com.weldazo.commonlib.MessageHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This class is used to load and parse the xml document which contains
 * mergedMenuItem list.
 * 
 * 
 */
public class SAXHandler {

	/**
	 * Stays null when loading fails, and is replaced by a fresh list at every menu-zone start, so
	 * only items after the last menu-zone are kept.
	 */
	private ArrayList parentlist = new ArrayList();
	private XMLInputFactory xmlIF;
	private XMLStreamReader xmlStreamReader;

	/**
	 * This Constructor will load the given menu file and create a MenuItem List.
	 * 
	 * 
	 * 
	 * @param m_strFileName
	 *            :MenuModelFile from properties file
	 */
	public SAXHandler(String m_strFileName) {
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(
					m_strFileName)) {
			// A missing resource or any parse error lands in the catch blocks below, which leave
			// the menu list null.
			initstaxParser(in);
			processElements();
		} catch (XMLStreamException ex) {
			MessageHandler.displayMessage("MMI_9014",
					"The MenuProfile file might be corrupted or missing");
			parentlist = null;
		} catch (Exception e) {
			MessageHandler.displayMessage("MMI_9005",
					"The MenuProfile file missing or corrupted");
			parentlist = null;
		}
	}
	
	/**
	 * This Method will parse the xml file and retrieves all single menu items into
	 * the list.
	 * 
	 * 
	 * 
	 * @throws XMLStreamException
	 */
	private void processElements() throws XMLStreamException {
		// These values are not reset between items, so a menu-item that omits an element keeps the
		// value read for an earlier item.
		String m_strName = null;
		String m_strDisplayName = null;
		String m_strClassName = null;
		String m_strParent = null;
		boolean m_bisLeaf = false;
		String m_strHotKeyVal = null;
		String m_strHotKeyType = null;
		boolean m_bUTSpecific = false;
		boolean m_bConnRequired = false;
		String m_strRestriction = null;
		boolean m_bCheckboxEnabled = false;
		MenuItem menuItem = null;
		String elementName = null;
		while (xmlStreamReader.hasNext()) {
			xmlStreamReader.next();
			if (xmlStreamReader.isStartElement()) {
				/*
				 * To store the menu-item values for the current item
				 */
				elementName = xmlStreamReader.getName().toString();
				// Items read before this point are dropped from the result.
				if (elementName.equals("menu-zone")) {
					parentlist = new ArrayList();
					continue;
				}
				if ("name".equals(elementName)) {
					m_strName = getTextData(xmlStreamReader);
					continue;
				}
				if ("DisplayName".equals(elementName)) {
					m_strDisplayName = getTextData(xmlStreamReader);
					continue;
				}
				if ("class".equals(elementName)) {
					m_strClassName = getTextData(xmlStreamReader);
					continue;
				}
				if ("parent".equals(elementName)) {
					m_strParent = getTextData(xmlStreamReader);
					continue;
				}
				if ("isleaf".equals(elementName)) {
					// Boolean.valueOf gives true only for "true" in any case; anything else,
					// including the empty text from a failed read, gives false.
					m_bisLeaf = Boolean.valueOf(getTextData(xmlStreamReader));
					continue;
				}
				if ("HotKeyType".equals(elementName)) {
					m_strHotKeyType = getTextData(xmlStreamReader);
					continue;
				}
				if ("HotKeyVal".equals(elementName)) {
					m_strHotKeyVal = getTextData(xmlStreamReader);
					continue;
				}
				if ("UTSpecific".equals(elementName)) {
					m_bUTSpecific = Boolean.valueOf(getTextData(xmlStreamReader));
					continue;
				}
				if ("ConnRequired".equals(elementName)) {
					m_bConnRequired = Boolean.valueOf(getTextData(xmlStreamReader));
					continue;
				}
				if ("RestrictionLevel".equals(elementName)) {
					m_strRestriction = getTextData(xmlStreamReader);
					continue;
				}

				if ("CheckBoxEnabled".equals(elementName)) {
					m_bCheckboxEnabled = Boolean.valueOf(getTextData(xmlStreamReader));
				}
			} else {
				if (xmlStreamReader.isEndElement()) {
					elementName = xmlStreamReader.getName().toString();
					// An item is built only when its closing tag is reached, from whatever values
					// have been collected so far.
					if ("menu-item".equals(elementName)) {
						menuItem = new MenuItem(m_bCheckboxEnabled, m_strRestriction,
								m_bConnRequired, m_bUTSpecific, m_strHotKeyType,
								m_strHotKeyVal, m_bisLeaf, m_strParent, m_strClassName,
								m_strDisplayName, m_strName);
						parentlist.add(menuItem);
					}
				}
			}
		}
	}
	
	/**
	 * This method will construct the XMLStreamReader.
	 * 
	 * 
	 * 
	 * @param inputstream
	 *            : get the input stream of given file
	 * 
	 * @throws XMLStreamException
	 */
	private void initstaxParser(InputStream inputstream)
			throws XMLStreamException {
		xmlIF = XMLInputFactory.newInstance();
		/*
		 * Replacing internal entity references with their text
		 */
		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		/* external entities are not resolved */
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
				Boolean.FALSE);
		/*
		 * converts the cdata to character events with the entire set of
		 * characters in a single event.
		 */
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		xmlStreamReader = xmlIF.createXMLStreamReader(inputstream);
	}
	
	/**
	 * This method will return the text data which is in between the tags.
	 * 
	 * 
	 * @return text data
	 * 
	 * 
	 * @param xmlStreamReader
	 *            : XMLStreamReader object
	 * 
	 */
	private String getTextData(XMLStreamReader xmlStreamReader) {
		String textData = "";
		try {
			// getElementText leaves the reader on the matching end tag, so the next loop step
			// moves past this element. On failure the empty string is returned.
			textData = xmlStreamReader.getElementText();
		} catch (XMLStreamException ex) {
			ex.printStackTrace();
		}
		return textData;
	}
	
	/**
	 * This method is to get the menu list.
	 * 
	 * 
	 * @return ArrayList containing menu items, or null if loading failed
	 * 
	 */
	public ArrayList getMenuList() {
		return this.parentlist;
	}

}

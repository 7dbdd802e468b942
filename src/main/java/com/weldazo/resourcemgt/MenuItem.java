/*
 * Holds one menu entry. The constructor sets all eleven fields, and the class has no setters, so
 * an item keeps the values it was built with.
 */
package com.weldazo.resourcemgt;

/**
 * MenuItem class to store one menu-item of the menu profile.
 *
 */
public class MenuItem {
	private boolean m_bCheckboxEnabled;
	private String m_strRestriction;
	private boolean m_bConnRequired;
	private boolean m_bUTSpecific;
	private String m_strHotKeyType;
	private String m_strHotKeyVal;
	private boolean m_bisLeaf;
	private String m_strParent;
	private String m_strClassName;
	private String m_strDisplayName;
	private String m_strName;

	/**
	 * The parameters follow the field order, from checkboxEnabled first to name last; callers must
	 * keep that order, because neighbouring Strings and booleans can be swapped without any
	 * compile error.
	 */
	public MenuItem(boolean checkboxEnabled, String restriction, boolean connRequired, boolean utSpecific,
			String hotKeyType, String hotKeyVal, boolean isLeaf, String parent, String className,
			String displayName, String name) {
		m_bCheckboxEnabled=checkboxEnabled;
		m_strRestriction=restriction;
		m_bConnRequired=connRequired;
		m_bUTSpecific=utSpecific;
		m_strHotKeyType=hotKeyType;
		m_strHotKeyVal=hotKeyVal;
		m_bisLeaf=isLeaf;
		m_strParent=parent;
		m_strClassName=className;
		m_strDisplayName=displayName;
		m_strName=name;
	}

	public boolean isCheckboxEnabled(){
		return m_bCheckboxEnabled;
	}

	public String getRestriction(){
		return m_strRestriction;
	}

	public boolean isConnRequired(){
		return m_bConnRequired;
	}

	public boolean isUTSpecific(){
		return m_bUTSpecific;
	}

	public String getHotKeyType(){
		return m_strHotKeyType;
	}

	public String getHotKeyVal(){
		return m_strHotKeyVal;
	}

	/**
	 * False for an entry that has children, such as the first item in the shipped menu.
	 */
	public boolean isLeaf(){
		return m_bisLeaf;
	}

	/**
	 * The name of the entry this one sits under, for example settings for the password item.
	 */
	public String getParent(){
		return m_strParent;
	}

	public String getClassName(){
		return m_strClassName;
	}

	public String getDisplayName(){
		return m_strDisplayName;
	}

	public String getName(){
		return m_strName;
	}
}

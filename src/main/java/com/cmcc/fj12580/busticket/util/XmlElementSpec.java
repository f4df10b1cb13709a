package com.cmcc.fj12580.busticket.util;

/**
 * 元素名与其对应的Bean类
 */
public class XmlElementSpec {

	/**
	 * The spec holds no order itself; its position in the builder's list gives it its role.
	 */
	private String elementName;
	private Class<?> elementClass;

	public XmlElementSpec(String elementName, Class<?> elementClass) {
		this.elementName = elementName;
		this.elementClass = elementClass;
	}

	public String getElementName() {
		return elementName;
	}

	public Class<?> getElementClass() {
		return elementClass;
	}
}

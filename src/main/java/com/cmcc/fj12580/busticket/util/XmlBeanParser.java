/*
 * Maps XML into plain Java objects by reflection, using an Android pull parser that reads either a
 * string or a UTF-8 stream. The parseStream* and parseStringMap entry points turn element specs or
 * ordered maps into matching arrays of element names and classes, then call one private walker. If
 * anything throws, they print the stack trace and return null. Each walker keeps a current target
 * object for each nesting level, chosen by flags that start tags of the named elements set and
 * their end tags clear. Every other start tag is treated as a leaf whose text setStringField
 * writes to the same-named String field of the current target. Finished children are attached to
 * their parent by setListField or setObjectField, which match fields by name and by the simple
 * name of their type.
 */
package com.cmcc.fj12580.busticket.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlBeanParser {

	/**
	 * The shown methods only ever compare against the first entry, "String"; no code path checks
	 * the other type names.
	 */
	private static String[] typeNames = { "String", "int", "boolean", "double",
			"long", "float", "byte", "short" };

	/**
	 * Creates one instance with the no-arg constructor and writes a fixed string into each
	 * declared field whose type's simple name is String. It then prints each field's type, name
	 * and current value, and restores each field's accessibility flag afterwards.
	 */
	public static void populateFields(Class<?> clazz)
			throws InstantiationException, IllegalAccessException {
		Object anObject = clazz.newInstance();
		Field[] fields = clazz.getDeclaredFields();
		for (Field f : fields) {
			String fieldName = f.getName();
			boolean accessable = f.isAccessible();
			f.setAccessible(true);
			String classType = f.getType().getSimpleName();

			for (String s : typeNames) {
				if (s.equals(classType) && s.equals(typeNames[0])) {
					f.set(anObject, "asdfas");
				}
			}
			Object value = f.get(anObject);
			System.out.println(f.getType());
			System.out.println("传入的对象中包含一个如下的变量：" + fieldName + "====" + value);
			f.setAccessible(accessable);
		}
	}

	/**
	 * Only the first two specs are used: index 0 names the root element and class, index 1 the
	 * list element and item class. With fewer than two specs, the classes[1] access throws inside
	 * the try, so null is returned.
	 */
	public static Object parseStreamPair(InputStream inputStream,
			ArrayList<XmlElementSpec> elementSpec) {

		Class<?>[] classes = new Class<?>[elementSpec.size()];
		String[] elements = new String[elementSpec.size()];
		for (int i = 0; i < classes.length; i++) {
			elements[i] = elementSpec.get(i).getElementName();
			classes[i] = elementSpec.get(i).getElementClass();
		}
		try {
			Object tempObject = parseNestedStream(inputStream, classes[0],
					classes[1], elements);
			return tempObject;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static Object parseStringMap(String strData,
			LinkedHashMap<String, Class<?>> map) {
		// The root and list roles follow the map's insertion order: root first, then the list item.
		// A map with more than two entries uses only the first two visited, and one with fewer
		// leaves a role null.
		Iterator<Entry<String, Class<?>>> it = map.entrySet().iterator();
		String[] elements = new String[2];
		Class<?> rootClass = null;
		Class<?> listItem = null;
		while (it.hasNext()) {
			Entry<String, Class<?>> entry = it.next();
			if (rootClass == null) {
				rootClass = entry.getValue();
				elements[0] = entry.getKey();
			} else if (listItem == null) {
				listItem = entry.getValue();
				elements[1] = entry.getKey();
			}
		}
		try {

			// The string walker fills a list of items, while parseStreamMap below attaches a
			// single item object instead.
			Object tempObject = parseNestedString(strData, rootClass, listItem,
					elements);

			return tempObject;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Takes the root and list roles from the map in the same way as parseStringMap, but parses a
	 * UTF-8 stream through parseNestedObject.
	 */
	public static Object parseStreamMap(InputStream inputStream,
			LinkedHashMap<String, Class<?>> map) {
		Iterator<Entry<String, Class<?>>> it = map.entrySet().iterator();
		String[] elements = new String[2];
		Class<?> rootClass = null;
		Class<?> listItem = null;
		while (it.hasNext()) {
			Entry<String, Class<?>> entry = it.next();
			if (rootClass == null) {
				rootClass = entry.getValue();
				elements[0] = entry.getKey();
			} else if (listItem == null) {
				listItem = entry.getValue();
				elements[1] = entry.getKey();
			}
		}
		try {
			Object tempObject = parseNestedObject(inputStream, rootClass,
					listItem, elements);
			return tempObject;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Indices 0, 1 and 2 are used as root, second level and list item; parseTriple never reads
	 * specs beyond the third.
	 */
	public static Object parseStreamTriple(InputStream inputStream,
			ArrayList<XmlElementSpec> elementSpec) {
		Class<?>[] classes = new Class<?>[elementSpec.size()];
		String[] elements = new String[elementSpec.size()];
		for (int i = 0; i < classes.length; i++) {
			elements[i] = elementSpec.get(i).getElementName();
			classes[i] = elementSpec.get(i).getElementClass();
		}
		try {
			Object tempObject = parseTriple(inputStream, classes, elements);
			return tempObject;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each spec becomes one level, from the root at index 0 down to the deepest. With an empty
	 * spec list, parseMany fails on aObjects[0] at the end, and null is returned.
	 */
	public static Object parseStreamMany(InputStream inputStream,
			ArrayList<XmlElementSpec> elementSpec) {
		Class<?>[] classes = new Class<?>[elementSpec.size()];
		String[] elements = new String[elementSpec.size()];
		for (int i = 0; i < classes.length; i++) {
			elements[i] = elementSpec.get(i).getElementName();
			classes[i] = elementSpec.get(i).getElementClass();
		}
		try {
			Object tempObject = parseMany(inputStream, classes, elements);
			return tempObject;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 方法：设置字符串变量的数值 传入：对象的所有变量，根对象
	 */
	public static void setStringField(Field[] fields, Object target, String varName,
			String newValue) throws IllegalArgumentException,
			IllegalAccessException, XmlPullParserException, IOException {
		boolean accessable;
		// Stops at the first field whose name equals varName and whose type's simple name is
		// String. A same-named field of another type, or no match at all, leaves target unchanged
		// with no error.
		for (Field f : fields) {
			if (varName.equals(f.getName())) {
				String classType = f.getType().getSimpleName();

				if (typeNames[0].equals(classType)) {
					accessable = f.isAccessible();
					f.setAccessible(true);
					f.set(target, newValue);
					f.setAccessible(accessable);
					return;
				}
			}
		}
	}

	/**
	 * 方法：设置数组变量的数值 传入：对象的所有变量，根对象
	 */
	public static void setListField(Field[] fields, Object target, String varName,
			ArrayList<?> l) throws IllegalArgumentException,
			IllegalAccessException, XmlPullParserException, IOException {
		boolean accessable;
		// Matches only when the declared type's simple name is exactly ArrayList, so a field
		// declared as List or as another collection type is never filled.
		for (Field f : fields) {
			if (varName.equals(f.getName())
					&& "ArrayList".equals(f.getType().getSimpleName())) {
				accessable = f.isAccessible();
				f.setAccessible(true);
				f.set(target, l);
				f.setAccessible(accessable);
				return;
			}
		}
	}

	/**
	 * Writes newValue only when the field's declared type has the same simple name as newValue's
	 * runtime class, so a field typed as a supertype or interface is skipped. newValue must not be
	 * null, because its class is read.
	 */
	public static void setObjectField(Field[] fields, Object target, String varName,
			Object newValue) throws IllegalArgumentException,
			IllegalAccessException, XmlPullParserException, IOException {
		boolean accessable;
		for (Field f : fields) {
			if (varName.equals(f.getName())) {
				String classType = f.getType().getSimpleName();

				if (newValue.getClass().getSimpleName().equals(classType)) {
					accessable = f.isAccessible();
					f.setAccessible(true);
					f.set(target, newValue);
					f.setAccessible(accessable);
					return;
				}
			}
		}
	}

	/**
	 * 解析一个元素下的所有字段 例如：【北京】 <br/>
	 * <AreaName>北京</AreaName><AreaShortName>bj</AreaShortName><br/>
	 * <AreaCode>1</AreaCode>
	 */
	public static <T, E> T parseObject(String xmlStr, Class<T> cls, String tag)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {
		XmlPullParser pullParser = Xml.newPullParser();

		pullParser.setInput(new StringReader(xmlStr));
		int eventType = pullParser.getEventType();
		T rsclass = null;
		Field field[] = null;
		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;

			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签
				nodeName = pullParser.getName();
				// Each start tag named tag creates a fresh instance, so with several such elements
				// only the last one is returned. Leaves before the first match are ignored, and
				// null is returned when no match is found.
				if (nodeName.equals(tag)) {
					rsclass = cls.newInstance();
					field = cls.getDeclaredFields();
				} else if (rsclass != null) {
					// nextText reads the leaf's text and leaves the parser on that leaf's end tag,
					// so the following next() steps past it. A leaf that contains child elements
					// makes nextText throw.
					setStringField(field, rsclass, nodeName,
							pullParser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:
				pullParser.getName().equals(tag);
				break;
			}
			eventType = pullParser.next();
		}
		return rsclass;

	}

	/**
	 * 解析xml中的一批对象 例如：【多个地区：北京(1)，天津(2)，上海(3)，……】 <br/>
	 * 每个item元素解析为一个对象，item中嵌套的item被跳过
	 */
	public static <T, E> ArrayList<T> parseObjectList(String xmlStr,
			Class<T> cls, String tag) throws XmlPullParserException,
			IOException, InstantiationException, IllegalAccessException {

		// 是否处于tag元素内
		boolean istag = false;
		ArrayList<T> rsclsList = new ArrayList<T>();
		T rsclass = null;
		Field field[] = null;
		XmlPullParser pullParser = Xml.newPullParser();

		pullParser.setInput(new StringReader(xmlStr));
		int eventType = pullParser.getEventType();
		// containsItem marks that an outer item object is being filled. insideItem marks a second
		// item start seen while one is already open; fields inside that nested item are not
		// written.
		boolean containsItem = false, insideItem = false;

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签
				nodeName = pullParser.getName();
				if (nodeName.equals(tag)) {

					rsclass = cls.newInstance();
					istag = true;
					field = cls.getDeclaredFields();
					break;
				} else if (nodeName.equals("item")) {
					if (containsItem == false) {
						rsclass = cls.newInstance();
						containsItem = true;
						field = cls.getDeclaredFields();
						break;
					} else {
						insideItem = true;
					}
				}

				// Leaves are written only when inside tag, inside an outer item, and outside any
				// nested item. A leaf directly under tag before any item is not read, so the
				// parser simply steps through its text.
				if (istag && insideItem == false && containsItem)
					setStringField(field, rsclass, nodeName,
							pullParser.nextText());
				break;

			case XmlPullParser.END_TAG:
				boolean getTags = pullParser.getName().equals("item");
				if (getTags) {
					if (insideItem) {
						insideItem = false;
					} else {
						// Added at each outer item's end tag; rsclass is the same object that has
						// been filled since that item's start.
						rsclsList.add(rsclass);
						containsItem = false;
					}
				} else if (pullParser.getName().equals(tag)) {
					istag = false;
				}
				break;
			}
			eventType = pullParser.next();
		}
		return rsclsList;
	}

	/**
	 * 嵌套的xml节点的解析（数据流）：<br/>
	 * 根元素下的字段存入根对象，每个list元素解析为一个子对象，<br/>
	 * 所有子对象装入List，最后存入根对象中与list元素同名的ArrayList字段<br/>
	 * @param inputStream   :被解析的数据流（UTF-8）
	 * @param rootClass :根元素对应的类
	 * @param listItemClass  :第二级，list元素 对应的类
	 * @param elements  :元素名 ：下标0对应根元素；下标1对应list元素
	 */
	private static <T, E> T parseNestedStream(InputStream inputStream,
			Class<T> rootClass, Class<E> listItemClass, String[] elements)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {

		// The root object exists before parsing starts, so it is returned even when no named
		// element occurs; its list field then receives an empty list.
		T anObject = rootClass.newInstance();
		Field[] rootFields = rootClass.getDeclaredFields();

		E aListItem = null;
		Field[] listItemFields = null;

		ArrayList<E> list = new ArrayList<E>();

		boolean getListItem = false;// 已经处于“List的存值阶段”

		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inputStream, "UTF-8");
		int eventType = pullParser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签

				nodeName = pullParser.getName();
				// The root element's own start tag has no text to store, so it is passed over.
				if (nodeName.equals(elements[0])) {
					// 根变量类名，下面就应该获取一些根变量的值
				} else if (nodeName.equals(elements[1])) {

					// Each list element start creates a new item. Leaves go to that item until its
					// end tag clears getListItem, after which leaves go to the root again.
					aListItem = listItemClass.newInstance();
					listItemFields = listItemClass.getDeclaredFields();
					getListItem = true;

				} else {
					if (getListItem)
						setStringField(listItemFields, aListItem, nodeName,
								pullParser.nextText());
					// 对于根变量的处理
					else
						setStringField(rootFields, anObject, nodeName,
								pullParser.nextText());

				}
				break;

			case XmlPullParser.END_TAG:
				boolean getTags = pullParser.getName().equals(elements[1]);
				if (getTags) {
					getListItem = false;
					// Items are added at their end tags, one per occurrence, in document order.
					list.add(aListItem);
				}
				break;
			}
			eventType = pullParser.next();
		}
		// The list is attached once, after parsing, to the root's ArrayList field named like the
		// list element.
		setListField(rootFields, anObject, elements[1], list);

		return anObject;
	}

	/**
	 * 嵌套的xml节点的解析（字符串）：<br/>
	 * 与parseNestedStream相同，但被解析的是字符串数据<br/>
	 * @param strData   :被解析的字符串数据
	 * @param rootClass :根元素对应的类
	 * @param listItemClass  :第二级，list元素 对应的类
	 * @param elements  :元素名 ：下标0对应根元素；下标1对应list元素
	 */
	private static <T, E> T parseNestedString(String strData,
			Class<T> rootClass, Class<E> listItemClass, String[] elements)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {

		T anObject = rootClass.newInstance();
		Field[] rootFields = rootClass.getDeclaredFields();

		E aListItem = null;
		Field[] listItemFields = null;

		ArrayList<E> list = new ArrayList<E>();

		boolean getListItem = false;// 已经处于“List的存值阶段”

		XmlPullParser pullParser = Xml.newPullParser();
		// The walk is the same as in parseNestedStream but reads from a StringReader, so no
		// encoding is passed.
		pullParser.setInput(new StringReader(strData));
		int eventType = pullParser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签

				nodeName = pullParser.getName();
				if (nodeName.equals(elements[0])) {
					// 根变量类名，下面就应该获取一些根变量的值
				} else if (nodeName.equals(elements[1])) {

					aListItem = listItemClass.newInstance();
					listItemFields = listItemClass.getDeclaredFields();
					getListItem = true;

				} else {
					if (getListItem)
						setStringField(listItemFields, aListItem, nodeName,
								pullParser.nextText());
					// 对于根变量的处理
					else
						setStringField(rootFields, anObject, nodeName,
								pullParser.nextText());

				}
				break;

			case XmlPullParser.END_TAG:
				boolean getTags = pullParser.getName().equals(elements[1]);
				if (getTags) {
					getListItem = false;
					list.add(aListItem);
				}
				break;
			}
			eventType = pullParser.next();
		}
		setListField(rootFields, anObject, elements[1], list);

		return anObject;
	}

	/**
	 * 嵌套的xml节点的解析 《三》：<br/>
	 * 根元素下的字段存入根对象，list元素解析为一个子对象，<br/>
	 * 并存入根对象中与list元素同名的字段；有多个list元素时，保留最后一个
	 * 
	 * @param inputStream
	 *            :被解析的xml数据（UTF-8）
	 * @param xmlElements
	 *            :各个元素的元素名 ：下标0对应根元素；下标1对应list元素
	 */
	private static <T, E> T parseNestedObject(InputStream inputStream,
			Class<T> rootClass, Class<E> listItemClass, String[] xmlElements)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {
		T anObject = rootClass.newInstance();
		Field[] rootFields = rootClass.getDeclaredFields();

		E aListItem = null;
		Field[] listItemFields = null;

		boolean getListItem = false;

		XmlPullParser pullParser = Xml.newPullParser();

		pullParser.setInput(inputStream, "UTF-8");
		int eventType = pullParser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签
				nodeName = pullParser.getName();

				if (!nodeName.equals(xmlElements[0])) {
					if (nodeName.equals(xmlElements[1])) {

						aListItem = listItemClass.newInstance();
						listItemFields = listItemClass.getDeclaredFields();

						getListItem = true;

					} else {
						if (getListItem)
							setStringField(listItemFields, aListItem, nodeName,
									pullParser.nextText());
						else
							setStringField(rootFields, anObject, nodeName,
									pullParser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if (pullParser.getName().equals(xmlElements[1])) {
					// Each list element end overwrites the root field, so for items A then B the
					// root ends up holding B. The field's type must have the same simple name as
					// listItemClass.
					setObjectField(rootFields, anObject, xmlElements[1],
							aListItem);
					getListItem = false;
				}
				break;
			}
			eventType = pullParser.next();
		}

		return anObject;
	}

	/**
	 * 三级嵌套的xml节点的解析：<br/>
	 * 元素名下标0对应根元素；下标1对应第二级元素；下标2对应列表元素
	 */
	private static Object parseTriple(InputStream inputStream,
			Class<?>[] xmlClasses, String[] xmlElements)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {
		Object a0 = xmlClasses[0].newInstance();
		Field[] a0Fields = xmlClasses[0].getDeclaredFields();

		// The second-level object is created only once, so repeated second-level elements all
		// write into the same a1.
		Object a1 = xmlClasses[1].newInstance();
		Field[] a1Fields = xmlClasses[1].getDeclaredFields();

		Object a2 = null;
		Field[] a2Fields = null;

		// These flags choose the write target: a2 while inside a list item, else a1 inside the
		// second-level element, else a0.
		boolean inA1 = false;
		boolean getListItem = false;

		ArrayList<Object> list = new ArrayList<Object>();

		XmlPullParser pullParser = Xml.newPullParser();

		pullParser.setInput(inputStream, "UTF-8");
		int eventType = pullParser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签
				nodeName = pullParser.getName();

				if (!nodeName.equals(xmlElements[0])) {
					if (nodeName.equals(xmlElements[1])) {
						inA1 = true;
						break;

					} else if (nodeName.equals(xmlElements[2])) {

						// The list-level object is kept in a2 and a2Fields, so later writes
						// inside the list element target the list-level object.
						a2 = xmlClasses[2].newInstance();
						a2Fields = xmlClasses[2].getDeclaredFields();

						getListItem = true;
						break;
					}

					if (getListItem)
						setStringField(a2Fields, a2, nodeName,
								pullParser.nextText());
					else if (inA1)
						setStringField(a1Fields, a1, nodeName,
								pullParser.nextText());
					else
						setStringField(a0Fields, a0, nodeName,
								pullParser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:
				if (pullParser.getName().equals(xmlElements[1])) {
					// Closing the second-level element attaches the shared list, which keeps
					// growing if that element repeats.
					setListField(a1Fields, a1, xmlElements[2], list);
					inA1 = false;
				} else if (pullParser.getName().equals(xmlElements[2])) {
					list.add(a2);
					getListItem = false;
				} else
					setObjectField(a0Fields, a0, xmlElements[1], a1);
				break;
			}
			eventType = pullParser.next();
		}

		return a0;
	}

	/**
	 * 多级嵌套的xml节点的解析：每一级元素的对象在结束时存入上一级对象中同名的字段
	 */
	private static Object parseMany(InputStream inputStream,
			Class<?>[] xmlClasses, String[] xmlElements)
			throws XmlPullParserException, IOException, InstantiationException,
			IllegalAccessException {
		// inA[i] is true while level i's element is open. aObjects holds one instance per level,
		// created up front and reused for every repeat of that level.
		boolean[] inA = new boolean[xmlClasses.length];

		Object[] aObjects = new Object[xmlClasses.length];

		Field[][] fields = new Field[xmlClasses.length][];

		for (int i = 0; i < xmlClasses.length; i++) {
			inA[i] = false;
			aObjects[i] = xmlClasses[i].newInstance();
			fields[i] = xmlClasses[i].getDeclaredFields();
		}

		XmlPullParser pullParser = Xml.newPullParser();

		pullParser.setInput(inputStream, "UTF-8");
		int eventType = pullParser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) { // 对于此段xml，就是读取完毕
			String nodeName;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT: // 如果是xml文档的开头
				break;
			case XmlPullParser.START_TAG: // 新读取的部分是一个新的开始标签

				nodeName = pullParser.getName();
				boolean isLevel = false;
				for (int i = 0; i < xmlElements.length; i++) {
					if (nodeName.equals(xmlElements[i])) {
						inA[i] = true;
						isLevel = true;
						break;
					}
				}

				// A leaf goes to the deepest open level. For example, with levels a, b and c where
				// only a and b are open, a leaf inside b writes to aObjects[1].
				for (int i = inA.length - 1; i >= 0 && !isLevel; i--) {
					if (inA[i]) {
						setStringField(fields[i], aObjects[i], nodeName,
								pullParser.nextText());
						break;
					}
				}

				break;
			case XmlPullParser.END_TAG:
				// Index 0 is skipped because the root has no parent. Closing level i hands its
				// object to level i-1 through setObjectField and marks level i closed, so a
				// repeated level rewrites the same parent field with the same instance.
				for (int i = 1; i < xmlElements.length; i++) {
					if (pullParser.getName().equals(xmlElements[i])) {
						setObjectField(fields[i - 1], aObjects[i - 1],
								xmlElements[i], aObjects[i]);
						inA[i] = false;
					}

				}
				break;
			}
			eventType = pullParser.next();
		}
		return aObjects[0];
	}
}

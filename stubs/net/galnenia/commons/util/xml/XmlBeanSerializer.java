package net.galnenia.commons.util.xml;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import net.galnenia.commons.util.PropertyInfo;
import net.galnenia.commons.util.bean.BeanSerializeConfig;
import net.galnenia.commons.util.bean.DefaultBeanSerializeConfig;

/** Stand-in for the maker's commons library, written from its callers here. */
public class XmlBeanSerializer {

	private boolean serializeNull = true;
	private String rootName = "xml";
	private BeanSerializeConfig config = new DefaultBeanSerializeConfig();
	private Document document;

	public void setSerializeNull(boolean serializeNull) {
		this.serializeNull = serializeNull;
	}

	public void setRootName(String rootName) {
		this.rootName = rootName;
	}

	public void setConfig(BeanSerializeConfig config) {
		this.config = config;
	}

	public Document getDocument() {
		return document;
	}

	/** One element per property with a getter, the superclass's first; strings go as CDATA. */
	public void serialize(Object bean) throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement(rootName);
		document.appendChild(root);
		append(root, "", bean);
	}

	private void append(Element element, String properties, Object value) throws Exception {
		if (value instanceof String) {
			element.appendChild(document.createCDATASection((String) value));
		} else if (value instanceof Number || value instanceof Boolean || value instanceof Enum) {
			element.setTextContent(value.toString());
		} else if (value instanceof Collection) {
			for (Object item : (Collection<?>) value) {
				append((Element) element.appendChild(document.createElement("item")), properties, item);
			}
		} else if (value != null) {
			List<Class<?>> classes = new ArrayList<>();
			for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
				classes.add(0, c);
			}
			for (Class<?> c : classes) {
				for (Field field : c.getDeclaredFields()) {
					Method getter = getter(c, field);
					Object property = getter == null ? null : getter.invoke(value);
					if (getter != null && (property != null || serializeNull)) {
						String name = config.getPropertyName(properties, field.getName(), field.getGenericType(), new PropertyInfo(field));
						Element child = document.createElement(name == null ? field.getName() : name);
						element.appendChild(child);
						append(child, properties.isEmpty() ? field.getName() : properties + "." + field.getName(), property);
					}
				}
			}
		}
	}

	private static Method getter(Class<?> c, Field field) {
		for (Method method : c.getMethods()) {
			if (!Modifier.isStatic(field.getModifiers()) && method.getParameterTypes().length == 0
					&& (method.getName().equalsIgnoreCase("get" + field.getName()) || method.getName().equalsIgnoreCase("is" + field.getName()))) {
				return method;
			}
		}
		return null;
	}
}

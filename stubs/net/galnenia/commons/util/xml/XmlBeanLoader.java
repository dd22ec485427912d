package net.galnenia.commons.util.xml;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in for the maker's commons library, written from its callers here. */
public class XmlBeanLoader {

	/** Sets each child element on the property of its name, the case ignored. */
	public Object loadObject(Element element, Class<?> type) throws Exception {
		Object bean = type.getDeclaredConstructor().newInstance();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				for (Method method : type.getMethods()) {
					if (method.getParameterTypes().length == 1 && method.getName().equalsIgnoreCase("set" + node.getNodeName())) {
						method.invoke(bean, value((Element) node, method.getGenericParameterTypes()[0]));
						break;
					}
				}
			}
		}
		return bean;
	}

	private Object value(Element element, Type type) throws Exception {
		Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
		String text = element.getTextContent().trim();
		if (c == String.class) {
			return element.getTextContent();
		} else if (List.class.isAssignableFrom(c)) {
			List<Object> list = new ArrayList<>();
			for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					list.add(value((Element) node, ((ParameterizedType) type).getActualTypeArguments()[0]));
				}
			}
			return list;
		} else if (c.isEnum()) {
			for (Object constant : c.getEnumConstants()) {
				if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
					return constant;
				}
			}
			return null;
		}
		Class<?> wrapper = MethodType.methodType(c).wrap().returnType();
		if (Number.class.isAssignableFrom(wrapper) || wrapper == Boolean.class) {
			return wrapper.getMethod("valueOf", String.class).invoke(null, text);
		}
		return loadObject(element, c);
	}
}

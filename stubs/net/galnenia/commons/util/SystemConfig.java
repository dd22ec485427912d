package net.galnenia.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import net.galnenia.commons.util.xml.XmlUtils;
import net.galnenia.nest.BeanContainer;
import net.galnenia.nest.BeanFactory;

/** Stand-in for the maker's commons library, written from its callers here. */
public class SystemConfig implements BeanContainer {

	/** Names the beans file; without it the classpath's system-config.xml is read. */
	public static final String FILE = "systemconfig.file";
	/** The folder that getRealPath resolves against, the working folder by default. */
	public static final String REAL_PATH = "systemconfig.realpath";

	private static SystemConfig instance;

	private final List<Tuple<String, Object>> beans = new ArrayList<>();

	public static synchronized SystemConfig getInstance() throws Exception {
		if (instance == null) {
			String file = System.getProperty(FILE);
			try (InputStream in = file == null ? SystemConfig.class.getResourceAsStream("/system-config.xml") : new FileInputStream(file)) {
				instance = new SystemConfig(XmlUtils.createDocument(in).getDocumentElement());
			}
		}
		return instance;
	}

	/** Each bean element's class is made, and its other attributes are set through setters. */
	private SystemConfig(Element root) throws Exception {
		NodeList list = root.getElementsByTagName("bean");
		for (int i = 0; i < list.getLength(); i++) {
			NamedNodeMap attributes = list.item(i).getAttributes();
			Object bean = Class.forName(attributes.getNamedItem("class").getNodeValue()).getDeclaredConstructor().newInstance();
			for (int j = 0; j < attributes.getLength(); j++) {
				Node attribute = attributes.item(j);
				for (Method method : bean.getClass().getMethods()) {
					if (!attribute.getNodeName().matches("class|name") && method.getName().equalsIgnoreCase("set" + attribute.getNodeName()) && method.getParameterTypes().length == 1) {
						Class<?> type = MethodType.methodType(method.getParameterTypes()[0]).wrap().returnType();
						method.invoke(bean, type == String.class ? attribute.getNodeValue() : type.getMethod("valueOf", String.class).invoke(null, attribute.getNodeValue()));
						break;
					}
				}
			}
			Node name = attributes.getNamedItem("name");
			beans.add(new Tuple<String, Object>(name == null ? "" : name.getNodeValue(), bean));
		}
	}

	/** The beans of that type under that name (any name when null), or only the first. */
	private <T> List<T> find(Class<T> type, String name, boolean all) throws Exception {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < beans.size() && (all || found.isEmpty()); i++) {
			Tuple<String, Object> bean = beans.get(i);
			if (name == null || name.equals(bean.getE1())) {
				if (type.isInstance(bean.getE2())) {
					found.add(type.cast(bean.getE2()));
				} else if (bean.getE2() instanceof BeanFactory && type.isAssignableFrom(((BeanFactory) bean.getE2()).getInstanceType(type))) {
					BeanFactory factory = (BeanFactory) bean.getE2();
					Object made = factory.newInstance(type, this, bean.getE1());
					if (!"prototype".equals(factory.getScope())) {
						beans.set(i, new Tuple<String, Object>(bean.getE1(), made));
					}
					found.add(type.cast(made));
				}
			}
		}
		return found;
	}

	public synchronized <T> T get(Class<T> type, String name) throws Exception {
		List<T> found = find(type, name, false);
		return found.isEmpty() ? null : found.get(0);
	}

	public <T> T get(Class<T> type) throws Exception {
		return get(type, null);
	}

	public synchronized <T> List<T> getBeanList(Class<T> type) throws Exception {
		return find(type, null, true);
	}

	public String getRealPath(String path) {
		return new File(System.getProperty(REAL_PATH, "."), path).getPath();
	}
}

package net.galnenia.commons.util.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in for the maker's commons library, written from its callers here. */
public class XmlUtils {

	public static Document createDocument(InputStream in) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
	}

	public static Document createDocument(byte[] bytes) throws Exception {
		return createDocument(new ByteArrayInputStream(bytes));
	}

	public static void saveDocument(OutputStream out, Document document, String encoding) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(out));
	}

	public static byte[] saveDocument(Document document, String encoding) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		saveDocument(out, document, encoding);
		return out.toByteArray();
	}

	/** The text of the first child element of that name, or null. */
	public static String getElementValue(Element element, String name) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && node.getNodeName().equals(name)) {
				return node.getTextContent();
			}
		}
		return null;
	}
}

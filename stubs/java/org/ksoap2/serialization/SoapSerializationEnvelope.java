// Stand-in for kSOAP2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the SOAP 1.1
// request from a SoapObject and reads the response Body (JDK DOM parser) into SoapObjects
// (elements with child elements) and SoapPrimitives (text-only elements).
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** .NET style: the method's namespace is the default xmlns, so its parameters share it (the only style written). */
    public boolean dotNet;

    /**
     * The version argument is ignored and the envelope is always SOAP 1.1, whereas kSOAP2 keeps
     * the version and writes that version's envelope.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of bodyIn: the method's Result element. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    @Override
    public byte[] write() {
        // The dotNet field is never read, so the request is always written in .NET style, with the
        // method namespace as the default xmlns and untyped parameters; kSOAP2 writes a different,
        // prefixed style when dotNet is false.
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"").append(ENV).append("\">")
                .append("<soap:Body><").append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (int i = 0; i < request.names.size(); i++) {
            Object value = request.values.get(i);
            xml.append('<').append(request.names.get(i)).append('>')
                    .append(value == null ? "" : escape(value.toString()))
                    .append("</").append(request.names.get(i)).append('>');
        }
        xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void parse(InputStream in) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element body = firstChild(root);
        while (body != null && !("Body".equals(body.getLocalName()) && ENV.equals(body.getNamespaceURI())))
            body = nextSibling(body);
        Element response = body == null ? null : firstChild(body);
        if (response == null)
            throw new IOException("SOAP response without a Body element");
        // A Fault throws an IOException here; kSOAP2 instead stores a SoapFault object in bodyIn,
        // and getResponse throws it.
        if ("Fault".equals(response.getLocalName()) && ENV.equals(response.getNamespaceURI())) {
            String text = response.getTextContent().trim();
            for (Element e = firstChild(response); e != null; e = nextSibling(e))
                if ("faultstring".equals(e.getLocalName()))
                    text = e.getTextContent();
            throw new IOException("SOAP Fault: " + text);
        }
        bodyIn = toObject(response);
    }

    private static SoapObject toObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            if (firstChild(child) != null)
                object.addProperty(child.getLocalName(), toObject(child));
            else
                object.addProperty(child.getLocalName(), new SoapPrimitive(child.getTextContent()));
        }
        return object;
    }

    private static Element firstChild(Node node) {
        Node child = node.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE)
            child = child.getNextSibling();
        return (Element) child;
    }

    private static Element nextSibling(Node node) {
        Node next = node.getNextSibling();
        while (next != null && next.getNodeType() != Node.ELEMENT_NODE)
            next = next.getNextSibling();
        return (Element) next;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

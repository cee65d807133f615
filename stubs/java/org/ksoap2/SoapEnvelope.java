// Stand-in for kSOAP2's org.ksoap2.SoapEnvelope (kSOAP2 is not served here): the SOAP 1.1
// envelope the app's SOAP callers fill and read. Written from the app's callers only.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in speaks. */
    public static final int VER11 = 110;

    /** The Body's first element of the last response (a SoapObject), set by the transport. */
    public Object bodyIn;

    /** The request's method element (a SoapObject). */
    public Object bodyOut;

    /** The request document, written by the transport to the wire. */
    public abstract byte[] write() throws IOException;

    /** Reads a response document into bodyIn; a SOAP Fault becomes an IOException. */
    public abstract void parse(InputStream in) throws IOException;
}

// Stand-in for kSOAP2's org.ksoap2.transport.HttpTransportSE: POSTs the envelope's SOAP 1.1
// request to the service URL with java.net.HttpURLConnection and parses the answer into it.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Sends the request; a SOAP Fault or an HTTP error status throws an IOException. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.write();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            // Any status of 300 or more ends in an IOException here, even after a fault is parsed.
            // kSOAP2 throws a SoapFault for a fault answer, but this stub throws a plain
            // IOException whose message joins the status and the fault's message, as in "HTTP 500,
            // " followed by the fault text.
            if (status >= 300) {
                String reason = "HTTP " + status;
                try (InputStream error = connection.getErrorStream()) {
                    if (error != null)
                        envelope.parse(error);
                } catch (IOException fault) {
                    reason += ", " + fault.getMessage();
                }
                throw new IOException(reason);
            }
            try (InputStream in = connection.getInputStream()) {
                envelope.parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}

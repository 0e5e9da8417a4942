/*
 * Checks that HttpRequester.httpRequester gives null once a server has refused three requests, and
 * counts how many requests the local server actually receives.
 */
package cn.norretia.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpRequesterTest {
	@Test
	public void givesNullAfterThreeTriesWithout200() throws Exception {
		AtomicInteger tries = new AtomicInteger();
		// Port 0 lets the system choose a free port, which is read back through getAddress when
		// building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			tries.incrementAndGet();
			// A length of -1 sends no body, so each try gets only a bare 503.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		server.start();
		try {
			assertNull(HttpRequester.httpRequester("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
			assertEquals(3, tries.get());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}

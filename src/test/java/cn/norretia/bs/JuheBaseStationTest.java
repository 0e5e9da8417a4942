/*
 * Runs a full lookup through the local LocationServer, then stops that server and checks the
 * failure reply. The listener may run after startRequest returns, so each request waits on its own
 * latch while an AtomicReference carries the location back to the test thread.
 */
package cn.norretia.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import locationserver.LocationServer;

public class JuheBaseStationTest {
	@Test
	public void locatesACellAndReportsAnUnreachableServer() throws Exception {
		HttpServer server = LocationServer.start(0);
		// These JVM-wide proxy settings send the library's plain HTTP requests to the local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			JuheBSParams params = new JuheBSParams();
			params.setLac(6188);
			params.setCell(32312);
			JuheBaseStation station = JuheBaseStation.getJhBSInstance();
			station.setAppkey("testkey");
			station.setParams(params);
			CountDownLatch received = new CountDownLatch(1);
			AtomicReference<JuheLocation> result = new AtomicReference<>();
			station.registerLocationListener(location -> {
				result.set(location);
				received.countDown();
			});
			station.startRequest();

			assertTrue(received.await(10, TimeUnit.SECONDS));
			JuheLocation location = result.get();
			// The expected values are the cells.txt row for lac 6188 and cell 32312; the reply's
			// lon field surfaces as getLng.
			assertEquals(31.2304, location.getLat(), 0);
			assertEquals(121.4737, location.getLng(), 0);
			assertEquals(820, location.getRadius());
			assertEquals("上海市黄浦区人民大道", location.getAddress());

			// With the server stopped, the second request on the same instance cannot connect, and
			// a fresh latch waits for that reply.
			server.stop(0);
			CountDownLatch failed = new CountDownLatch(1);
			station.registerLocationListener(reply -> {
				result.set(reply);
				failed.countDown();
			});
			station.startRequest();
			assertTrue(failed.await(10, TimeUnit.SECONDS));
			// 3001 is also the code JuheLocationTest expects for an empty reply.
			assertEquals(3001, result.get().getResponseCode());
		} finally {
			// Clearing the properties keeps later tests from routing through the dead port.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}

/*
 * Checks how JuheLocation turns reply text into either a location or a JuheException carrying a
 * status code.
 */
package cn.norretia.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JuheLocationTest {
	@Test
	public void unusableRepliesAndErrorCodes() throws Exception {
		// Empty text gives 3001; non-JSON or a success reply with a null lat gives 3002;
		// resultcode 1005 is thrown as its own code.
		assertEquals(3001, statusOf(""));
		assertEquals(3002, statusOf("not json"));
		assertEquals(3002, statusOf("{\"resultcode\":\"2000\",\"reason\":\"ok\",\"result\":{\"lat\":null}}"));
		assertEquals(1005, statusOf("{\"resultcode\":\"1005\",\"reason\":\"服务器错误\"}"));

		// A 2002 reply builds a location instead of throwing, with zero coordinates and a null
		// address.
		JuheLocation location = new JuheLocation("{\"resultcode\":\"2002\",\"reason\":\"没有找到该基站\"}");
		assertEquals(2002, location.getResponseCode());
		assertEquals(0, location.getLat(), 0);
		assertEquals(0, location.getLng(), 0);
		assertNull(location.getAddress());
	}

	/**
	 * The trailing return is never reached, since fail throws when a reply parses.
	 */
	private static int statusOf(String reply) {
		try {
			new JuheLocation(reply);
		} catch (JuheException e) {
			return e.getStatusCode();
		}
		fail("no JuheException for " + reply);
		return 0;
	}
}

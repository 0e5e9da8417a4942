/*
 * Checks the query string JuheBSParams builds: which cell fields it sends for each network and how
 * the coordinate system is encoded.
 */
package cn.norretia.bs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JuheBSParamsTest {
	@Test
	public void telecomSendsNidSidAndBid() {
		JuheBSParams params = new JuheBSParams();
		params.setNetwork(JuheBSParams.TELECOM);
		params.setSid(13824);
		params.setNid(1);
		params.setBid(3021);
		params.setLac(4301);
		params.setCoor(JuheBSParams.GPS);
		// Lac is set but left out for TELECOM, nid comes before sid though sid was set first, and
		// GPS encodes as coor=2.
		assertEquals("&nid=1&sid=13824&bid=3021&coor=2", params.getParamsString());
	}

	@Test
	public void unknownCodesFallBackToLacCellAndCoorZero() {
		JuheBSParams params = new JuheBSParams();
		params.setNetwork(JuheBSParams.TELECOM);
		// Unknown network and coor codes overwrite the earlier valid ones, so the string falls
		// back to lac and cell with coor=0.
		params.setNetwork(7);
		params.setCoor(JuheBSParams.BAIDU);
		params.setCoor(9);
		params.setLac(4301);
		params.setCell(20986);
		assertEquals("&lac=4301&cell=20986&coor=0", params.getParamsString());
	}
}

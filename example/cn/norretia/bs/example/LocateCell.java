package cn.norretia.bs.example;

import cn.norretia.bs.JuheBSParams;
import cn.norretia.bs.JuheBaseStation;

/**
 * Locates one cell and prints the reply.
 * Arguments: KEY NETWORK LAC CELL, or KEY 3 SID NID BID for a TELECOM cell.
 */
public class LocateCell {
	public static void main(String[] args) {
		JuheBaseStation station = JuheBaseStation.getJhBSInstance();
		station.setAppkey(args[0]);
		JuheBSParams params = new JuheBSParams();
		// Missing arguments throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
		// NumberFormatException.
		int network = Integer.parseInt(args[1]);
		params.setNetwork(network);
		// TELECOM cells are identified by SID, NID and BID in place of LAC and cell, so they take
		// one argument more.
		if (network == JuheBSParams.TELECOM) {
			params.setSid(Integer.parseInt(args[2]));
			params.setNid(Integer.parseInt(args[3]));
			params.setBid(Integer.parseInt(args[4]));
		} else {
			params.setLac(Integer.parseInt(args[2]));
			params.setCell(Integer.parseInt(args[3]));
		}
		station.setParams(params);
		station.registerLocationListener(location -> System.out.println(location.getResponseCode()
				+ " " + location.getResponse() + " lat=" + location.getLat() + " lng=" + location.getLng()
				+ " radius=" + location.getRadius() + " address=" + location.getAddress()));
		station.startRequest();
	}
}

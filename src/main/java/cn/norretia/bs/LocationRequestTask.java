package cn.norretia.bs;

final class  LocationRequestTask implements Runnable {
	private String params;
	private JuheBaseStation station;

	public LocationRequestTask(JuheBaseStation station, String params) {
		this.station = station;
		this.params = params;
	}

	@Override
	public final void run() {
		try {
			// Without a listener the request is dropped before any HTTP call.
			if (station.listener == null) {
				System.err.println("Warning: 请先注册JuheBSListener");
				return;
			}
			// Codes 3001, 3002 and below 2000 reach the listener as a location holding only the code
			// and message.
			station.listener.onReceiveLocation(new JuheLocation(HttpRequester
					.httpRequester("http://v.norretia.cn/sdk/index?" + params)));
		} catch (JuheException e) {
			e.printStackTrace();
			station.listener.onReceiveLocation(new JuheLocation(e));
		}
	}
}
